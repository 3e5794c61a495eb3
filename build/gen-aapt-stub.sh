#!/bin/bash
# Writes OUT/res/values/public.xml: public "android" resources present in android-all (API 35)
# but absent from Debian's framework-res.apk (API 29), with their real ids, so that aapt v1 can
# link AARs that name them (android:lStar, @android:color/system_*...).
# usage: gen-aapt-stub.sh path/to/android-all-15-robolectric-14663667-2.jar OUT (also writes OUT/AndroidManifest.xml)
set -euo pipefail
JAR=$1; OUT=$2; FW=/usr/share/android-framework-res/framework-res.apk
[ -s "$OUT/res/values/public.xml" ] && exit 0
mkdir -p "$OUT/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$OUT/AndroidManifest.xml"
T=$(mktemp -d); trap 'rm -rf "$T"' EXIT
(cd "$T" && unzip -q -o "$JAR" 'android/R$*.class')
aapt d resources "$FW" 2>/dev/null | grep -E '^ +spec resource 0x01' | grep -E 'flags=0x[4-7]' \
  | sed -E 's/.*android:([a-z]+)\/([^:]+):.*/\1 \2/; s/\./_/g' | sort -u > "$T/old"
for t in attr color string id bool dimen drawable array style; do
  javap -constants -cp "$T" "android.R\$$t" | sed -nE "s/.* static final int ([A-Za-z0-9_]+) = (-?[0-9]+);/$t \1 \2/p"
done | awk 'NR==FNR{have[$1" "$2]=1; next} !(($1" "$2) in have)' "$T/old" - | {
  echo '<resources>'
  while read -r t n v; do
    id=$(printf '0x%08x' "$v"); name=$n
    case $t in
      attr)     echo "  <attr name=\"$n\"/>";;
      color)    echo "  <color name=\"$n\">#00000000</color>";;
      string)   echo "  <string name=\"$n\"></string>";;
      id)       echo "  <item type=\"id\" name=\"$n\"/>";;
      bool)     echo "  <bool name=\"$n\">false</bool>";;
      dimen)    echo "  <dimen name=\"$n\">0dp</dimen>";;
      drawable) echo "  <drawable name=\"$n\">#00000000</drawable>";;
      array)    echo "  <array name=\"$n\"/>";;
      style)    name=${n//_/.}; echo "  <style name=\"$name\" parent=\"\"/>";;
    esac
    echo "  <public type=\"$t\" name=\"$name\" id=\"$id\"/>"
  done
  echo '</resources>'
} > "$OUT/res/values/public.xml.tmp"
mv "$OUT/res/values/public.xml.tmp" "$OUT/res/values/public.xml"
