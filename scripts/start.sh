#!/usr/bin/env bash
# Starts the client on this machine, in three steps:
#   1. the local database (DB_TYPE 0, PostgreSQL named after HOME of Setting.xml): scripts/db-setup.sh;
#   2. the stand-in application server (stubs/: com.bririren.ap.standin.EpbApStandIn) at the
#      address of ap.properties, on localhost, and the FTP server of the attachments and pictures
#      (scripts/ftp-server.sh, localhost port 2121 as the seed's FTP settings say, its files in
#      ftp/ beside Setting.xml); they are stopped when the shell ends;
#   3. the shell, com.bririren.xposshell.Main, in the launch folder launch/epb/shell (Setting.xml and
#      DB_TYPE.xml in launch/epb, NETWORK.xml in launch/); under Xvfb when there is no display
#      (Debian's xvfb is installed if missing).
# Log in as ADMIN, password admin (src/main/resources/db/seed.sql).
#
# Usage: scripts/start.sh
#   EPB_CLASSPATH  the classes and libraries to run with; default: target/classes of `mvn compile`
#                  (built here when missing) and the pom's dependencies
#   EPB_LAUNCH_DIR the folder the shell runs in; default: launch/epb/shell of the project
#   DISPLAY        the X display to show the shell on; unset: a virtual one (Xvfb :99, or
#                  $EPB_XVFB_DISPLAY)
set -euo pipefail

ROOT="$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)"
LAUNCH_DIR="$(cd "${EPB_LAUNCH_DIR:-$ROOT/launch/epb/shell}" && pwd)"
HOME_DIR="$(dirname "$LAUNCH_DIR")"
LOG_DIR="$LAUNCH_DIR/log"
mkdir -p "$LOG_DIR"

as_root() { if [ "$(id -u)" -eq 0 ]; then "$@"; else sudo "$@"; fi; }

# --- 1. the database, named after HOME of the launch folder's Setting.xml
EPB_SETTING_XML="$HOME_DIR/Setting.xml" "$ROOT/scripts/db-setup.sh"

# --- the classpath
if [ -z "${EPB_CLASSPATH:-}" ]; then
  if [ ! -d "$ROOT/target/classes/com/bririren/xposshell" ]; then
    echo "start: compiling (mvn compile)"
    (cd "$ROOT" && mvn -q -B compile)
  fi
  if [ ! -s "$ROOT/target/classpath.txt" ] || [ "$ROOT/pom.xml" -nt "$ROOT/target/classpath.txt" ]; then
    (cd "$ROOT" && mvn -q -B dependency:build-classpath -Dmdep.outputFile="$ROOT/target/classpath.txt")
  fi
  EPB_CLASSPATH="$ROOT/target/classes:$(cat "$ROOT/target/classpath.txt")"
fi

# --- 2. the stand-in application server, at the address of ap.properties (localhost)
wsdl="$(sed -n 's/^[[:space:]]*wsdl[[:space:]]*=[[:space:]]*//p' "$LAUNCH_DIR/ap.properties" | tail -n 1)"
hostport="$(echo "$wsdl" | sed -E 's#^[a-z]+://([^/]+)/.*#\1#')"
port="${hostport##*:}"
server_pid=""
ftp_pid=""
xvfb_pid=""
cleanup() {
  if [ -n "$server_pid" ]; then kill "$server_pid" 2>/dev/null || true; fi
  if [ -n "$ftp_pid" ]; then kill "$ftp_pid" 2>/dev/null || true; fi
  if [ -n "$xvfb_pid" ]; then kill "$xvfb_pid" 2>/dev/null || true; fi
}
trap cleanup EXIT
echo "start: stand-in application server at $wsdl (log: $LOG_DIR/standin.log)"
# commons-logging's own simple log (warnings and errors on the console, so in standin.log), not the
# Log4j 2 API on the classpath, which has no implementation here and says so at each start.
(cd "$LAUNCH_DIR" && exec java -Dorg.apache.commons.logging.LogFactory=org.apache.commons.logging.impl.LogFactoryImpl \
  -Dorg.apache.commons.logging.Log=org.apache.commons.logging.impl.SimpleLog \
  -cp "$EPB_CLASSPATH" com.bririren.ap.standin.EpbApStandIn "$LAUNCH_DIR") \
  > "$LOG_DIR/standin.log" 2>&1 &
server_pid=$!
for _ in $(seq 1 60); do
  if (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; then break; fi
  if ! kill -0 "$server_pid" 2>/dev/null; then
    echo "start: the stand-in server did not start, see $LOG_DIR/standin.log" >&2
    exit 1
  fi
  sleep 1
done

echo "start: FTP server on localhost port 2121, files in $HOME_DIR/ftp (log: $LOG_DIR/ftp.log)"
"$ROOT/scripts/ftp-server.sh" "$HOME_DIR/ftp" 2121 > "$LOG_DIR/ftp.log" 2>&1 &
ftp_pid=$!

# --- a display: the current one, else a virtual one
if [ -z "${DISPLAY:-}" ]; then
  if ! command -v Xvfb >/dev/null 2>&1; then
    echo "start: installing xvfb"
    as_root apt-get update -q
    as_root env DEBIAN_FRONTEND=noninteractive apt-get install -y -q xvfb
  fi
  export DISPLAY="${EPB_XVFB_DISPLAY:-:99}"
  Xvfb "$DISPLAY" -screen 0 1280x1024x24 -nolisten tcp > "$LOG_DIR/xvfb.log" 2>&1 &
  xvfb_pid=$!
  for _ in $(seq 1 30); do
    [ -e "/tmp/.X11-unix/X${DISPLAY#:}" ] && break
    sleep 0.5
  done
  echo "start: no display; the shell runs on the virtual display $DISPLAY"
fi

# --- 3. the shell, in its launch folder (it reads Setting.xml, DB_TYPE.xml and NETWORK.xml above it)
echo "start: shell (log: $LOG_DIR/shell.log); log in as ADMIN / admin"
cd "$LAUNCH_DIR"
# Main asks commons-logging for Log4J (log4j.properties: log/shell.log); commons-logging 1.3 would
# otherwise hand the logging to the Log4j 2 API on the classpath.
java -Dorg.apache.commons.logging.LogFactory=org.apache.commons.logging.impl.LogFactoryImpl \
  -Dlog4j.configuration=file:log4j.properties -cp "$EPB_CLASSPATH" com.bririren.xposshell.Main
