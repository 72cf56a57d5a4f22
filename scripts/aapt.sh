#!/usr/bin/env bash
# Resource step of the build: unpacks the AARs (support library, CircleImageView; classes onto the class path, res
# into a folder each), runs Debian's aapt over the app's and the AARs' resources to write R and
# the resource apk, and tells Robolectric where that apk and the manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-res $t/generated-sources/r && mkdir -p $t/aar-res $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=() pkgs=()
for aar in $t/aar/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -qo "$aar" classes.jar -d $t/aar-res/$name 2>/dev/null && { unzip -qo $t/aar-res/$name/classes.jar -d $t/classes || true; }
    if unzip -l "$aar" 'res/*' >/dev/null 2>&1; then
        unzip -qo "$aar" 'res/*' AndroidManifest.xml -d $t/aar-res/$name
        res+=(-S $t/aar-res/$name/res)
        pkgs+=("$(grep -o 'package="[^"]*"' $t/aar-res/$name/AndroidManifest.xml | cut -d'"' -f2)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" --auto-add-overlay \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.braralor.at
PROPS
