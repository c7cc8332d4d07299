#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files: their classes into target/classes, the rest
# to target/aars/<name>. Then compiles src/main/res together with the unpacked AAR resources (target/aars) into the R classes
# (the app's, the second app package and each library package that reads its own R) and into the
# resource package that Robolectric loads (target/resources.ap_, named in test_config.properties).
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
aars=$target/aars
gen=$target/generated-sources/r
fw=/usr/share/android-framework-res/framework-res.apk
stamp=$target/resources.ap_
# material-calendarview 1.4.3 still uses android.support.v4 (ViewPager, PagerAdapter, …): jetifier, copied to
# target/jetifier by pom.xml's copy-jetifier execution, rewrites that one AAR to AndroidX before it is unpacked.
jet=$target/jetifier
if [ ! -f "$aars/unpacked" ] || [ -n "$(find "$target/aar-files" -newer "$aars/unpacked" -print -quit)" ]; then
  rm -rf "$aars" && mkdir -p "$aars"
  for f in "$target"/aar-files/*.aar; do
    d=$aars/$(basename "$f" .aar)
    if [ "$(basename "$f")" = com.prolificinteractive.material-calendarview.aar ]; then
      java -cp "$jet/*" "$base/tools/Jetify.java" "$f" "$jet/$(basename "$f")"
      f=$jet/$(basename "$f")
    fi
    mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$target/classes"; fi
    done
  done
  touch "$aars/unpacked"
fi
# Skip when nothing under res/, the manifest or the libraries changed since the last run.
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$aars" -newer "$stamp" -print -quit)" ]; then
  exit 0
fi
pkgs=com.dravorio.fieldco.kumtel
flat=$target/aapt2
rm -rf "$flat" "$gen" && mkdir -p "$flat" "$gen"
args=()
for d in "$aars"/*/; do
  n=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ]; then
    # core 1.8 styles colour state lists with android:lStar (API 31), which API-29 framework-res lacks.
    [ "$n" = androidx.core.core ] && sed -i '/<attr name="android:lStar"\/>/d' "$d/res/values/values.xml"
    aapt2 compile --dir "$d/res" -o "$flat/$n.zip"
    args+=(-R "$flat/$n.zip")
  fi
  # Library R classes are not in the AARs; the checked-in androidx.cardview.R stays the one copy.
  if [ -s "$d/R.txt" ] && [ "$p" != androidx.cardview ]; then pkgs="$pkgs:$p"; fi
done
python3 "$base/tools/layouts.py" "$base/src/main/res" "$target/res"
aapt2 compile --dir "$target/res" -o "$flat/app.zip"
# The checked-in library R classes keep their numeric ids in the resource table.
cat "$base"/src/main/java/androidx/cardview/R.java "$base"/src/main/java/app/elrenor/zdepthshadowlayout/R.java | awk '
  /class (attr|color|dimen|drawable|id|layout|string|style) / { t = $5; next }
  /class / { t = "" }
  t != "" && /static final int [A-Za-z0-9_]+ = [0-9]+;/ { gsub(";", "", $7); printf "com.dravorio.fieldco:%s/%s = 0x%08x\n", t, $5, $7 }
' > "$flat/stable-ids.txt"
aapt2 link -o "$stamp.tmp" -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" --java "$gen" \
  --auto-add-overlay --no-version-vectors --stable-ids "$flat/stable-ids.txt" \
  "${args[@]}" -R "$flat/app.zip"
mv "$stamp.tmp" "$stamp"
# Its code still reads R.styleable.ColorStateListItem_android_lStar: point it at the library's own lStar.
app=$gen/com/dravorio/fieldco/R.java
sed -i \
  's/^\(\s*\)public static final int ColorStateListItem_lStar=\([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/' "$app"
# Every other package's R holds the same ids: its classes extend the app's, whose fields they inherit.
sed -i 's/^  public static final class /  public static class /' "$app"
types=$(sed -n 's/^  public static class \([a-z]*\) {/\1/p' "$app")
for p in ${pkgs//:/ }; do
  f=$gen/${p//.//}/R.java
  mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends com.dravorio.fieldco.R.$t {}"; done
    echo "}"; } > "$f"
done
cfg=$target/robolectric-config/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$stamp
android_custom_package=com.dravorio.fieldco
CFG
