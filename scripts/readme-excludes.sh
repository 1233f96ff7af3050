#!/usr/bin/env bash
# Prints the README's list of left-out files, one folder a line, from build-excludes.txt.
cd "$(dirname "$0")/.."
grep -v '^#' build-excludes.txt | awk -F/ '{f=$NF; NF--; d=(NF?$0:"."); a[d]=a[d] (a[d]?", ":"") f} END {for (d in a) print "- `" d "/`: " a[d]}' OFS=/ | sort
