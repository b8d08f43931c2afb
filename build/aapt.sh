#!/usr/bin/env bash
# Compiles the app's, the stand-ins' and the AARs' resources into one table with Debian's aapt, and
# writes an R.java for the app, the library module and each AAR package. The first commit's
# hand-written com/*/R$layout, R$string, R$xml and R$plurals files stay: the nested classes they
# already are get dropped from the generated R.java (javac refuses two classes with one name).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}; mkdir -p "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
S=(-S src/main/res); [ -d stubs/res ] && S+=(-S stubs/res)
P=(com.dallevan.lib com.kc.openset com.hz.aliyun)
for a in "$T"/aar/*.aar; do
  d=${a%.aar}; [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$a" -d "$d"; }
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
  # aapt 1 reads <item type="id"> where newer AARs write <id>
  [ -d "$d/res" ] && { sed -i 's|<id name=\("[^"]*"\) */>|<item type="id" name=\1/>|g' "$d"/res/values*/*.xml 2>/dev/null || true; S+=(-S "$d/res"); }
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && P+=("$p")
done
R=$T/generated-sources/r
aapt package -f -m --auto-add-overlay -J "$R" -M src/main/AndroidManifest.xml "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${P[*]}")"
for f in src/main/java/com/*/*/R\$*.java src/main/java/com/*/R\$*.java; do
  [ -f "$f" ] || continue
  pkg=$(dirname "${f#src/main/java/}"); n=$(basename "$f" .java); n=${n#R\$}
  awk -v n="$n" '$0 ~ "^    public static final class " n " \\{" {s=1; next} s && $0 == "    }" {s=0; next} !s' \
    "$R/$pkg/R.java" > "$R/$pkg/R.java.tmp" && mv "$R/$pkg/R.java.tmp" "$R/$pkg/R.java"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=com.mm.qtmovie
EOP
