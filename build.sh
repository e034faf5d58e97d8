#!/bin/bash
set -e
jar=build/android-all-14-robolectric-10818077.jar
mvn -q dependency:copy -Dartifact=org.robolectric:android-all:14-robolectric-10818077 -DoutputDirectory=build &>/dev/null
javac -cp $jar -d build/classes src/main/java/ir/melranor/app/*.java
mkdir -p build/res/values
awk -F'[ =;]+' '/class/ { t = $6 } /0x/ { n = $5; if (t == "style") gsub("_", ".", n)
  print "<public type=\"" t "\" name=\"" n "\" id=\"" $6 "\" />"; print $6, t "/" n > "build/ids" }
  BEGIN { print "<resources>" } END { print "</resources>" }' src/main/java/ir/melranor/app/R.java > build/res/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S build/res -I $jar -F build/app.ap_
v() { sed -n "s/.* $1 = \"\?\([^\";]*\).*/\1/p" src/main/java/ir/melranor/app/BuildConfig.java; }
p=0 f=0
c() { if "$@"; then p=$((p + 1)); else f=$((f + 1)); fi; }
b=$(aapt dump badging build/app.ap_)
c grep -q "launchable-activity: name='ir.melranor.app.MainActivity'  label='Melranor'" <<< "$b"
c grep -q "package: name='$(v APPLICATION_ID)' versionCode='$(v VERSION_CODE)' versionName='$(v VERSION_NAME)'" <<< "$b"
c diff build/ids <(aapt dump resources build/app.ap_ | sed -n 's/.*spec resource \(\S*\) [^:]*:\(\S*\):.*/\1 \2/p')
echo "$p passed, $f failed"
[ $f = 0 ]
