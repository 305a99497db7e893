#!/bin/bash
# Starts the program: PostgreSQL with the tsdata database, /home/tsdata, and WildFly 26 (unpacked
# into target/wildfly and configured by etc/wildfly/configure.cli) with target/basin.ear deployed.
# Safe to run again: a running WildFly only redeploys the EAR if it changed. Stop with bin/stop.sh.
set -e
ROOT=$(cd "$(dirname "$0")/.." && pwd)
EAR=${EAR:-$ROOT/target/basin.ear}
WF=$ROOT/target/wildfly
CLI=$WF/bin/jboss-cli.sh
M2=${M2_REPO:-$HOME/.m2/repository}
# A second instance beside the first (a developer's work tree): its own database and ports.
DB=${BASIN_DB:-tsdata}
OFFSET=${BASIN_PORT_OFFSET:-0}
# The server's time zone (the JVM's user.timezone, e.g. GMT+08:30); the machine's when unset.
TZ_OPT=${BASIN_TZ:+-Duser.timezone=$BASIN_TZ}
[ -f "$EAR" ] || { echo "No $EAR: build it with mvn package" >&2; exit 1; }
listening() { (exec 3<>"/dev/tcp/$1/$2") 2>/dev/null; }

# 1. PostgreSQL, role and database tsdata, schema on an empty database
command -v pg_ctlcluster >/dev/null || { apt-get update -q && apt-get install -y -q postgresql; }
read -r PGV PGC _ < <(pg_lsclusters -h | head -1)
pg_ctlcluster "$PGV" "$PGC" status >/dev/null || pg_ctlcluster "$PGV" "$PGC" start
sql() { runuser -u postgres -- psql -qtAX -v ON_ERROR_STOP=1 "$@"; }
[ "$(sql -c "select 1 from pg_roles where rolname='tsdata'")" = 1 ] || sql -c "create role tsdata login password 'tsdata'"
[ -z "$BASIN_FRESH_DB" ] || sql -c "drop database if exists $DB"
[ "$(sql -c "select 1 from pg_database where datname='$DB'")" = 1 ] || sql -c "create database $DB owner tsdata"
if [ -f "$ROOT/db/schema.sql" ] && [ "$(sql -d "$DB" -c "select count(*) from pg_tables where schemaname='public'")" = 0 ]; then
  echo "Loading db/schema.sql"
  PGPASSWORD=tsdata psql -h localhost -U tsdata -d "$DB" -q -v ON_ERROR_STOP=1 -f "$ROOT/db/schema.sql"
fi

# SMTP on localhost:25 (Debian's postfix): every message, whatever its address, is kept in the
# local mailbox /var/mail/root, where a test can read it.
if command -v postconf >/dev/null; then
  echo '/.*/ root' >/etc/postfix/catchall
  postconf -e inet_interfaces=loopback-only 'virtual_alias_maps=regexp:/etc/postfix/catchall'
  postfix status >/dev/null 2>&1 && postfix reload >/dev/null 2>&1 || postfix start >/dev/null 2>&1
fi
# fetchmail (Debian's package): the e-mail spooler's JMX operations write /etc/fetchmailrc and run
# /etc/init.d/fetchmail, which starts the daemon only when allowed here.
[ ! -f /etc/default/fetchmail ] || sed -i 's/^START_DAEMON=.*/START_DAEMON=yes/' /etc/default/fetchmail

# FTP server of the Morgan Stanley RiXML and StreetEvents feeds: Debian's vsftpd on localhost:21
# (etc/vsftpd/vsftpd.conf), one for every instance; the feeds log in as basinftp.
if command -v vsftpd >/dev/null && ! listening 127.0.0.1 21; then
  id basinftp >/dev/null 2>&1 || useradd -m -s /bin/bash basinftp
  echo 'basinftp:basinftp-1' | chpasswd
  runuser -u basinftp -- mkdir -p /home/basinftp/morganstanley /home/basinftp/streetevents
  mkdir -p /var/run/vsftpd/empty
  vsftpd "$ROOT/etc/vsftpd/vsftpd.conf"
fi

