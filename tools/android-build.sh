#!/bin/sh
# Android part of the build, run by Maven (exec-maven-plugin) in generate-sources:
#  1. unpacks the support library AARs that Maven copied to target/aar-main and target/aar-test,
#     their classes going to target/classes (target/test-classes for test-only AARs);
#  2. packs the study plug-in's resources (002_mobile) into target/assets/lib_study.apk;
#  3. runs aapt on the host's manifest and resources (plus each AAR's res), generating R for the host
#     package and, with --extra-packages, for every other package whose R the code imports;
#  4. writes com/android/tools/test_config.properties, by which Robolectric finds the app.
set -e
ROOT=$(cd "$(dirname "$0")/.." && pwd)
T="$ROOT/target"
FW=/usr/share/android-framework-res/framework-res.apk
HOST="$ROOT/001_com/src/main"
PLUGIN="$ROOT/002_mobile/src/main"
command -v aapt >/dev/null && command -v aapt2 >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/assets"
RES_ARGS=""
PACKAGES="com.mivaro.fundunfreeze:com.mivaro.mobile:com.mivaro.mobile.advancedauth:com.mivaro.mobile.epa.fingerprintsdk:com.mivaro.mobile.epa.kits:com.mivaro.mobile.epa.paypwdmanager:com.mivaro.mobile.login:com.mivaro.mobile.paysdk:com.mivaro.mobile.paysdk.kernel:com.mivaro.mobile.paysdk.pay:com.mivaro.mobile.rechargepaysdk.pay:com.mivaro.mobile.transfersdk.pay:com.mivaro.service.ebuy:com.mivaro.mobile.common:com.mivaro.mobile.lsy.login:com.zalnera"
for kind in main test; do
    for a in "$T/aar-$kind"/*.aar; do
        [ -f "$a" ] || continue
        d="$T/aar/$(basename "$a" .aar)"
        if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
            rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
        fi
        out="$T/classes"; [ "$kind" = test ] && out="$T/test-classes"
        for j in "$d/classes.jar" "$d"/libs/*.jar; do
            # exit 11: an empty jar (support-v4 only bundles the others)
            [ -f "$j" ] && { unzip -qq -o "$j" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; }
        done
        if [ "$kind" = main ]; then
            [ -d "$d/res" ] && RES_ARGS="$RES_ARGS -S $d/res"
            p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
            [ -n "$p" ] && PACKAGES="$PACKAGES:$p"
        fi
    done
done

# The study plug-in: its own resources, packed without R (its R.java is given). aapt2, because the
# ids that R.java and res/values/public.xml pin put anim before attr, which aapt refuses.
rm -rf "$T/assets/lib_study.apk" "$T/study-res"; mkdir -p "$T/study-res"
aapt2 compile --dir "$PLUGIN/res" -o "$T/study-res/res.zip"
aapt2 link -o "$T/assets/lib_study.apk" -I "$FW" --manifest "$PLUGIN/AndroidManifest.xml" "$T/study-res/res.zip"
[ -d "$HOST/assets" ] && cp -R "$HOST/assets/." "$T/assets/"

# The host: R for every package, and the resource apk that Robolectric loads.
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M "$HOST/AndroidManifest.xml" \
    -S "$HOST/res" $RES_ARGS -A "$T/assets" -I "$FW" -F "$T/resources.ap_" --extra-packages "$PACKAGES"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$HOST/AndroidManifest.xml
android_merged_resources=$HOST/res
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.mivaro.mobile.pscassistant
PROPS
