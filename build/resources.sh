#!/usr/bin/env bash
# Android resource step of the Maven build (called by maven-antrun-plugin with the target folder).
# 1. Puts the classes of every AAR into target/classes (Maven puts no AAR on a class path), which is
#    emptied first: kapt reads that folder, and Hilt skips its root when it finds an earlier build's.
# 2. Links the app's res/ with each AAR's res/ by Debian's aapt (v1): R.java for the app package and,
#    through --extra-packages, for each library package; and the resource APK that Robolectric loads
#    in its binary resources mode, named by com/android/tools/test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
app_pkg=lt.solderel.android.coffeeinn
app_id=$(sed -n 's/.*APPLICATION_ID = "\(.*\)";/\1/p' "$base/src/main/java/lt/solderel/android/coffeeinn/BuildConfig.java")

mkdir -p "$target/aar" "$target/aar-classes" "$target/libres" "$target/generated-sources/r" "$target/robolectric/com/android/tools"
packages=()
res_args=()
for file in "$target"/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar="$target/aar/$name/"
  if [ ! -e "$target/libres/$name.unpacked" ]; then
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      # META-INF/*.kotlin_module stays: Kotlin finds library top-level functions through it.
      [ -f "$jar" ] && { unzip -qo "$jar" -d "$target/aar-classes" || [ $? -eq 11 ]; }
    done
    # Edits that aapt v1 needs on a copy of the library res: no format= on re-declared android:
    # attributes, <id> written as <item type="id">, and forward @id/ references in layouts made
    # into @+id/.
    rm -rf "$target/libres/$name"
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
      cp -r "$aar/res" "$target/libres/$name"
      find "$target/libres/$name" -path '*/values*/*.xml' -exec \
        perl -0pi -e 's/<attr\s+format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g;
          s/(<attr\s+name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<id\s+name=/<item type="id" name=/g' {} +
      find "$target/libres/$name" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    fi
    touch "$target/libres/$name.unpacked"
  fi
  if [ -d "$target/libres/$name" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    packages+=("$pkg")
    res_args+=(-S "$target/libres/$name")
  fi
done

rm -rf "$target/classes" && cp -r "$target/aar-classes" "$target/classes"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$app_pkg" | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I "$target/android-link.jar" \
  -J "$target/generated-sources/r" \
  --custom-package "$app_pkg" \
  --extra-packages "$extra" \
  --rename-manifest-package "$app_id" \
  -F "$target/robolectric/resources.ap_"

# Robolectric reads the manifest as text: the same one, under the application id.
sed "s/package=\"$app_pkg\"/package=\"$app_id\"/" "$base/src/main/AndroidManifest.xml" \
  > "$target/robolectric/AndroidManifest.xml"
cat > "$target/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$target/robolectric/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_merged_resources=$base/src/main/res
android_resource_apk=$target/robolectric/resources.ap_
android_custom_package=$app_pkg
PROPS
