#!/usr/bin/env bash
# Starts the app: builds if needed, starts the stand-in server and runs SplashActivity under Robolectric (the app's
# host here), following each screen it opens; prints the last screen's view tree and saves target/screenshots/<Activity>.png.
#   stubs/start.sh                         start as a new user (splash, then log-in)
#   stubs/start.sh --user 0911000010:view1234   log in first as that seed user (splash, auto-login, home)
#   stubs/start.sh --activity com.zalveren.bunnylive.ui.activity.SettingActivity   open the app, then another screen
set -euo pipefail
cd "$(dirname "$0")/.."
args=()
while [ $# -gt 0 ]; do
  case "$1" in
    --user) args+=("-Duser=$2"); shift 2 ;;
    --activity) args+=("-Dactivity=$2"); shift 2 ;;
    *) echo "usage: stubs/start.sh [--user phone:password] [--activity class]" >&2; exit 2 ;;
  esac
done
mvn -B -q -ntp test -Dtest=StartAppTest -Dsurefire.failIfNoSpecifiedTests=false "${args[@]}"
