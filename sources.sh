#!/bin/sh
# Copies the sources that are in the build (src/main/java and stubs/) to <builddir>/src-in-build,
# where Kotlin and javac read them.
# usage: sources.sh <basedir> <builddir>
set -e
B=$1; T=$2
O=$T/src-in-build; rm -rf "$O"; mkdir -p "$O"
cp -r "$B"/src/main/java/. "$O"/
if [ -d "$B/stubs" ]; then cp -r "$B"/stubs/. "$O"/; fi
