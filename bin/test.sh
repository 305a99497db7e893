#!/bin/bash
# Builds the program and runs every test: the unit tests and the first commit's own suites
# (mvn package), then the job tests (*IT) through the program, started with bin/start.sh.
set -e
ROOT=$(cd "$(dirname "$0")/.." && pwd)
cd "$ROOT"
mvn -B -ntp package
# The job tests run on a database of their own, made afresh from db/schema.sql.
export BASIN_DB=${BASIN_DB:-tsdata_test}
# StreetEvents fetches its feed only from 08:30 to 08:59 server time (StreetEventsRunner), so the
# server runs in the time zone where it is 08:30 now.
read -r H MIN < <(date -u '+%H %M')
M=$(( (510 - 10#$H * 60 - 10#$MIN + 2160) % 1440 - 720 ))
export BASIN_TZ=$(printf 'GMT%s%02d:%02d' "$([ $M -lt 0 ] && echo - || echo +)" $(( ${M#-} / 60 )) $(( ${M#-} % 60 )))
# A server already running from this tree would keep its own database and time zone: stop it first.
trap "$ROOT/bin/stop.sh" EXIT
bin/stop.sh
BASIN_FRESH_DB=1 bin/start.sh
mvn -B -ntp failsafe:integration-test failsafe:verify
