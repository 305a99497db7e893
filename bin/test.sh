#!/bin/bash
# Builds the program and runs every test: the unit tests and the first commit's own suites
# (mvn package), then the job tests (*IT) through the program, started with bin/start.sh.
set -e
ROOT=$(cd "$(dirname "$0")/.." && pwd)
cd "$ROOT"
mvn -B -ntp package
# The job tests run on a database of their own, made afresh from db/schema.sql.
export BASIN_DB=${BASIN_DB:-tsdata_test}
BASIN_FRESH_DB=1 bin/start.sh
trap "$ROOT/bin/stop.sh" EXIT
mvn -B -ntp failsafe:integration-test failsafe:verify
