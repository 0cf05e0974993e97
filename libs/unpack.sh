#!/usr/bin/env bash
# Unpacks each copied AAR: its res and manifest into target/aar/NAME (read by aapt in app/),
# its classes.jar and libs/*.jar into target/classes (the class path of the modules after it).
set -e
cd target
mkdir -p aar classes
for f in aars/*.aar; do
  name=$(basename "$f" .aar)
  [ -f "aar/$name/.done" ] && continue
  rm -rf "aar/$name"; mkdir -p "aar/$name"
  unzip -q -o "$f" -d "aar/$name"
  for j in "aar/$name/classes.jar" aar/"$name"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'
  done
  touch "aar/$name/.done"
done
