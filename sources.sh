#!/bin/sh
# Copies the sources that are in the build (src/main/java and stubs/, less the excluded paths
# given after the first two arguments) to <builddir>/src-in-build, where Kotlin and javac read them.
# usage: sources.sh <basedir> <builddir> [excluded path relative to src/main/java ...]
set -e
B=$1; T=$2; shift 2
O=$T/src-in-build; rm -rf "$O"; mkdir -p "$O"
cp -r "$B"/src/main/java/. "$O"/
if [ -d "$B/stubs" ]; then cp -r "$B"/stubs/. "$O"/; fi
for x in "$@"; do rm -rf "$O/$x"; done
