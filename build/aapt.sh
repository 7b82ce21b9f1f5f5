#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars (their classes into target/classes,
# their resources beside them) and runs Debian's aapt once over the app's and the libraries' resources:
# R classes into target/generated-sources/r, the resource table into target/resources.ap_.
# Usage: build/aapt.sh <framework-res.apk> [build directory]
set -e
cd "$(dirname "$0")/.."
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=${2:-target}
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
packages=()
resdirs=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes; done
        touch "$dir"
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && resdirs+=(-S "$dir/res")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
    -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_
# how Robolectric finds the app's resources
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.ixrodor.qianxian
PROPS
