#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run in generate-sources):
#  1. unpack every AAR that maven-dependency-plugin copied to target/aars into target/aar/<name>/;
#  2. merge all their classes.jar and libs/*.jar into ONE jar, target/android-libs.jar (system-scope dependency);
#  3. compile the app's manifest and resources with Debian's aapt into target/resources.ap_, writing the R classes
#     of the library packages to target/generated-sources/r (the committed R.java files stay the only ones for
#     their packages) and checking that the committed ids match the table.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Packages whose R.java is committed: no generated copy for them.
COMMITTED_R="br.com.alvoto.coletor androidx.cardview androidx.test.core androidx.test.core.ktx"

mkdir -p $T/aar
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "../../../$aar")
    # aapt 10 does not read two aapt2-era idioms of library values files
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="\1"/>#g'
    fi
    touch "$dir/.unpacked"
  fi
done

# One jar with every AAR's classes (META-INF kept: *.kotlin_module files make the Kotlin top-level members visible)
stamp=$T/android-libs.stamp
if [ ! -f $stamp ] || [ -n "$(find $T/aar -name .unpacked -newer $stamp)" ]; then
  rm -rf $T/android-libs; mkdir -p $T/android-libs
  for jarfile in $T/aar/*/classes.jar $T/aar/*/libs/*.jar; do
    [ -f "$jarfile" ] || continue
    (cd $T/android-libs && jar xf "../../$jarfile")
  done
  rm -f $T/android-libs/META-INF/MANIFEST.MF
  jar cf $T/android-libs.jar -C $T/android-libs .
  touch $stamp
fi

# Resources
res_args=(-S src/main/res)
extra=()
for dir in $T/aar/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    case " $COMMITTED_R " in *" $pkg "*) ;; *) extra+=("$pkg") ;; esac
  fi
done
gen=$T/generated-sources/r
rm -rf $gen; mkdir -p $gen
extra_joined=$(IFS=:; echo "${extra[*]}")
aapt package -f --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  --min-sdk-version 21 --target-sdk-version 29 \
  "${res_args[@]}" -m -J $gen --extra-packages "$extra_joined" \
  -F $T/resources.ap_ --output-text-symbols $T
for pkg in $COMMITTED_R; do rm -f "$gen/${pkg//.//}/R.java"; done
if [ -f scripts/verificar-ids.py ]; then python3 scripts/verificar-ids.py $T/R.txt; fi

# Dagger (kapt) reads the sources without the committed DaggerAppComponent: it writes that class itself, and the
# committed one stays the program's component (the regenerated copy is dropped before compiling, see pom.xml).
rm -rf $T/kapt-src; cp -al src/main/java $T/kapt-src 2>/dev/null || cp -a src/main/java $T/kapt-src
rm -f $T/kapt-src/br/com/alvoto/coletor/config/di/DaggerAppComponent.java
