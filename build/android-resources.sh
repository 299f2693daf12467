#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that Maven copied to target/aars: their classes
# go to target/classes (Robolectric's androidx.test monitor to target/test-classes); their resources
# are rewritten into forms Debian's aapt v1 reads; aapt then makes R for the app and each library,
# and the resource package that Robolectric loads through target/test-config.
set -eu
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/test-config/com/android/tools"

for f in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  out=$t/classes
  case $(basename "$d") in monitor-*|espresso-*) out=$t/test-classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -s "$j" ] && unzip -qq -o "$j" -d "$out"
  done
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
done

# The app's own com.google.android.gms.internal.flags.zzb must be the one that runs: javac makes it anew.
rm -f "$t/classes/com/google/android/gms/internal/flags/zzb.class"

# Library resources, dependents before their dependencies.
res=()
for a in library material appcompat appcompat-resources constraintlayout viewpager2 recyclerview \
    coordinatorlayout fragment transition cardview core lifecycle-runtime lifecycle-viewmodel savedstate \
    annotation-experimental; do
  for d in "$t"/aar/$a-[0-9]*; do
    [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
  done
done
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t"/aar/*/AndroidManifest.xml | sort -u | paste -sd:)

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --custom-package com.torsalix --extra-packages "$packages" -F "$t/resources.ap_"

cat > "$t/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.torsalix
PROPS
