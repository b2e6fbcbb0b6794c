#!/bin/bash
# 1) unzip every copied AAR into target/aars/<kind>/<name>/
# 2) run Debian's aapt (v1) over app res + every AAR's res: R.java for the app,
#    the extra app packages and every AAR package; and the resources apk.
# 3) rewrite the support-library names in the classes of the AARs named in $6 to AndroidX (src/build/Jetify.java).
# 4) copy R to R2 (ButterKnife's name for the same class) in the packages that import R2.
# usage: aapt.sh <basedir> <builddir> <app-package> <extra-app-packages colon-separated> <R2 packages colon-separated> <AARs to jetify, colon-separated>
set -euo pipefail
BASE=$1; OUT=$2; APP_PKG=$3; APP_EXTRA=${4:-}; R2_PKGS=${5:-}; JETIFY=${6:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$OUT/generated-sources/r
AOUT=$OUT/aapt
rm -rf "$GEN" "$AOUT" "$OUT/aars"; mkdir -p "$GEN" "$AOUT"

for kind in main test; do
  for f in "$OUT/aar-files/$kind"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    mkdir -p "$OUT/aars/$kind/$name"
    unzip -q -o "$f" -d "$OUT/aars/$kind/$name"
  done
done

for name in ${JETIFY//:/ }; do
  for jar in "$OUT/aars/main/$name"-[0-9]*/classes.jar; do
    java -cp "$OUT/build-tools/asm.jar:$OUT/build-tools/asm-commons.jar" "$BASE/src/build/Jetify.java" "$jar" "$jar.jetified"
    mv "$jar.jetified" "$jar"
  done
done

# aapt2-isms that aapt v1 rejects, fixed in the unpacked copies:
#  <id name="x"/>                           -> <item type="id" name="x"/>
#  <attr format="..." name="android:foo"/>  -> <attr name="android:foo"/>  ("already defined")
find "$OUT/aars/main" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
#  forward references "@id/x" in layouts etc. (aapt2 resolves them, aapt v1 doesn't) -> "@+id/x"
find "$OUT/aars/main" -path '*/res/*' -not -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
  -e 's#"@id/#"@+id/#g'

S_ARGS=(-S "$BASE/src/main/res")
EXTRA=()
[ -n "$APP_EXTRA" ] && EXTRA+=("$APP_EXTRA")
for aar in "$OUT/aars/main"/*/; do
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    S_ARGS+=(-S "${aar%/}/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && EXTRA+=("$pkg")
  fi
done
EXTRA_JOINED=$(IFS=:; echo "${EXTRA[*]}")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")   # git keeps no empty dir
cp "$BASE/src/main/AndroidManifest.xml" "$AOUT/AndroidManifest.xml"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$AOUT/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${S_ARGS[@]}" \
  "${ASSETS[@]}" \
  --custom-package "$APP_PKG" \
  --extra-packages "$EXTRA_JOINED" \
  -J "$GEN" \
  -F "$AOUT/resources.ap_"
set +x

for pkg in ${R2_PKGS//:/ }; do
  dir=$GEN/${pkg//.//}
  sed -e 's/\bclass R\b/class R2/' "$dir/R.java" > "$dir/R2.java"
done
