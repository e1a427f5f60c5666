#!/usr/bin/env bash
# Copies src/main/java to target/app-src, leaving out every path that kept-out.txt lists
# (first-commit files that are not built: see the README). Both kotlinc and javac compile
# target/app-src. Run by exec-maven-plugin in generate-sources. With APP_SOURCES_ALL=1 the
# "not built yet" lines are ignored, so parts still coming in are compiled too (to see their errors).
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=target/app-src
rm -rf "$OUT"; mkdir -p target
cp -r src/main/java "$OUT"
grep -v -e '^\s*#' -e '^\s*$' kept-out.txt | { if [ -n "${APP_SOURCES_ALL:-}" ]; then grep -v 'not built yet'; else cat; fi; } | awk '{print $1}' | while read -r p; do
  [ -e "src/main/java/$p" ] || { echo "app-sources: kept-out.txt names $p, which is not in src/main/java" >&2; exit 1; }
  rm -rf "${OUT:?}/$p"
done
