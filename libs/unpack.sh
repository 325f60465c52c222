#!/bin/bash
# Unzips each AAR of target/aars: its classes (classes.jar and libs/*.jar) into target/classes, its
# res compiled by aapt2 into target/res/<name>.zip, its package name into target/packages.txt.
# An AAR whose classes still name the old support library (SmartRefreshLayout) is first jetified
# (Jetify.java), as Android builds do. Folders for API 30 and later are left out: Debian's framework-res.apk, which aapt2 links
# against, is API 29.
set -e
T=$1
AAPT2=/usr/lib/android-sdk/build-tools/debian/aapt2
rm -rf "$T/aar" "$T/res" && mkdir -p "$T/aar" "$T/res" "$T/classes"
: > "$T/packages.txt"
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar)
  unzip -p "$f" classes.jar > "$T/classes.jar"
  if unzip -p "$T/classes.jar" | grep -aq 'android/support/'; then
    java -cp "$(cat "$T/jetifier.cp")" "$(dirname "$0")/Jetify.java" "$f" "$T/jetified.aar" 2>/dev/null
    mv "$T/jetified.aar" "$f"
  fi
  d="$T/aar/$n"
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    rm -rf "$d"/res/*-v3[0-9] "$d"/res/*-v3[0-9]-*
    "$AAPT2" compile --dir "$d/res" -o "$T/res/$n.zip"
  fi
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> "$T/packages.txt"
done
sort -u -o "$T/packages.txt" "$T/packages.txt"
