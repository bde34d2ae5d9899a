# Unpacks each AAR into $T/aar/NAME with its classes in $T/classes, then lets Debian's
# aapt make R.java for the app and every library package, and $T/resources.ap_ for Robolectric.
set -e
T=$(realpath -m "${1:-target}")
rm -rf $T/aar $T/aar-classes; mkdir -p $T/aar $T/aar-classes $T/classes
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar); mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then (cd $T/aar-classes && jar xf "$j"); fi
  done
done
rm -rf $T/aar-classes/META-INF
cp -r $T/aar-classes/. $T/classes/
S=""; P=""
for d in $T/aar/*; do
  if [ -d "$d/res" ]; then S="$S -S $d/res"; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ]; then P="$P $pkg"; fi
done
P=$(echo $P | tr ' ' '\n' | sort -u | paste -sd: -)
A=""; if [ -d src/main/assets ]; then A="-A src/main/assets"; fi
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S $A \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$P"
