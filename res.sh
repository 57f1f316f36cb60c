#!/bin/sh
# Unpacks the AARs' classes and links the app's resources with theirs through Debian's aapt:
# the R classes with final ids, target/resources.ap_ and Robolectric's test config.
set -e
t=target
mkdir -p $t/classes $t/generated-sources/r $t/classes/com/android/tools
pkgs=""; res=""
for a in $t/aar/*.aar; do
  d=${a%.aar}; mkdir -p $d; unzip -qo $a -d $d
  [ -f "$d/classes.jar" ] && (cd $t/classes && unzip -qo "../../$d/classes.jar" -x 'META-INF/*')
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res="$res -S $d/res"; pkgs="$pkgs:$p"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  --extra-packages "com.velvilia.dialogxk:${pkgs#:}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.cydeno.safemate\n' \
  "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/classes/com/android/tools/test_config.properties
