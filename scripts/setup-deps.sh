#!/usr/bin/env bash
# Installs what the build and the tests need on a fresh Debian machine (run as root or with sudo):
# a JDK, Maven, Xvfb (the tests open the Swing client on a virtual display) and the FTP server of
# the attachments and pictures, python3-pyftpdlib (scripts/ftp-server.sh).
set -euo pipefail
as_root() { if [ "$(id -u)" -eq 0 ]; then "$@"; else sudo "$@"; fi; }
need=()
command -v javac >/dev/null || need+=(openjdk-17-jdk)
command -v mvn >/dev/null || need+=(maven)
command -v xvfb-run >/dev/null || need+=(xvfb xauth)
/usr/bin/python3 -c 'import pyftpdlib' 2>/dev/null || need+=(python3-pyftpdlib)
if [ ${#need[@]} -gt 0 ]; then
  as_root apt-get update -q
  as_root env DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${need[@]}"
fi
