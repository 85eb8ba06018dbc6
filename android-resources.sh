#!/usr/bin/env bash
# The resource step of the Maven build (run by exec-maven-plugin): unpacks the AARs that copy-dependencies
# put in target/aar, gathers their classes in target/aar-classes, and has Debian's aapt make R for this
# project's package and each AAR's package, and the resource table (target/resources.ap_) that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/aar-unpacked target/aar-classes target/generated-sources/r
mkdir -p target/aar-unpacked target/aar-classes target/generated-sources/r
res=(-S src/main/res)
packages=()
for aar in target/aar/*.aar; do
  dir=target/aar-unpacked/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/aar-classes; fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ]; then
    # aapt v1 refuses <id name="x"/>, a format on an android: attr, and android:lStar (API 31).
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"/>|<item name="\1" type="id"/>|' \
      -e 's|<attr format="[^"]*" name="\(android:[^"]*\)"|<attr name="\1"|' \
      -e '/android:lStar/d' {} +
    res+=(-S "$dir/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J target/generated-sources/r -F target/resources.ap_
