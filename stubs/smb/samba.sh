#!/usr/bin/env bash
# Stand-in for the SMB file server and NetBIOS browse master of a home network: Debian's samba
# (smbd, nmbd) with its own config file, serving the guest share "public" (folder $DIR/share) as
# server STBSMB of work group STBTEST. nmbd does not browse on a loopback interface, so samba runs in
# a private network namespace reached from this machine through a veth pair: this side 10.213.7.1,
# the server 10.213.7.2, broadcasts to 10.213.7.255 (jcifs.netbios.baddr in the tests). Nothing of it
# reaches a real network. Needs root (ip netns).
#   samba.sh start   prints "started", or "running" when it already runs
#   samba.sh stop    stops samba and removes the namespace and the folder
# Browsing (work groups, servers) answers once nmbd is the browse master, about 40 s after start.
set -euo pipefail
NS=stbemu-smb
DIR=${STBEMU_SMB_DIR:-/tmp/stbemu-smb}

running() {
    [ -s "$DIR/run/smbd.pid" ] && kill -0 "$(cat "$DIR/run/smbd.pid")" 2>/dev/null
}

stop() {
    for daemon in nmbd smbd; do
        if [ -s "$DIR/run/$daemon.pid" ]; then
            kill "$(cat "$DIR/run/$daemon.pid")" 2>/dev/null || true
        fi
    done
    ip link del stbsmb0 2>/dev/null || true
    ip netns del "$NS" 2>/dev/null || true
    rm -rf "$DIR"
}

case "${1:-}" in
start)
    if running; then
        echo running
        exit 0
    fi
    stop
    ip netns add "$NS"
    ip link add stbsmb0 type veth peer name stbsmb1 netns "$NS"
    ip addr add 10.213.7.1/24 dev stbsmb0
    ip link set stbsmb0 up
    ip netns exec "$NS" ip addr add 10.213.7.2/24 dev stbsmb1
    ip netns exec "$NS" ip link set stbsmb1 up
    ip netns exec "$NS" ip link set lo up
    mkdir -p "$DIR"/run "$DIR"/lock "$DIR"/state "$DIR"/cache "$DIR"/private "$DIR"/share
    chmod 755 "$DIR" "$DIR/share"
    cat > "$DIR/smb.conf" <<EOF
[global]
  workgroup = STBTEST
  netbios name = STBSMB
  server role = standalone server
  interfaces = stbsmb1
  bind interfaces only = yes
  server min protocol = NT1
  ntlm auth = yes
  lanman auth = yes
  map to guest = Bad User
  guest account = nobody
  local master = yes
  preferred master = yes
  domain master = yes
  os level = 65
  load printers = no
  printing = bsd
  printcap name = /dev/null
  disable spoolss = yes
  pid directory = $DIR/run
  lock directory = $DIR/lock
  state directory = $DIR/state
  cache directory = $DIR/cache
  private dir = $DIR/private
  ncalrpc dir = $DIR/run/ncalrpc
  log file = $DIR/log.%m
[public]
  path = $DIR/share
  guest ok = yes
  read only = yes
EOF
    ip netns exec "$NS" smbd -D -s "$DIR/smb.conf"
    ip netns exec "$NS" nmbd -D -s "$DIR/smb.conf"
    for _ in $(seq 50); do
        if ip netns exec "$NS" bash -c 'echo > /dev/tcp/10.213.7.2/445' 2>/dev/null; then
            echo started
            exit 0
        fi
        sleep 0.2
    done
    echo "smbd did not start" >&2
    exit 1
    ;;
stop)
    stop
    ;;
*)
    echo "usage: $0 start|stop" >&2
    exit 2
    ;;
esac
