#!/usr/bin/env bash
# The FTP server of the attachments and pictures (settings FTP_SERVER and SYNFTP_SERVER):
# Debian's python3-pyftpdlib, anonymous with write access, on localhost only. Its root folder
# holds FTP_FILE (the attachments) and HOME_FILE with the picture folder of DB_ID EPB
# (ASP/EPB/NORMAL/Shell/picture), which the picture upload needs to exist.
# Usage: scripts/ftp-server.sh ROOT PORT   (in the foreground; start.sh and the tests run it)
set -euo pipefail
mkdir -p "$1/FTP_FILE" "$1/HOME_FILE/ASP/EPB/NORMAL/Shell/picture"
exec /usr/bin/python3 -m pyftpdlib -i 127.0.0.1 -p "$2" -d "$1" -w
