#!/bin/bash
# Stops WildFly (target/wildfly). PostgreSQL keeps running unless called with --all.
set -e
ROOT=$(cd "$(dirname "$0")/.." && pwd)
WF=$ROOT/target/wildfly
PIDFILE=$WF/wildfly.pid
if [ -f "$PIDFILE" ] && kill -0 "$(cat "$PIDFILE")" 2>/dev/null; then
  PID=$(cat "$PIDFILE")
  # The port offset bin/start.sh gave this WildFly (its command line), whatever BASIN_PORT_OFFSET is here
  OFFSET=$(tr '\0' '\n' <"/proc/$PID/cmdline" | sed -n 's/^-Djboss.socket.binding.port-offset=//p')
  "$WF/bin/jboss-cli.sh" -c --controller=localhost:$((9990 + ${OFFSET:-0})) ':shutdown' >/dev/null || kill "$PID"
  while kill -0 "$PID" 2>/dev/null; do sleep 1; done
  echo "WildFly stopped"
fi
rm -f "$PIDFILE"
# The Intralinks API stand-in that bin/start.sh started
[ ! -f "$ROOT/target/intralinks.pid" ] || kill "$(cat "$ROOT/target/intralinks.pid")" 2>/dev/null || true
rm -f "$ROOT/target/intralinks.pid"
if [ "$1" = --all ]; then
  # The central configuration server and reference-data stand-ins (bin/start.sh), shared by the instances.
  for STUB in /home/tsdata/central-stub/stub.pid /home/tsdata/refdata-stub.pid; do
    [ ! -f "$STUB" ] || { kill "$(cat "$STUB")" 2>/dev/null || true; rm -f "$STUB"; }
  done
  read -r PGV PGC _ < <(pg_lsclusters -h | head -1)
  ! pg_ctlcluster "$PGV" "$PGC" status >/dev/null || pg_ctlcluster "$PGV" "$PGC" stop
fi
