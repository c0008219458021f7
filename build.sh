#!/usr/bin/env bash
# Builds the app and runs its tests: `bash build.sh` (extra arguments go to Maven in place of `test`).
# Maven puts no AAR on a class path and has no aapt step, so this does both first: it fetches and unpacks
# the AARs named in pom.xml, makes R and target/app-res.apk with Debian's aapt (apt-get install aapt
# android-framework-res) from the app's res and every library's res, and merges the AARs' classes
# into target/aar-classes.jar. aapt 10 rejects three newer constructs in the libraries' res, which
# are rewritten in a copy first.
set -euo pipefail
cd "$(dirname "$0")"
T=target
mvn -B -q dependency:copy@aars
rm -rf "$T/aar-res" "$T/aar-classes" "$T/gen"
mkdir -p "$T/aar-res" "$T/aar-classes" "$T/gen"
RES=() PKGS=()
for d in "$T"/aars/*/; do
    name=$(basename "$d")
    (cd "$d" && jar xf ./*.aar)
    for jar in "$d"classes.jar "$d"libs/*.jar; do
        [ -f "$jar" ] && (cd "$T/aar-classes" && jar xf "../../$jar")
    done
    [ -d "$d/res" ] || continue
    cp -r "$d/res" "$T/aar-res/$name"
    find "$T/aar-res/$name" -path '*/values*/*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" \(name="android:\)#<attr \1#g' {} +
    find "$T/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$T/aar-res/$name")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
rm -rf "$T/aar-classes/META-INF"
(cd "$T/aar-classes" && jar cf ../aar-classes.jar .)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J "$T/gen" -F "$T/app-res.apk"
mvn -B "${@:-test}"
