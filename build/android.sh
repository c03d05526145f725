#!/usr/bin/env bash
# Android steps of the Maven build (generate-sources), run from the project root:
#  - unpacks the classes (and Kotlin module files) of every AAR dependency (target/aars.txt) into target/classes;
#  - makes their res folders readable by Debian's aapt v1, then runs aapt once to generate R
#    for the app and for each library package, and the resource apk Robolectric reads;
#  - writes Robolectric's test_config.properties.
set -euo pipefail
pkg="$1"
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r

stamp=$t/aars.stamp
if [ ! -f $stamp ] || [ $t/aars.txt -nt $stamp ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml build/android.sh -newer $stamp 2>/dev/null | head -1)" ]; then
  rm -rf $t/aar $t/aar-res $t/generated-sources/r && mkdir -p $t/aar $t/aar-res $t/generated-sources/r
  extra=()
  res_args=()
  for aar in $(tr ':' ' ' < $t/aars.txt); do
    name=$(basename "$aar" .aar)
    d=$t/aar/$name
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d $t/classes -x 'META-INF/*'
    # Kotlin libraries' module files, so kotlinc finds their top-level functions (core-ktx's edit { }).
    [ -f "$d/classes.jar" ] && { unzip -qqo "$d/classes.jar" 'META-INF/*.kotlin_module' -d $t/classes 2>/dev/null || true; }
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d $t/classes -x 'META-INF/*'; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      r=$t/aar-res/$name
      cp -r "$d/res" "$r"
      res_args+=(-S "$r")
    fi
    if [ -s "$d/R.txt" ]; then
      extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
  python3 build/fix_res.py $t/aar-res
  extra_pkgs=$(IFS=:; echo "${extra[*]}")
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I $framework -J $t/generated-sources/r --extra-packages "$extra_pkgs" \
    -F $t/resources.ap_
  touch $stamp
fi

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=$pkg
EOF
