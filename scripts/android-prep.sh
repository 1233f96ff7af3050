#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by exec-maven-plugin in generate-sources):
#  1. unpack each AAR that maven-dependency-plugin copied to target/aar;
#     put its classes.jar (+ libs/*.jar) into target/classes, so javac, kotlinc and surefire see them;
#  2. aapt (Debian, Android 10): R.java for the app package and for every library package
#     (AARs ship no R classes) + the binary resources apk that Robolectric loads;
#  3. target/test-classes/com/android/tools/test_config.properties, read by Robolectric;
#  4. target/src-main: src/main/java less the files listed in build-excludes.txt (not yet compiling).
# usage: android-prep.sh BASEDIR TARGETDIR APP_PACKAGE FRAMEWORK_RES_APK
set -euo pipefail
BASE=$1 T=$2 PKG=$3 FW=$4
AAR=$T/aar X=$T/aar-x GEN=$T/generated-sources/r APK=$T/resources.ap_
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

# target/classes is made anew each build, so no class of a file now left out stays behind
rm -rf "$X" "$GEN" "$T/classes"; mkdir -p "$X" "$GEN" "$T/classes"
res=() pkgs=()
for f in "$AAR"/*.aar; do
  n=$(basename "$f" .aar); d=$X/$n
  unzip -q -o "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # exit code 11 = an -x pattern matched nothing
    unzip -qq -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' || [ $? = 11 ]
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  # a library needs its own R class if its R.txt (its resources and those of its deps) is not empty
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
  fi
done
# make the libraries' res digestible for aapt1 (see aapt1-compat.pl)
aapt dump resources "$FW" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' > "$X/android-attrs.txt"
libres=(); for ((i=1; i<${#res[@]}; i+=2)); do libres+=("${res[i]}"); done
perl "$(dirname "$0")/aapt1-compat.pl" "$X/android-attrs.txt" "${libres[@]}"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

app_res=(); [ -d "$BASE/src/main/res" ] && app_res=(-S "$BASE/src/main/res")
assets=();  [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
# -S order = precedence (first wins): app res first, then the libraries
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${app_res[@]}" "${res[@]}" "${assets[@]}" \
  -I "$FW" -J "$GEN" -F "$APK" --extra-packages "$extra"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$PKG
EOF
# 4. the sources to compile: all of src/main/java but the files named in build-excludes.txt
SRC=$T/src-main
rm -rf "$SRC"; mkdir -p "$SRC"; cp -r "$BASE/src/main/java/." "$SRC/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/build-excludes.txt" | while read -r f; do
  [ -z "$f" ] || rm -f "$SRC/$f"
done
echo "android-prep: $(ls "$AAR" | wc -l) AARs, R for $PKG + $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) library packages, $APK"
