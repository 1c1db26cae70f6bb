#!/bin/bash
# Android resource step of `mvn test`, run by exec-maven-plugin in process-sources, after
# maven-dependency-plugin wrote the AAR dependencies' paths to target/aars.txt (':'-separated,
# in Maven's resolution order: a library before its dependencies).
#  1. unpacks each AAR to target/aar/N-name and unzips its classes.jar into target/classes,
#     which is on both the compile and the test class path
#  2. aapt (v1) merges src/main/res with every AAR's res/ (leftmost -S wins) into
#     target/resources.ap_ and writes R.java for the app and for each AAR whose classes use their own R
#  3. compiles those R.java into target/classes
set -eu
cd "$(dirname "$0")/../.."
T=target res=(-S src/main/res) pkgs=() i=0
mkdir -p $T/aar $T/classes
IFS=: read -ra aars < $T/aars.txt || true
for aar in "${aars[@]}"; do
  d=$T/aar/$((i += 1))-$(basename "$aar" .aar)
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d $T/classes
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if unzip -p "$d/classes.jar" | grep -aq "${pkg//.//}/R\\$"; then pkgs+=("$pkg"); fi
done
rm -rf $T/r && mkdir -p $T/r
set -x
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/r -F $T/resources.ap_
javac -nowarn --release 8 -d $T/classes $(find $T/r -name R.java)
