#!/bin/sh
# Stand-in for the absent native GenCode_jni: builds libGenCode_jni.so from gencode.c for the
# machine this runs on, with gcc and the JDK's include dirs, into the folder given as argument.
# Usage: build.sh OUT_DIR [JDK_HOME]   (JDK_HOME: the build passes ${java.home}; else JAVA_HOME,
# else the JDK of javac on the PATH)
set -eu
out=${1:?usage: build.sh OUT_DIR [JDK_HOME]}
jdk=${2:-${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}}
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$out"
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$out/libGenCode_jni.so" "$here/gencode.c"