# 2. Data files: the repo's tsdata/ (newer files win) and the folders the code writes to
mkdir -p /home/tsdata/{cache/notif,clogup,delta/temp,delta/production,delta/archives,emailspoolerng,etc,hex} \
  /home/tsdata/{icons/default,icons/extend,rixml/morganstanley,rules/repository,rules/configuration} \
  /home/tsdata/{pichola/awaitingconfstore,pichola/incoming,pichola/outgoing,pichola/persistent_queue} \
  /home/tsdata/{scripts/python,search/index,search/txtxt,tsversions} /home/tsuploads/portfolio/{current,previous}
[ ! -d "$ROOT/tsdata" ] || cp -r -u "$ROOT/tsdata/." /home/tsdata/
# The search indexer's /home/tsdata/bin/textextraction.sh runs TextExtraction with the jars in
# /home/tsdata/lib: the program's classes, POI 3.2 with its scratchpad, htmlparser.
mkdir -p /home/tsdata/lib && cp -u "$ROOT/target/rms.jar" "$ROOT"/target/ear/lib/{poi,poi-scratchpad}-3.2-FINAL.jar \
  "$ROOT"/target/ear/lib/{htmlparser,htmllexer}-2.1.jar /home/tsdata/lib/

# The file store's folders hex/<x>/<xy>, which code copying straight into the store (the e-mail
# spooler's Pipeline) expects to exist.
for x in 0 1 2 3 4 5 6 7 8 9 a b c d e f; do mkdir -p "/home/tsdata/hex/$x/$x"{0,1,2,3,4,5,6,7,8,9,a,b,c,d,e,f}; done

# Stand-in (stubs/refdata) for the web site that refdata.ReferenceDataScraper scrapes: localhost:8599.
listening 127.0.0.1 8599 || { nohup python3 "$ROOT/stubs/refdata/server.py" 8599 >/dev/null 2>&1 & echo $! >/home/tsdata/refdata-stub.pid; }

# FtpLogin hands out the first line of etc/tsdata-pword.txt, an 8-character password made here once.
[ -s /home/tsdata/etc/tsdata-pword.txt ] || { tr -dc 'A-Za-z0-9' </dev/urandom | head -c 8; echo; } >/home/tsdata/etc/tsdata-pword.txt

# 3./4. WildFly unpacked and configured, again whenever configure.cli changes
if [ ! -f "$WF/.configured" ] || [ "$ROOT/etc/wildfly/configure.cli" -nt "$WF/.configured" ]; then
  [ ! -d "$WF" ] || "$ROOT/bin/stop.sh"
  ZIP=$M2/org/wildfly/wildfly-dist/26.1.3.Final/wildfly-dist-26.1.3.Final.zip
  PGJAR=$M2/org/postgresql/postgresql/42.7.13/postgresql-42.7.13.jar
  [ -f "$ZIP" ] || mvn -q dependency:get -Dartifact=org.wildfly:wildfly-dist:26.1.3.Final:zip
  [ -f "$PGJAR" ] || mvn -q dependency:get -Dartifact=org.postgresql:postgresql:42.7.13
  command -v unzip >/dev/null || { apt-get update -q && apt-get install -y -q unzip; }
  rm -rf "$WF" "$ROOT/target/wildfly-26.1.3.Final"
  unzip -q "$ZIP" -d "$ROOT/target" && mv "$ROOT/target/wildfly-26.1.3.Final" "$WF"
  # Castor's default serializer is the JDK's internal Xerces.
  echo 'JAVA_OPTS="$JAVA_OPTS --add-exports java.xml/com.sun.org.apache.xml.internal.serialize=ALL-UNNAMED"' \
    >>"$WF/bin/standalone.conf"
  "$CLI" -Dpgjar="$PGJAR" --file="$ROOT/etc/wildfly/configure.cli" >/dev/null
  # Application user (role guest) for JMS clients over http-remoting, e.g. the ETL job test.
  "$WF/bin/add-user.sh" -a -s -u basin-jms -p 'basin-jms-1' -g guest
  touch "$WF/.configured"
fi

