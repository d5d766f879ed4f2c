#!/usr/bin/env bash
# The progress figure: compiles every file under src/main/java (and stubs/java), whatever build-list.txt
# says, and prints javac's error count per file and in total. Usage: scripts/progress.sh [grep-pattern]
# (a pattern limits the per-file lines shown, not the total).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
if [ ! -s target/classpath.txt ] || [ ! -d target/aar ]; then
  mvn -q -DskipTests generate-sources dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >/dev/null
else
  bash scripts/prepare.sh --no-build-list >/dev/null   # remakes R from src/main/res
fi
mkdir -p target/progress; out=$(mktemp -d target/progress/run.XXXX)
{ find src/main/java stubs/java target/generated-sources/r -name '*.java'; } > "$out/files.txt"
javac -d "$out/classes" -nowarn -encoding UTF-8 -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW \
  -cp "target/aar-classes:$(cat target/classpath.txt)" @"$out/files.txt" > "$out/javac.log" 2>&1 || true
grep -oE '^[^ :]+\.java:[0-9]+: error' "$out/javac.log" | sed 's/:[0-9]*: error//' | sort | uniq -c | sort -rn > "$out/per-file.txt" || true
grep -E "${1:-.}" "$out/per-file.txt" || true
echo "files with errors: $(wc -l < "$out/per-file.txt") of $(grep -c . "$out/files.txt")"
echo "errors: $(grep -cE '^[^ :]+\.java:[0-9]+: error' "$out/javac.log" || true)"
echo "(full log: $out/javac.log)"
rm -rf "$out/classes"
