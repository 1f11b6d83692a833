#!/bin/sh
# Unpacks the AARs that maven-dependency-plugin copied into target/aar (target/aar-test: test only),
# puts their classes on the class path (target/classes resp. target/test-classes), compiles app and
# library resources with Debian's aapt (v1) into R.java files and target/resources.ap_, and writes
# the test_config.properties that Robolectric reads.   usage: android-res.sh <basedir> <builddir>
set -e
B=$1; T=$2; FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then
  apt-get install -y -q aapt android-framework-res || { apt-get update -q && apt-get install -y -q aapt android-framework-res; }
fi
G=$T/generated-sources/r; rm -rf "$G" "$T/aar-x"; mkdir -p "$G" "$T/classes" "$T/test-classes/com/android/tools"
RES=""; PKGS=""
for f in "$T"/aar/*.aar "$T"/aar-test/*.aar; do
  [ -f "$f" ] || continue
  case $f in "$T"/aar-test/*) OUT=$T/test-classes;; *) OUT=$T/classes;; esac
  d=$T/aar-x/$(basename "$f" .aar); mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  case $f in *expandablerecyclerview*)
    # built against the old support library: move its references to AndroidX
    printf 'rule android.support.v7.widget.RecyclerView** androidx.recyclerview.widget.RecyclerView@1\nrule android.support.annotation.** androidx.annotation.@1\n' > "$d/rules.txt"
    java -cp "$(echo "$T"/tools/*.jar | tr ' ' ':')" org.pantsbuild.jarjar.Main process "$d/rules.txt" "$d/classes.jar" "$d/classes-x.jar"
    mv "$d/classes-x.jar" "$d/classes.jar";;
  esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$OUT"; fi; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt1 fix-ups: <id name="x"/> is aapt2-only syntax; aapt1 rejects a format on a framework attr.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    RES="$RES -S $d/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
  fi
done
APPRES=""; if [ -d "$B/src/main/res" ]; then APPRES="-S $B/src/main/res"; fi
# aapt1 rejects forward references (@id/x before the @+id/x in the same layout): declare every id up front.
mkdir -p "$T/aar-x/ids/res/values"
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_.]+' $(echo "$APPRES $RES" | sed 's/-S //g') | sort -u |
  sed 's|@+id/\(.*\)|<item type="id" name="\1"/>|'; echo '</resources>'; } > "$T/aar-x/ids/res/values/ids.xml"
RES="$RES -S $T/aar-x/ids/res"
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" $APPRES $RES \
  -I $FW --extra-packages "${PKGS#:}" -J "$G" -F "$T/resources.ap_"
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -n1)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$B/src/main/AndroidManifest.xml" "$T/resources.ap_" "$PKG" > "$T/test-classes/com/android/tools/test_config.properties"
