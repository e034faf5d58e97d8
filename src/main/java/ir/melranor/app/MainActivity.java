/*
 * Declares an Android activity with no members, so all behavior comes from Activity.
 */
package ir.melranor.app;

public class MainActivity extends android.app.Activity {
}
