#!/usr/bin/env bash
# Puts Maven-resolved AARs to use in a plain Maven (jar-packaging) build.
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:build-classpath
# has written the resolved .aar paths (in Maven's resolution order) to:
#   target/aar/main-aars.txt  (compile+runtime scope)   target/aar/all-aars.txt (all scopes)
# It then:
#   1. unzips every AAR into target/aar/exploded/NNN-artifact-version/
#   2. unzips its classes.jar (and libs/*.jar) into target/classes (main AARs) or
#      target/test-classes (test-only AARs, e.g. androidx.test:monitor)
#   3. runs aapt over the app res + every AAR's res: R.java for the app package, the same R for
#      each of the project's own R packages, an R for each library package (from its R.txt),
#      and the resource apk target/resources.ap_ (with the assets)
set -euo pipefail

BASEDIR=${1:-$(pwd)}
cd "$BASEDIR"
T=target
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
APP_MANIFEST=src/main/AndroidManifest.xml
APP_RES=src/main/res
APP_ASSETS=src/main/assets
APP_PKG=com.seltevan.oa
# R packages that the project's own code imports: they get the app's R under their name
OWN_PKGS="com.garnedor.commonkit com.garnedor.mp.uicore com.garnedor.mp.sdk.core com.garnedor.mp.contactkit
  com.garnedor.mp.pluginkit com.garnedor.mp.sdk.plugin com.garnedor.mp.sdk.pluginlib com.garnedor.mp.pubplatkit com.garnedor.mp.todokit"

command -v "$AAPT" >/dev/null || { echo "aar-prep: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "aar-prep: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }   # build-classpath writes path-separator lists
mapfile -t MAIN < <(split $T/aar/main-aars.txt)
mapfile -t ALL < <(split $T/aar/all-aars.txt)

# Step 1 (AARs) runs when the AAR set changed; step 2 (aapt, R) also when app res/assets/manifest changed
STAMP=$T/aar/done.stamp
RES_STAMP=$T/aar/res.stamp
cat $T/aar/main-aars.txt $T/aar/all-aars.txt > $T/aar/lists.now
if [ -f "$STAMP" ] && cmp -s $T/aar/lists.now "$STAMP" && [ -f $T/classes/.aar-prep ] && [ -f $T/test-classes/.aar-prep ] \
   && [ -z "$(find "$0" -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  if [ -f "$RES_STAMP" ] && [ -f $T/resources.ap_ ] \
     && [ -z "$(find "$APP_MANIFEST" "$APP_RES" "$APP_ASSETS" -newer "$RES_STAMP" 2>/dev/null | head -1)" ]; then
    echo "aar-prep: up to date"; exit 0
  fi
else
  rm -f "$STAMP"
  EX=$T/aar/exploded
  rm -rf "$EX"
  mkdir -p "$EX" $T/classes $T/test-classes
  is_main() { local a; for a in "${MAIN[@]}"; do [ "$a" = "$1" ] && return 0; done; return 1; }
  : > $T/aar/res-dirs.txt; : > $T/aar/lib-rtxt.txt
  n=0
  for aar in "${ALL[@]}"; do
    n=$((n + 1))
    dir=$EX/$(printf '%03d' $n)-$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    if is_main "$aar"; then dest=$T/classes; else dest=$T/test-classes; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt (v1) vs the aapt2-era XML in AARs:
      #  - <id name="x"/> is aapt2-only shorthand             -> <item type="id" name="x"/>
      #  - <attr name="android:foo" format="..."/> inside a declare-styleable is a
      #    redefinition error for aapt1 (constraintlayout 2.1.x) -> drop the format
      find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
        s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<attr\b[^>]*/>}{ my $t = $&; $t =~ /name="android:/ ? ($t =~ s/\s+format="[^"]*"//r) : $t }ge;
      ' {} +
      #  - forward references "@id/x" to an id declared later with "@+id/x" fail in aapt1 -> "@+id/x"
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's{="\@id/}{="\@+id/}g' {} +
      echo "$dir/res" >> $T/aar/res-dirs.txt
    fi
    # every library that has resources (non-empty R.txt) needs its own R class
    if [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      if [ -n "$pkg" ]; then echo "$pkg=$dir/R.txt" >> $T/aar/lib-rtxt.txt; fi
    fi
  done
  rm -f $T/classes/META-INF/MANIFEST.MF $T/test-classes/META-INF/MANIFEST.MF
  touch $T/classes/.aar-prep $T/test-classes/.aar-prep
  cp $T/aar/lists.now "$STAMP"
fi
RES_ARGS=()
while read -r d; do RES_ARGS+=(-S "$d"); done < $T/aar/res-dirs.txt
mapfile -t LIB_RTXT < $T/aar/lib-rtxt.txt
mkdir -p $T/generated-sources/r

ASSET_ARGS=()
if [ -d "$APP_ASSETS" ]; then ASSET_ARGS=(-A "$APP_ASSETS"); fi

# app res first: the first -S wins on a clash; --auto-add-overlay lets later dirs add new resources
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$APP_MANIFEST" \
  -S "$APP_RES" "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  --output-text-symbols $T/aar \
  -J $T/generated-sources/r \
  -F $T/resources.ap_

# the project's own R packages: the app's R under each name (same ids)
APP_R=$T/generated-sources/r/${APP_PKG//.//}/R.java
for pkg in $OWN_PKGS; do
  out=$T/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  sed "s/^package ${APP_PKG};/package ${pkg};/" "$APP_R" > "$out"
done

# each library's R.java holds the symbols of its own R.txt, with the ids of the merged table
for entry in "${LIB_RTXT[@]}"; do
  pkg=${entry%%=*}; rtxt=${entry#*=}
  out=$T/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  # R.txt lines: "int <type> <name> <value>" or "int[] styleable <name> { a, b }"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; v = $4; for (i = 5; i <= NF; i++) v = v " " $i; full[k] = v; next }
    { k = $2 " " $3
      if (!(k in full)) next   # symbol of an older dependency version, gone from the merged table
      if (!($2 in seen)) { seen[$2] = 1; types[++nt] = $2 }
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " full[k] ";\n" }
    END {
      print "/* generated by tools/aar-prep.sh from R.txt */\npackage " pkg ";\n\npublic final class R {"
      for (t = 1; t <= nt; t++) printf "  public static final class %s {\n%s  }\n", types[t], body[types[t]]
      print "}" }
  ' $T/aar/R.txt "$rtxt" > "$out"
done

touch "$RES_STAMP"
echo "aar-prep: ${#ALL[@]} AARs (${#MAIN[@]} main), R for app + own + ${#LIB_RTXT[@]} library packages, $T/resources.ap_"
