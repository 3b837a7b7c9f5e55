#!/bin/sh
set -e
command -v aapt2 || { apt-get update; apt-get install -y aapt; }
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
awk '/class/{t=$5}/int/{printf "com.sellerex.books23950:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/sellerex/books23950/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link target/res.zip -I target/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets --stable-ids target/ids -o target/app.apk
mkdir -p target/test-classes
cd target/test-classes
jar xf ../lib/monitor-*.aar classes.jar && jar xf classes.jar
cd ../..
mvn test
