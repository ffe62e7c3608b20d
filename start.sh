#!/usr/bin/env bash
# Starts the mod on the stand-in host (build first with `mvn -B install`). Arguments: [--world NAME] [--fast] [--name NAME].
here=$(cd "$(dirname "$0")" && pwd)
exec java -cp "$here/mod/target/fnaf-1.0.0.jar:$(cat "$here/mod/target/classpath.txt")" standin.Main "$@"
