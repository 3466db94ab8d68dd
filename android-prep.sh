#!/usr/bin/env bash
# Android resource + AAR step for a plain Maven build (run by exec-maven-plugin in generate-sources).
#   $1 = ${project.build.directory}   $2 = app package   $3 = framework-res.apk (Debian: API 29)
#   $4 = more R packages, ':'-separated: the project's other modules and stand-ins whose res is in src/main/res
# Needs: aapt (Debian package aapt), android-framework-res; unzip if present, else the JDK's jar.
# Input: target/aar/main.list and target/aar/test.list, written by dependency:build-classpath
#        (AAR files in class-path order: dependents before their dependencies).
# Does:  1. unpacks each AAR; classes.jar + libs/*.jar -> target/classes (test-only AARs -> target/test-classes)
#        2. rewrites the few aapt2-only forms in library res so aapt v1 accepts them
#        3. aapt: R.java for the app AND every library package with resources -> target/generated-sources/r,
#           and the resources apk target/resources.ap_ (app + library res + assets)
#        4. writes Robolectric's com/android/tools/test_config.properties into target/test-classes
set -euo pipefail
target=$(realpath -m "$1"); pkg=$2; framework=$3; own_pkgs=${4:-}
base=$(pwd)
aar=$target/aar

unpack() { # zip dest
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
classes_of() { # unpacked-aar-dir classes-dir
  if [ -f "$1/classes.jar" ]; then unpack "$1/classes.jar" "$2"; fi
  for j in "$1"/libs/*.jar; do if [ -f "$j" ]; then unpack "$j" "$2"; fi; done
}
# AAR res is compiled by aapt2 in a Gradle build; aapt v1 (API-29 framework) rejects a few forms:
#  <id name="x"/>                          -> <item type="id" name="x"/>
#  <attr name="android:foo" format="..."/>  (framework attr re-declared with a format) -> <attr name="android:foo"/>
#  <attr name="android:lStar"/>  (API 31, core >= 1.7) -> own attr lStarShim; R field renamed back below,
#  and android:lStar="..." dropped from color state lists. Harmless no-op for libraries without lStar.
aapt2_to_aapt1() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
    -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="lStarShim" format="float"/>#g'
  find "$1" -path '*/color*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#android:lStar="[^"]*"##g'
}
read_list() { if [ -s "$1" ]; then tr ':' '\n' < "$1" | sed '/^$/d'; fi; }

mapfile -t main_aars < <(read_list "$aar/main.list")
mapfile -t all_aars < <(read_list "$aar/test.list")

res_args=(); asset_args=(); pkgs=(); i=0
for f in "${main_aars[@]}"; do
  i=$((i + 1)); d=$aar/main/$(printf '%03d' $i)-$(basename "$f" .aar)   # index: unique + shows order
  rm -rf "$d"; unpack "$f" "$d"
  classes_of "$d" "$target/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2_to_aapt1 "$d/res"
    res_args+=(-S "$d/res")
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
    if [ -n "$p" ] && [ "$p" != "$pkg" ]; then pkgs+=("$p"); fi
  fi
  if [ -d "$d/assets" ]; then asset_args+=(-A "$d/assets"); fi
done
# test-scope AARs (androidx.test:monitor, espresso-idling-resource from Robolectric): classes only
n_test=0
for f in "${all_aars[@]}"; do
  if printf '%s\n' "${main_aars[@]}" | grep -qxF "$f"; then continue; fi
  d=$aar/test/$(basename "$f" .aar)-$n_test
  rm -rf "$d"; unpack "$f" "$d"
  classes_of "$d" "$target/test-classes"
  n_test=$((n_test + 1))
done

gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
if [ -d src/main/assets ]; then asset_args=(-A src/main/assets "${asset_args[@]}"); fi
extra=$( (printf '%s\n' "${pkgs[@]}"; tr ':' '\n' <<< "$own_pkgs") | sed '/^$/d' | sort -u | paste -sd: -)
# -S order = precedence: app first, then libraries in class-path order
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$framework" \
  -J "$gen" ${extra:+--extra-packages "$extra"} \
  -F "$target/resources.ap_"
# core >= 1.7 reads R.styleable.ColorStateListItem_android_lStar: give the shim index that name
grep -rlE '_lStarShim *=' "$gen" | xargs -r sed -i -E 's/(int [A-Za-z0-9_]*)_lStarShim( *=)/\1_android_lStar\2/' || true

# Robolectric (4.18.1: org.robolectric.internal.DefaultManifestFactory) reads exactly these three keys
cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
echo "android-prep: ${#main_aars[@]} AARs (+$n_test test-only), R for $pkg and $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) library packages"
