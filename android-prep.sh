#!/bin/bash
# The build's Android step (run by Maven in generate-sources, see pom.xml):
#  1. the source trees of what is in the build: src/main/java and stubs/java, and the tests in src/test/java, less the
#     pom's build.excluded list;
#  2. the AARs' classes.jar (and libs/*.jar) unpacked into target/classes (test-only AARs into target/test-classes);
#  3. the resources: each AAR's res/ and src/main/res compiled by Debian's aapt2 and linked, with src/main/assets,
#     into target/aapt/resources.ap_; ids pinned to the given R.java files; R classes for the app package,
#     the other R packages the code imports, and each AAR's package;
#  4. test_config.properties, through which Robolectric reads that apk.
# Usage: android-prep.sh BASEDIR TARGET APP_PACKAGE EXTRA_R_PACKAGES(colon-separated) EXCLUDED(whitespace-separated)
set -euo pipefail
BASE=$1; T=$2; PKG=$3; EXTRA=$4; EXCLUDED=${5:-}
FW=/usr/share/android-framework-res/framework-res.apk
for tool in aapt aapt2 unzip python3; do
  command -v $tool >/dev/null || { echo "android-prep: $tool missing (apt-get install aapt android-framework-res unzip python3)" >&2; exit 1; }
done
[ -f $FW ] || { echo "android-prep: $FW missing (apt-get install android-framework-res)" >&2; exit 1; }

# 1. sources
rm -rf "$T/src-main"; mkdir -p "$T/src-main"
cp -rs "$BASE/src/main/java/." "$T/src-main/"
[ -d "$BASE/stubs/java" ] && cp -rs "$BASE/stubs/java/." "$T/src-main/"
rm -rf "$T/src-test"; mkdir -p "$T/src-test"
[ -d "$BASE/src/test/java" ] && cp -rs "$BASE/src/test/java/." "$T/src-test/"
for p in $EXCLUDED; do rm -rf "${T:?}/src-main/$p" "${T:?}/src-test/$p"; done

# 2. AAR classes
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/aapt" "$T/generated-sources/aapt"
unpack() { # scope dest
  local scope=$1 dest=$2 aar name d j
  [ -s "$T/aar-files/$scope.cp" ] || return 0
  for aar in $(tr ':' ' ' < "$T/aar-files/$scope.cp"); do
    name=$(echo -n "$aar" | md5sum | cut -c1-8)-$(basename "$aar" .aar); d="$T/aars/$scope/$name"  # two AARs may share a file name
    [ -f "$d/.done" ] && continue
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dest"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
    touch "$d/.done"
  done
}
unpack main "$T/classes"
unpack test "$T/test-classes"

# 3. resources, redone only when an input changed
STAMP=$( { cat "$T"/aar-files/*.cp "$BASE/pom.xml" "$0" "$BASE/android-res.py"; echo "$EXTRA"
           find "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/src/main/AndroidManifest.xml" \
                "$BASE/src/main/java/ca/zenvazo/jasper/R.java" "$BASE/src/main/java/com/dralanor/trikot/viewmodels/android/R.java" \
                -printf '%p %T@ %s\n' 2>/dev/null || true; } | md5sum)
if [ "$(cat "$T/aapt/stamp" 2>/dev/null)" != "$STAMP" ]; then
  rm -f "$T/aapt/stamp"
  python3 "$BASE/android-res.py" "$BASE" "$T" "$PKG" "$EXTRA" "$FW"
  echo "$STAMP" > "$T/aapt/stamp"
fi

# 4. Robolectric's binary resources
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/aapt/resources.ap_
android_custom_package=$PKG
EOF
