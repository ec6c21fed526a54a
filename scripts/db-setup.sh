#!/usr/bin/env bash
# Brings up the local database of the client (DB_TYPE 0): installs Debian's PostgreSQL 15 and
# postgresql-15-orafce if missing, starts the server, creates the database named after the home
# (Setting.xml HOME; the shell connects to localhost:5432/<home> as the user who runs it), loads
# the schema generated from the entity and bean classes (scripts/gen-schema.py), then the extra
# SQL and the seed rows of src/main/resources/db/, then the app settings the code reads
# (scripts/gen-app-settings.py). Safe to run again: missing tables, columns,
# REC_KEY keys and seed rows are added, nothing is dropped (a table whose rows hold a REC_KEY twice
# keeps no key; a warning names it).
#
# Usage: scripts/db-setup.sh [DATABASE_NAME]
#   DATABASE_NAME  default: $EPB_DB_NAME, else HOME of $EPB_SETTING_XML, else "epb"
#   EPB_DB_USER    the database role the client connects as (default: the user running the
#                  client; for sudo the invoking user, else the current user)
# Run as root (or with sudo available) on Debian 12.
set -euo pipefail

ROOT="$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)"
DB_DIR="$ROOT/src/main/resources/db"
PG_VERSION=15
PG_CLUSTER=main
PG_PORT=5432

as_root() { if [ "$(id -u)" -eq 0 ]; then "$@"; else sudo "$@"; fi; }
as_postgres() { if [ "$(id -u)" -eq 0 ]; then runuser -u postgres -- "$@"; else sudo -u postgres "$@"; fi; }

# --- the database name: the home of Setting.xml, as the shell's LaunchUtility names it
db_name="${1:-${EPB_DB_NAME:-}}"
if [ -z "$db_name" ] && [ -n "${EPB_SETTING_XML:-}" ] && [ -f "$EPB_SETTING_XML" ]; then
  db_name="$(sed -n 's:.*<HOME>\s*\([^<]*\)\s*</HOME>.*:\1:p' "$EPB_SETTING_XML" | head -n 1)"
fi
db_name="${db_name:-epb}"
db_user="${EPB_DB_USER:-${SUDO_USER:-$(id -un)}}"
if ! [[ "$db_name" =~ ^[A-Za-z0-9_]+$ && "$db_user" =~ ^[A-Za-z0-9_.-]+$ ]]; then
  echo "db-setup: unusable database or user name: $db_name / $db_user" >&2
  exit 1
fi

# --- packages
need=()
dpkg -s "postgresql-$PG_VERSION" >/dev/null 2>&1 || need+=("postgresql-$PG_VERSION")
dpkg -s "postgresql-$PG_VERSION-orafce" >/dev/null 2>&1 || need+=("postgresql-$PG_VERSION-orafce")
command -v python3 >/dev/null 2>&1 || need+=(python3)
if [ ${#need[@]} -gt 0 ]; then
  echo "db-setup: installing ${need[*]}"
  as_root apt-get update -q
  as_root env DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${need[@]}"
fi

# --- the server
if ! pg_lsclusters -h 2>/dev/null | awk '{print $1" "$2}' | grep -qx "$PG_VERSION $PG_CLUSTER"; then
  as_root pg_createcluster "$PG_VERSION" "$PG_CLUSTER" --port="$PG_PORT"
fi
hba="/etc/postgresql/$PG_VERSION/$PG_CLUSTER/pg_hba.conf"
marker="# epb client: local connections to $db_name"
if ! as_root grep -qxF "$marker" "$hba"; then
  # The client connects over TCP to localhost without a password (persistence.properties holds
  # none): trust local connections to this database only. Rules are read top down, so these
  # go first.
  as_root sed -i "1i $marker\nhost    $db_name    all    127.0.0.1/32    trust\nhost    $db_name    all    ::1/128    trust" "$hba"
fi
if pg_lsclusters -h | awk -v v="$PG_VERSION" -v c="$PG_CLUSTER" '$1==v && $2==c {print $4}' | grep -q online; then
  as_root pg_ctlcluster "$PG_VERSION" "$PG_CLUSTER" reload
else
  as_root pg_ctlcluster "$PG_VERSION" "$PG_CLUSTER" start
fi
for _ in $(seq 1 30); do
  as_postgres pg_isready -q -p "$PG_PORT" && break
  sleep 1
done

# --- the role and the database
psql_admin() { as_postgres env PGOPTIONS="-c client_min_messages=warning" psql -X -q -v ON_ERROR_STOP=1 -p "$PG_PORT" "$@"; }
if [ "$(psql_admin -tA -c "SELECT 1 FROM pg_roles WHERE rolname = '$db_user'")" != "1" ]; then
  psql_admin -c "CREATE ROLE \"$db_user\" LOGIN"
fi
if [ "$(psql_admin -tA -c "SELECT 1 FROM pg_database WHERE datname = '$db_name'")" != "1" ]; then
  psql_admin -c "CREATE DATABASE \"$db_name\" OWNER \"$db_user\" ENCODING 'UTF8' TEMPLATE template0"
fi
psql_admin -d "$db_name" -c "CREATE EXTENSION IF NOT EXISTS orafce"
psql_admin -d "$db_name" -c "GRANT USAGE ON SCHEMA oracle TO \"$db_user\"" \
  -c "GRANT CREATE, USAGE ON SCHEMA public TO \"$db_user\"" \
  -c "ALTER DATABASE \"$db_name\" SET search_path = \"\$user\", public, oracle"

# --- schema, extra SQL, seed (as the client's role, so it owns its tables)
psql_user() { PGOPTIONS="-c client_min_messages=warning" psql -X -q -v ON_ERROR_STOP=1 -h localhost -p "$PG_PORT" -U "$db_user" -d "$db_name" "$@"; }
work="$(mktemp -d)"
trap 'rm -rf "$work"' EXIT
python3 "$ROOT/scripts/gen-schema.py" "$ROOT" > "$work/schema.sql"
psql_user -1 -f "$work/schema.sql"
for f in "$DB_DIR"/extra*.sql "$DB_DIR"/seed*.sql; do
  [ -f "$f" ] || continue
  echo "db-setup: loading ${f#$ROOT/}"
  psql_user -1 -f "$f"
done
# the app settings the code reads (after the seed rows, which give some of them their values)
python3 "$ROOT/scripts/gen-app-settings.py" "$ROOT" > "$work/app-settings.sql"
echo "db-setup: loading the app settings of scripts/gen-app-settings.py"
psql_user -1 -f "$work/app-settings.sql"
# DOC_TABLE: the tables of each document app, from its blocks (scripts/gen-doctable.py)
python3 "$ROOT/scripts/gen-doctable.py" "$ROOT" > "$work/doctable.sql"
echo "db-setup: loading the DOC_TABLE rows of scripts/gen-doctable.py"
psql_user -1 -f "$work/doctable.sql"

tables="$(psql_user -tA -c "SELECT count(*) FROM information_schema.tables WHERE table_schema = 'public'")"
echo "db-setup: database $db_name ready on localhost:$PG_PORT for user $db_user ($tables tables)"
