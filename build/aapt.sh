#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res/ for aapt), then runs Debian's aapt
# to make R for the app package, its three variant packages and every library package with resources,
# and writes the resource APK (with the assets) that Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
packages="com.alvelor.txt.sum3:com.solbeno.moon.sum2:com.ss.ds.sum9"
res_args=()

unpack() { # $1 aar folder, $2 classes folder
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        out="$target/aar/unpacked/$(basename "$aar" .aar)"
        rm -rf "$out" && mkdir -p "$out"
        unzip -q -o "$aar" -d "$out"
        for jar in "$out"/classes.jar "$out"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
        done
        if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
            res_args+=(-S "$out/res")
            packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)"
        fi
    done
}

unpack "$target/aar/main" "$target/classes"
main_res=("${res_args[@]}")
main_packages="$packages"
unpack "$target/aar/test" "$target/test-classes"

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${main_res[@]}" \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$main_packages"
# aapt -A rejects the assets' Chinese file names; jar stores them so that Robolectric can open them.
(cd "$base/src/main" && LC_ALL=C.UTF-8 jar --update --no-manifest --file "$target/resources.ap_" assets)

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONFIG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
CONFIG
