#!/usr/bin/env bash
# Unpacks the aars copied to $1/aars: their classes into $1/classes, their res for aapt.
# aapt compiles the app's res first, then every aar's, with the app's assets, into $1/resources.ap_
# and writes R.java for app.talrivik, each library package and com.melrolia.library.fontawesomepro into $1/r.
set -euo pipefail
out=$1 main=$2
rm -rf "$out/aar" "$out/r" && mkdir -p "$out/aar" "$out/r" "$out/classes/com/android/tools"
res=() pkgs=com.melrolia.library.fontawesomepro
for f in "$out"/aars/*.aar; do
  d="$out/aar/$(basename "$f" .aar)"
  unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out/classes"; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$main/res" "${res[@]}" -A "$main/assets" \
  --extra-packages "$pkgs" -J "$out/r" -F "$out/resources.ap_"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=app.talrivik
PROPS
