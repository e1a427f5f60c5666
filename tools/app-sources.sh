#!/usr/bin/env bash
# Copies src/main/java to target/app-src, leaving out every path that the README's list "Files kept
# out of the build" names (lines "- `path`: reason"; first-commit files that are not built). Both
# kotlinc and javac compile target/app-src. Run by exec-maven-plugin in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=target/app-src
rm -rf "$OUT"; mkdir -p target
cp -r src/main/java "$OUT"
sed -n '/^## Files kept out of the build/,/^## [^F]/p' README.md | sed -n 's/^- `\([^`]*\)`.*/\1/p' | while read -r p; do
  [ -e "src/main/java/$p" ] || { echo "app-sources: the README's kept-out list names $p, which is not in src/main/java" >&2; exit 1; }
  rm -rf "${OUT:?}/$p"
done
