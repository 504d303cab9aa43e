#!/bin/bash
# Runs aapt over the app's manifest and resources with every library's resources:
# R.java for the app and each library package into $3, the resource apk into $4.
set -e
libs="$1"; src="$2"; gen="$3"; out="$4"
mkdir -p "$gen" "$(dirname "$out")"
args=()
for res in "$libs"/aar/*/res; do args+=(-S "$res"); done
packages=$(paste -sd: "$libs/aar/packages.txt")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$src/AndroidManifest.xml" -S "$src/res" "${args[@]}" \
  --extra-packages "$packages" -I /usr/share/android-framework-res/framework-res.apk -F "$out"
