#!/usr/bin/env bash
# Resource and source step of the Maven build (phase generate-sources; see README "Build").
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go to
#     target/classes (test-only ones to target/test-classes), their res to target/aar-res;
#  2. runs Debian's aapt over src/main/res and every AAR's res: the app's R (generated-sources/r-app),
#     each library's R (r-libs) and the resources APK for Robolectric (target/resources.ap_);
#  3. copies src/main/java, less the files in build/excluded.txt, to generated-sources/src-main;
#  4. writes com/android/tools/test_config.properties, which tells Robolectric the manifest and APK.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
gen=$t/generated-sources
mkdir -p "$t/classes" "$t/test-classes" "$gen"

unpack() { # unpack <aar> <classes dir>
  local aar=$1 dest=$2 name
  name=$(basename "$aar" .aar)
  local dir=$t/aar-x/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$dest" -x "META-INF/*.SF" "META-INF/*.RSA" "module-info.class" 2>/dev/null || true
    done
    touch "$dir/.done"
  fi
}
main_aars=$(ls "$t"/aars/main/*.aar)
for a in $main_aars; do unpack "$a" "$t/classes"; done
for a in "$t"/aars/test/*.aar; do
  [ -f "$t/aars/main/$(basename "$a")" ] || unpack "$a" "$t/test-classes"
done

# library res, rewritten into forms aapt 1 reads; their packages for --extra-packages
python3 build/fix_res.py "$t/aar-x" "$t/aar-res" $(for a in $main_aars; do basename "$a" .aar; done) > "$t/aar-res.list"
# com.ld.dashcam.library: the camera SDK's own R (R.raw.version), from the app's res
packages=$( (cut -f1 "$t/aar-res.list"; echo com.ld.dashcam.library) | sort -u | paste -sd: -)
res_args=(-S src/main/res)
while IFS=$'\t' read -r pkg res; do [ -n "$res" ] && res_args+=(-S "$res"); done < "$t/aar-res.list"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)

rm -rf "$t/r-all"; mkdir -p "$t/r-all"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$t/aapt/framework.jar" "${res_args[@]}" "${assets[@]}" \
  -J "$t/r-all" --extra-packages "$packages" -F "$t/resources.ap_"

rm -rf "$gen/r-app" "$gen/r-libs"; mkdir -p "$gen/r-app/com/garletro/cpdashcam"
mv "$t/r-all/com/garletro/cpdashcam/R.java" "$gen/r-app/com/garletro/cpdashcam/"
# the library R classes are large: drop aapt's javadoc before javac reads them
python3 - "$t/r-all" "$gen/r-libs" <<'PY'
import os, re, sys
src, dst = sys.argv[1:]
for root, _, files in os.walk(src):
    for f in files:
        text = open(os.path.join(root, f)).read()
        text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
        out = os.path.join(dst, os.path.relpath(root, src))
        os.makedirs(out, exist_ok=True)
        open(os.path.join(out, f), 'w').write('\n'.join(l for l in text.splitlines() if l.strip()))
PY

# stubs/ for the main compile, less the test-scope stand-ins of stubs/hosts
rm -rf "$gen/stubs-main"; mkdir -p "$gen/stubs-main"
cp -r stubs/. "$gen/stubs-main/"; rm -rf "$gen/stubs-main/hosts"

# the sources that compile today: all of src/main/java but build/excluded.txt
rm -rf "$gen/src-main"; mkdir -p "$gen/src-main"
python3 - "$base/src/main/java" "$gen/src-main" "$base/build/excluded.txt" <<'PY'
import os, shutil, sys
src, dst, listing = sys.argv[1:]
out = set()
for line in open(listing):
    line = line.split('#')[0].strip()
    if line:
        out.add(line)
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if rel in out or any(rel.startswith(d.rstrip('/') + '/') for d in out if d.endswith('/')):
            continue
        os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(root, f), os.path.join(dst, rel))
PY

mkdir -p "$gen/test-config/com/android/tools"
cat > "$gen/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.garletro.cpdashcam
PROPS
