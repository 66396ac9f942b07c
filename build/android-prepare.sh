#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) from the project dir, after
# maven-dependency-plugin:build-classpath wrote target/aar-main.txt and target/aar-test.txt
# (the resolved AAR files, ':'-separated, in Maven's order: consumers before their dependencies).
# 1. installs aapt (+aapt2) and framework-res from Debian if missing (needs root, as in CI)
# 2. AAR classes.jar (+ libs/*.jar) -> target/classes (test-only AARs -> target/test-classes)
# 3. aapt (default) or aapt2 (ANDROID_AAPT=aapt2): R.java for the app package and for every
#    library package that has resources, and target/resources.ap_ (binary manifest + arsc + res/)
# 4. target/test-classes/com/android/tools/test_config.properties, read by Robolectric
# 5. target/src-built: src/main/java less the pom's list of sources that do not compile yet (NOT_YET),
#    plus every stubs/<library>/ tree, as symbolic links; javac and kotlinc both compile that tree
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
T=${BUILD_DIR:-$ROOT/target}
APP_PKG=com.zalveren.bunnylive
MANIFEST=$ROOT/src/main/AndroidManifest.xml
APP_RES=$ROOT/src/main/res
ASSETS=$ROOT/src/main/assets
FW=/usr/share/android-framework-res/framework-res.apk
TOOL=${ANDROID_AAPT:-aapt}

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FW" ]; then
  if [ "$(id -u)" != 0 ]; then
    echo "android-prepare: run as root: apt-get install aapt android-framework-res" >&2; exit 1
  fi
  echo "android-prepare: installing aapt android-framework-res" >&2
  mkdir -p "$T"
  # --reinstall also repairs a package whose files went missing
  { apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq --reinstall aapt android-framework-res; } \
    > "$T/apt.log" 2>&1 || { cat "$T/apt.log" >&2; exit 1; }
fi

mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools"

# unpack one AAR into target/aar/<name>/ (once) and its classes into $2; prints the dir
unpack() {
  local aar=$1 dest=$2 d
  d=$T/aar/$(basename "$aar" .aar)
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qq -o "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      cp -r "$d/res" "$d/res-aapt1"
      # aapt (v1) does not take forms that aapt2 wrote into newer AARs:
      #  <id name="x"/> -> <item type="id" name="x"/>;  format= on an android: attr in a declare-styleable
      find "$d/res-aapt1" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
      # aapt (v1) wants an id declared before a layout says @id/x: declare every id of R.txt not yet in values
      if [ -s "$d/R.txt" ] && grep -q '^int id ' "$d/R.txt"; then
        mkdir -p "$d/res-aapt1/values"
        { grep -rhoE '<item type="id" name="[^"]+"|<item name="[^"]+" type="id"' "$d/res-aapt1"/values* || true; } \
          | sed -E 's/.*name="([^"]+)".*/\1/' | sort -u > "$d/ids-in-values.txt"
        { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
          awk 'NR==FNR {have[$1]=1; next} $1=="int" && $2=="id" && !($3 in have) {print "<item type=\"id\" name=\"" $3 "\"/>"}' \
            "$d/ids-in-values.txt" "$d/R.txt"
          echo '</resources>'; } > "$d/res-aapt1/values/aapt1-ids.xml"
      fi
    fi
    touch "$d/.done"
  fi
  # classes go to $2 again whenever $2 lost them (a deleted target/classes or target/test-classes)
  if [ ! -f "$dest/.aar-$(basename "$d")" ] || [ "$d/.done" -nt "$dest/.aar-$(basename "$d")" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qq -o "$j" -d "$dest"; fi
    done
    touch "$dest/.aar-$(basename "$d")"
  fi
  echo "$d"
}
aars() { tr ':' '\n' < "$1"; echo; }   # build-classpath writes one line with no newline at the end

LIBDIRS=(); PKGS=()
while IFS= read -r aar; do
  [ -n "$aar" ] || continue
  d=$(unpack "$aar" "$T/classes")
  [ -d "$d/res" ] && LIBDIRS+=("$d")
  if [ -s "$d/R.txt" ]; then   # a library whose R.txt lists anything needs its own R class
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then PKGS+=("$p"); fi
  fi
done < <(aars "$T/aar-main.txt")
while IFS= read -r aar; do     # test-only AARs (androidx.test:monitor, from Robolectric)
  [ -n "$aar" ] || continue
  grep -qxF "$aar" <(aars "$T/aar-main.txt") || unpack "$aar" "$T/test-classes" >/dev/null
done < <(aars "$T/aar-test.txt")

# packages whose R the code imports but that no AAR here names: the album module, the base UI module, the Zalo stand-in, com.facebook
PKGS+=(com.tg.album com.app.ui com.zing.zalo.zalosdk com.noober.background com.facebook)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
GEN=$T/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN"
A_ARGS=(); [ -d "$ASSETS" ] && A_ARGS=(-A "$ASSETS")
if [ "$TOOL" = aapt2 ]; then
  # aapt2: compile each res dir, link with overlays (later -R wins: dependencies first, app last)
  F=$T/aapt2; rm -rf "$F"; mkdir -p "$F"
  R_ARGS=()
  for ((i=${#LIBDIRS[@]}-1; i>=0; i--)); do
    n=$(basename "${LIBDIRS[$i]}")
    aapt2 compile --dir "${LIBDIRS[$i]}/res" -o "$F/$n.zip"
    R_ARGS+=(-R "$F/$n.zip")
  done
  aapt2 compile --dir "$APP_RES" -o "$F/app.zip"
  aapt2 link -o "$T/resources.ap_" -I "$FW" --manifest "$MANIFEST" --java "$GEN" \
    --auto-add-overlay --extra-packages "$EXTRA" "${A_ARGS[@]}" "${R_ARGS[@]}" -R "$F/app.zip" >&2
else
  # aapt: the first -S wins, the others are overlays: app, then libraries, consumers before dependencies
  S_ARGS=(-S "$APP_RES"); for d in "${LIBDIRS[@]}"; do S_ARGS+=(-S "$d/res-aapt1"); done
  aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${S_ARGS[@]}" "${A_ARGS[@]}" -I "$FW" \
    -J "$GEN" -F "$T/resources.ap_" --extra-packages "$EXTRA" >&2
fi

# Robolectric 4.18.1 reads exactly these three keys (resources: binary mode, from the .ap_)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
SRC=$T/src-built
rm -rf "$SRC"; mkdir -p "$T"
cp -rs "$ROOT/src/main/java" "$SRC"
n=0
while IFS= read -r line; do
  line=${line%%#*}; line=$(echo "$line" | xargs)
  [ -n "$line" ] || continue
  for f in $SRC/$line; do
    if [ -e "$f" ] || [ -L "$f" ]; then rm -rf "$f"; n=$((n+1)); fi
  done
done <<< "${NOT_YET:-}"
# each stubs/<library>/ is a source root of the app (stubs/server, stubs/roomsock, stubs/playservices and stubs/fresco belong to the tests)
for d in "$ROOT"/stubs/*/; do
  case "$(basename "$d")" in server|roomsock|playservices|fresco) continue ;; esac
  cp -rs "${d%/}/." "$SRC/"
done
echo "android-prepare: $n source paths left out of the build (pom: not-yet-compiled)" >&2
echo "android-prepare: $TOOL, ${#LIBDIRS[@]} AARs with res, $(find "$GEN" -name R.java | wc -l) R.java" >&2
