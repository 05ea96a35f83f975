#!/usr/bin/env bash
# Android side of the Maven build (generate-sources): unpacks the AARs that maven-dependency-plugin
# copied to target/aars (classes onto target/classes, res and assets beside them) and
# target/aars-test, then runs
# Debian's aapt for the R classes and the resource APK, and writes the test_config.properties
# through which Robolectric finds the manifest and that APK.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
rm -rf "$t/aar" "$t/assets" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/assets" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
cp -r src/main/assets/. "$t/assets/"

res=(-S src/main/res)
packages=draw.board.lib:app.lib.core:org.litepal
for aar in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 reads neither <id name=..>, nor format= on android: attrs, nor a forward @id/ ref.
    find "$d/res" -name '*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/assets/"
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
done

# AARs only the tests need (Robolectric's): classes onto target/test-classes
for aar in "$t"/aars-test/*.aar; do
  [ -f "$t/aars/$(basename "$aar")" ] && continue
  d=$t/aar/test-$(basename "$aar" .aar)
  unzip -qo "$aar" classes.jar -d "$d" && unzip -qo "$d/classes.jar" -d "$t/test-classes"
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A "$t/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  -F "$t/resources.ap_" --extra-packages "$packages"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.lhpindou.chbuioasw
EOF
