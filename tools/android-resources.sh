#!/usr/bin/env bash
# Build step run by Maven (generate-sources): opens the support-library AARs that Maven copied to
# target/aar, puts their classes on the class path, makes R.java and the binary resource apk with
# Debian's aapt, and points Robolectric at the manifest and that apk.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
res_args=()
packages=()
for scope in compile test; do
  [ -d "$target/aar/$scope" ] || continue
  out="$target/classes"
  [ "$scope" = test ] && out="$target/test-classes"
  mkdir -p "$out"
  for aar in "$target/aar/$scope"/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"; done
    if [ "$scope" = compile ] && [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
    if [ "$scope" = compile ] && [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
    fi
  done
done
mkdir -p "$target/generated-sources/aapt"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/aapt" --custom-package com.telnotix.amdphone \
  ${extra:+--extra-packages "$extra"} -F "$target/resources.ap_"
config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.telnotix.amdphone
PROPS
# The project keeps its own Manifest class (the JPush permission); aapt's copy of it would clash.
rm -f "$target/generated-sources/aapt/com/telnotix/amdphone/Manifest.java"
