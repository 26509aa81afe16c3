#!/usr/bin/env bash
# Lays out the sources that the build compiles: every .kt/.java file of src/main/java and stubs/
# except those named in BUILD_EXCLUDED (paths relative to those folders; a path ending in '/'
# leaves out a whole folder), as symbolic links under <build-dir>/src-build.
#   bash tools/sources.sh <basedir> <build-dir>
set -euo pipefail
BASE=$(cd "$1" && pwd)
OUT=$2/src-build
rm -rf "$OUT"; mkdir -p "$OUT"
read -r -a EXCLUDED <<< "$(echo ${BUILD_EXCLUDED:-})"
left_out() {
  local e
  for e in "${EXCLUDED[@]}"; do
    case "$e" in
      */) [[ "$1" == "$e"* ]] && return 0 ;;
      *) [[ "$1" == "$e" ]] && return 0 ;;
    esac
  done
  return 1
}
n=0; x=0
for root in "$BASE/src/main/java" "$BASE/stubs"; do
  [ -d "$root" ] || continue
  while IFS= read -r f; do
    if left_out "$f"; then x=$((x+1)); continue; fi
    mkdir -p "$OUT/$(dirname "$f")"
    ln -s "$root/$f" "$OUT/$f"
    n=$((n+1))
  done < <(cd "$root" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort)
done
echo "sources: $n compiled, $x left out"
