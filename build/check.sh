#!/usr/bin/env bash
# Compiles the whole tree (resources, Kotlin, Java, tests) into the build folder given (default target)
# and prints only the errors. Usage: bash build/check.sh [DIR]
cd "$(dirname "$0")/.."
D=${1:-target}
mvn -q -o -Dqt.build="$D" test-compile 2>&1 | grep -E "^\[ERROR\]|^e: |error:|ERROR" | grep -v "^\[ERROR\] *$" | head -${LINES_MAX:-300}
mvn -q -o -Dqt.build="$D" dependency:build-classpath -Dmdep.outputFile="$PWD/build/classpath.txt" >/dev/null 2>&1
