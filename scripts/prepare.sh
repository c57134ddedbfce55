#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs onto the class paths,
# makes R and the resource package with one aapt call, and builds native-lib with gcc.
set -euo pipefail
cd "$(dirname "$0")/.."
T="$TARGET"
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/native"
res_args=(-S src/main/res)
for dir in main test; do
  for aar in "$T/aar/$dir"/*.aar; do
    [ -e "$aar" ] || continue
    out="${aar%.aar}"
    rm -rf "$out"; mkdir -p "$out"
    unzip -qo "$aar" -d "$out"
    classes="$T/classes"; [ "$dir" = test ] && classes="$T/test-classes"
    for jar in "$out/classes.jar" "$out"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    if [ "$dir" = main ] && [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
      res_args+=(-S "$out/res")
    fi
  done
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" "${res_args[@]}" -A src/main/assets \
  --custom-package com.solbelia.whatsapp.status.video.app --extra-packages "$EXTRA_PACKAGES" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
gcc -shared -fPIC -O2 -I"$JAVA_INCLUDE" -I"$JAVA_INCLUDE/linux" \
  -DAPI_URL="\"$API_URL\"" -DAPI_TOKEN="\"$API_TOKEN\"" \
  -o "$T/native/libnative-lib.so" src/main/cpp/native-lib.c
