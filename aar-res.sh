#!/bin/sh
# Build step run by Maven (exec-maven-plugin, generate-sources): $1 = project dir, $2 = target dir.
# Puts each AAR's classes on the class path, runs Debian's aapt over the app's and the libraries'
# resources (R.java for the app and every library package, target/resources.ap_), and tells
# Robolectric where the resources apk is.
set -e
base=$1
target=$2
fw=/usr/share/android-framework-res/framework-res.apk
work=$target/aar-unpacked
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
resdirs=""
packages=""
for aar in "$target"/aar/*/*.aar; do
  [ -f "$aar" ] || continue
  scope=$(basename "$(dirname "$aar")")
  name=$(basename "$aar" .aar)
  dir=$work/$name
  unzip -q -o "$aar" -d "$dir"
  out=$target/classes
  [ "$scope" = test ] && out=$target/test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  [ "$scope" = test ] && continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Debian's aapt rejects a format on android: attrs and <id name=.../>, and wants @+id in layouts.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i \
      -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" \(name="android:[^"]*"\)/<attr \1/g' \
      -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    resdirs="$resdirs -S $dir/res"
  fi
done
# The app's resources come first, so they win over a library's of the same name.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" $resdirs \
  --extra-packages "${packages#:}" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
