#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the fetched AARs (their classes.jar onto the class path,
# their res/ to aapt), makes R.java and the resource package with Debian's aapt, writes Robolectric's
# test_config.properties, and copies the files of build-list.txt into target/build-src.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
aars=$t/aar
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t"
exec 9>"$t/.prepare.lock"; flock 9   # builds (mvn, scripts/progress.sh) may run side by side
mkdir -p "$t/aar-classes" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources"

res_args=() pkgs=(com.brivivia.sdk com.brivivia.sdk.common.utils com.sq.sdk.cloudgame)
for aar in "$aars"/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -x 'META-INF/*' -d "$t/aar-classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -x 'META-INF/*' -d "$t/aar-classes"; done
  fi
  case ${d##*/} in support-compat-*|support-core-ui-*|viewpager-28*|recyclerview-v7-*|design-28*|coordinatorlayout-28*|interpolator-28*|customview-28*) continue ;; esac   # classes only: see pom.xml
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
cp -a "$t/aar-classes/." "$t/classes/"

rm -rf "$t/generated-sources/r.new"; mkdir -p "$t/generated-sources/r.new"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$t/generated-sources/r.new" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
rm -rf "$t/generated-sources/r"; mv "$t/generated-sources/r.new" "$t/generated-sources/r"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.brivivia.android
PROPS

[ "${1:-}" = --no-build-list ] && exit 0

# The build list: a path relative to src/main/java per line (a file, or a folder for all below it);
# a line starting with '-' leaves that path out again; '#' starts a comment.
src=$root/src/main/java
rm -rf "$t/build-src"; mkdir -p "$t/build-src"
cd "$src"
while read -r p; do
  case "$p" in
    -*) rm -rf "${t:?}/build-src/${p#-}" ;;
    ?*) [ -e "$p" ] || { echo "build-list.txt: no $p" >&2; continue; }
        find "$p" -name '*.java' -print0 | xargs -0 -r cp -p --parents -t "$t/build-src" ;;
  esac
done < <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$root/build-list.txt")
