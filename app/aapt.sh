#!/usr/bin/env bash
# Makes R for the app, the base library and every AAR's package, the resource apk that
# Robolectric reads, and Robolectric's test_config.properties. Debian's aapt (v1) is used.
set -e
here=$(pwd)
aars=../libs/target/aar
args=()
pkgs=com.elrilor.base
for d in "$aars"/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$pkgs"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$here/target/resources.ap_
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_custom_package=com.melbevan.officeride.driverapp
PROPS