# Intralinks API stand-in (stubs/intralinks) on localhost:6300+offset: its exchanges are the folders
# under /home/tsdata/intralinks. An Intralinks ETL task names it as its Server, with this user.
IL_PID=$ROOT/target/intralinks.pid
if ! { [ -f "$IL_PID" ] && kill -0 "$(cat "$IL_PID")" 2>/dev/null; }; then
  mkdir -p "$ROOT/target" /home/tsdata/intralinks
  nohup python3 "$ROOT/stubs/intralinks/intralinks.py" $((6300 + OFFSET)) /home/tsdata/intralinks basin@localhost intralinks local-api-key \
    >"$ROOT/target/intralinks.log" 2>&1 &
  echo $! >"$IL_PID"
fi

# Central configuration server: the stand-in stubs/central/CentralStub.java (HTTPS on localhost:7443,
# one for every instance; /home/tsdata/CentralConfig.xml points at it). SSLCertificatesService
# makes <server home>/conf/central.truststore, which trusts its certificate, the JVM's trust store.
CENTRAL_PORT=7443
if ! listening localhost $CENTRAL_PORT; then
  mkdir -p /home/tsdata/central-stub/archives /home/tsdata/central-stub/websites
  [ -f "$ROOT/target/central-stub.p12" ] || keytool -genkeypair -alias central -keyalg RSA -validity 3650 \
    -dname CN=localhost -ext san=dns:localhost -storetype PKCS12 -keystore "$ROOT/target/central-stub.p12" \
    -storepass central-stub -keypass central-stub >/dev/null 2>&1
  nohup java "$ROOT/stubs/central/CentralStub.java" $CENTRAL_PORT /home/tsdata/central-stub \
    "$ROOT/target/central-stub.p12" central-stub >"$ROOT/target/central-stub.log" 2>&1 &
  echo $! >/home/tsdata/central-stub/stub.pid
  for i in $(seq 30); do listening localhost $CENTRAL_PORT && break; sleep 1; done
fi
mkdir -p "$WF/standalone/conf"
keytool -printcert -sslserver localhost:$CENTRAL_PORT -rfc >"$WF/standalone/conf/central.pem"
rm -f "$WF/standalone/conf/central.truststore"
keytool -importcert -noprompt -alias central -file "$WF/standalone/conf/central.pem" -storetype PKCS12 \
  -keystore "$WF/standalone/conf/central.truststore" -storepass TRUSTSTORE_PASSWORD_PLACEHOLDER >/dev/null

# 5. The EAR into the deployment scanner's folder, WildFly in the background, wait for the marker
LOG=$WF/standalone/log/server.log
DEP=$WF/standalone/deployments
PIDFILE=$WF/wildfly.pid
RUNNING=$([ -f "$PIDFILE" ] && kill -0 "$(cat "$PIDFILE")" 2>/dev/null && echo yes || true)
if [ -z "$RUNNING" ] || ! cmp -s "$EAR" "$DEP/basin.ear"; then
  cp "$EAR" "$DEP/.basin.ear.part"
  rm -f "$DEP"/basin.ear.*
  mv "$DEP/.basin.ear.part" "$DEP/basin.ear"
fi
if [ -z "$RUNNING" ]; then
  echo "Starting WildFly (log: $LOG)"
  LAUNCH_JBOSS_IN_BACKGROUND=1 JBOSS_PIDFILE=$PIDFILE JDK_JAVA_OPTIONS=$TZ_OPT \
    nohup "$WF/bin/standalone.sh" -c standalone-full.xml -Djboss.socket.binding.port-offset="$OFFSET" -Ddb="$DB" >"$WF/console.log" 2>&1 &
fi
echo "Waiting for basin.ear"
until [ -f "$DEP/basin.ear.deployed" ] || [ -f "$DEP/basin.ear.failed" ]; do
  [ -n "$RUNNING" ] || kill -0 $! 2>/dev/null || { echo "WildFly exited; see $WF/console.log" >&2; exit 1; }
  sleep 1
done
[ ! -f "$DEP/basin.ear.failed" ] || { cat "$DEP/basin.ear.failed" >&2; echo; echo "basin.ear failed; see $LOG" >&2; exit 1; }
echo "basin.ear is up: http://localhost:$((8080 + OFFSET))/svc/<WS_NAME>?wsdl (log: $LOG)"
