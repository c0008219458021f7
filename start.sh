#!/usr/bin/env bash
# Starts the app as its users do, with Robolectric as the host: `bash start.sh [catalogue.json]`.
# It starts the content server stand-in on loopback with the catalogue (default: the sample),
# launches Splash, lets it sync, prints the home screen and writes PNGs into target/screens.
set -euo pipefail
cd "$(dirname "$0")"
catalogue=$(realpath "${1:-stubs/server/sample-catalogue.json}")
bash build.sh -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dcatalogue="$catalogue" \
    -Dsurefire.useFile=false -DtrimStackTrace=false
