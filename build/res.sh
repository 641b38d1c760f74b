#!/bin/bash
# Compiles and links the app's and the AARs' resources into target/resources.ap_ and the R classes.
set -e
T=target; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/flat $T/generated-sources/r $T/classes/com/android/tools
for f in $T/aar-files/*.aar; do
  n=$(basename $f .aar)
  if [ ! -d $T/aar/$n ]; then
    mkdir -p $T/aar/$n
    unzip -q -o $f 'classes.jar' 'res/*' AndroidManifest.xml -d $T/aar/$n 2>/dev/null || true
    [ -f $T/aar/$n/classes.jar ] && unzip -q -o $T/aar/$n/classes.jar -x 'META-INF/MANIFEST.MF' -d $T/classes > /dev/null 2>&1 || true
  fi
done
# Stable ids: the first commit's R keeps its numeric ids.
python3 build/stable_ids.py src/main/r-ids/taltelin/kegel/exercises/R.java src/main/res $T/stable.txt
aapt package -f -x -M build/framework-extra/AndroidManifest.xml -S build/framework-extra/res -F $T/framework-extra.apk
RS=(); PKGS=()
for d in $T/aar/*/; do
  n=$(basename $d)
  [ -f $d/AndroidManifest.xml ] && PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    [ -f $T/flat/$n.zip ] || aapt2 compile --dir $d/res -o $T/flat/$n.zip
    RS+=(-R $T/flat/$n.zip)
  fi
done
rm -f $T/flat/app.zip
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 link -I $FW -I $T/framework-extra.apk --manifest src/main/AndroidManifest.xml --auto-add-overlay "${RS[@]}" -R $T/flat/app.zip \
  -o $T/resources.ap_ --java $T/generated-sources/r --extra-packages $(IFS=:; echo "${PKGS[*]}") --non-final-ids --warn-manifest-validation \
  --stable-ids $T/stable.txt
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/classes/com/android/tools/test_config.properties
