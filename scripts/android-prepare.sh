#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack each AAR (from target/aar-list.txt) into target/aar/<name>,
# its classes into target/classes; let Debian's aapt make R and the resources apk; write Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; mkdir -p $T/aar $T/classes $T/gen $T/test-classes/com/android/tools
RES_ARGS=(); PKGS=()
IFS=: read -ra AARS < $T/aar-list.txt || true
for aar in "${AARS[@]}"; do
  d=$T/aar/$(basename "$aar" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    # aapt v1 can't read <id name=".."/> in library values
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/g' {} +
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
rm -rf $T/gen.new; mkdir -p $T/gen.new
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/gen.new --custom-package com.lanvonex \
  --extra-packages "$EXTRA" -F $T/resources.ap_
if ! diff -rq $T/gen.new $T/gen >/dev/null 2>&1 || [ ! -f $T/classes/com/lanvonex/R.class ]; then
  rm -rf $T/gen; mv $T/gen.new $T/gen
  javac -nowarn -d $T/classes $(find $T/gen -name R.java)
fi
P=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<CFG
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_merged_resources=$P/src/main/res
android_merged_assets=$P/src/main/assets
android_resource_apk=$P/$T/resources.ap_
android_custom_package=com.lanvonex
CFG
