#!/usr/bin/env bash
# Run by exec-maven-plugin (generate-sources) after maven-dependency-plugin copied the AARs to
# target/aars/{main,test}. Unpacks them to target/aar/; extracts classes.jar + libs/*.jar into
# target/classes (test AARs: target/test-classes), first deleting what the last run extracted;
# runs aapt1 over app res + AAR res -> R.java for the app and every AAR package with resources
# (target/generated-sources/r) + target/resources.ap_; writes Robolectric's test_config.properties.
# Usage: aapt.sh <basedir> <build-dir>   (needs: aapt android-framework-res unzip)
set -euo pipefail
shopt -s nullglob
BASE=$1
TARGET=$2
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null || { echo "aapt.sh: $tool not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "aapt.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

COPIED=$TARGET/aars            # filled by maven-dependency-plugin, deleted when this script ends
AARS=$TARGET/aar
LIST=$TARGET/aar-extracted.txt # files (relative to target/) this script extracted
GEN=$TARGET/generated-sources/r
CFG=$TARGET/generated-test-resources/robolectric
APK=$TARGET/resources.ap_
trap 'rm -rf "$COPIED"' EXIT

manifest_package() {
  tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p'
}
extract() { # jar, output dir name under target/
  unzip -Z1 "$1" | grep -v '/$' | sed "s|^|$2/|" >> "$LIST" || true
  unzip -qo "$1" -d "$TARGET/$2"
}

if [ -f "$LIST" ]; then
  (cd "$TARGET" && tr '\n' '\0' < "$LIST" | xargs -0 rm -f)
  find "$TARGET/classes" "$TARGET/test-classes" -type d -empty -delete 2>/dev/null || true
fi
: > "$LIST"
rm -rf "$AARS" "$GEN"
mkdir -p "$AARS" "$GEN" "$CFG/com/android/tools"

res_args=()
packages=()
for scope in main test; do
  out=classes; [ $scope = test ] && out=test-classes
  for aar in "$COPIED/$scope"/*.aar; do
    dir=$AARS/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && extract "$dir/classes.jar" $out
    for lib in "$dir"/libs/*.jar; do extract "$lib" $out; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      pkg=$(manifest_package "$dir/AndroidManifest.xml")
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
done

extra=()
[ ${#packages[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")

# The first -S wins; --auto-add-overlay lets the AAR dirs add resources the app lacks.
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" "${extra[@]}" \
  -F "$APK"

cat > "$CFG/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$(manifest_package "$BASE/src/main/AndroidManifest.xml")
EOF
echo "aapt.sh: $(wc -l < "$LIST") files from AARs; R for the app + ${#packages[@]} AAR packages: ${packages[*]}"
