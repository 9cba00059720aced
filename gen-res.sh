#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after dependency:copy-dependencies has
# copied every AAR (all scopes) to target/aar-files/; each is unpacked to target/aars/<group.artifact-version>/ .
#  1. classes.jar and libs/*.jar of each AAR  -> extracted into target/classes (on compile + test classpath)
#  2. aapt: app res + every AAR's res  -> target/resources.ap_ (binary resources for Robolectric)
#                                        + R.java for the app package, extra app packages and every AAR package
#  3. target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
T="$BASE/target"
AARS="$T/aars"
GEN="$T/generated-sources/r"
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.daldetro.subtitle                  # package of the manifest
EXTRA_APP_PKGS="com.mg.translation:com.mg.yurao:com.mg.base" # more packages that get an identical R class
MANIFEST="$BASE/src/main/AndroidManifest.xml"; RES="$BASE/src/main/res"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$GEN" "$AARS"; mkdir -p "$GEN" "$AARS" "$T/classes" "$T/test-classes/com/android/tools"
shopt -s nullglob
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$AARS/$n"; (cd "$AARS/$n" && jar xf "$f")
done
# AAPT2-only syntax in AAR values -> aapt1 syntax:  <id name="x"/>  ->  <item type="id" name="x"/>
find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
  -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g'
# android:lStar (API 31) is not in Debian's framework-res.apk (API 29): drop it from styleables and color lists;
# R.styleable.*_android_lStar is re-added below as an alias of *_lStar (androidx.core reads it only on SDK >= 31).
find "$AARS" -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e '/<attr name="android:lStar"[^>]*\/>/d' -e 's#[[:space:]]android:lStar="[^"]*"##g'
# aapt1 rejects a format on a framework attribute inside <declare-styleable> (constraintlayout 2.1.4)
find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
# <macro> (AAPT2 only, material >= 1.7): inline every @macro/NAME and drop the definitions
for v in "$AARS"/*/res/values/values.xml; do
  grep -q '<macro ' "$v" || continue
  r=$(dirname "$(dirname "$v")"); sedf="$T/macros.sed"
  grep -oE '<macro name="[^"]+">[^<]*</macro>' "$v" \
    | sed -E 's~<macro name="([^"]+)">([^<]*)</macro>~s#@macro/\1([^A-Za-z0-9_]|$)#\2\\1#g~' > "$sedf"
  sed -i -E '/<macro name=/d' "$v"
  for pass in 1 2 3; do find "$r" -name '*.xml' -print0 | xargs -0 sed -i -E -f "$sedf"; done
done
# resources for API >= 30 need a newer framework-res than Debian's (API 29): drop those qualifier dirs
find "$AARS" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' -regex '.*-v[3-9][0-9]\(-.*\)?$' -prune -exec rm -rf {} +
# forward references to ids (AAPT2 tolerates them, aapt1 does not): @id/x -> @+id/x outside values*/
find "$AARS" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
S_ARGS=(); PKGS="$EXTRA_APP_PKGS"
shopt -s nullglob
for d in "$AARS"/*/; do
  d=${d%/}
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$T/classes" && jar xf "$j" && rm -rf META-INF/versions module-info.class)
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S_ARGS+=(-S "$d/res"); fi
  # an R class is needed for every library whose R.txt is not empty
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
  fi
done

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$RES" "${S_ARGS[@]}" \
  -I "$FW" \
  -J "$GEN" \
  --extra-packages "$PKGS" \
  -F "$T/resources.ap_"

# alias for the dropped framework attribute (see above)
find "$GEN" -name R.java -print0 | xargs -0 -r sed -i -E \
  's#^([[:space:]]*)public static final int ([A-Za-z0-9_]+)_lStar[[:space:]]*=[[:space:]]*([0-9]+);#&\n\1public static final int \2_android_lStar=\3;#'

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "gen-res: $(echo "$PKGS" | tr ':' '\n' | wc -l) extra R packages, ${#S_ARGS[@]} AAR res args"
