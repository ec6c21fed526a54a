#!/usr/bin/env bash
# Installs what the build and the tests need on a fresh Debian machine (run as root or with sudo):
# a JDK, Maven, and Xvfb (the tests open the Swing client on a virtual display).
set -euo pipefail
as_root() { if [ "$(id -u)" -eq 0 ]; then "$@"; else sudo "$@"; fi; }
need=()
command -v javac >/dev/null || need+=(openjdk-17-jdk)
command -v mvn >/dev/null || need+=(maven)
command -v xvfb-run >/dev/null || need+=(xvfb xauth)
if [ ${#need[@]} -gt 0 ]; then
  as_root apt-get update -q
  as_root env DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${need[@]}"
fi
