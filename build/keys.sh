#!/bin/bash
# Makes the key pair of the shop server stand-in (one certificate naming every host it answers for) and a trust
# store holding its certificate, under the build directory; never committed. Usage: build/keys.sh <build directory>
set -e
T=${1:-target}
mkdir -p "$T"
[ -f "$T/server.jks" ] && [ -f "$T/trust.jks" ] && exit 0
rm -f "$T/server.jks" "$T/trust.jks" "$T/server.crt"
keytool -genkeypair -noprompt -alias shop -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=api.store.example" \
    -ext "SAN=dns:api.store.example,dns:api.shop.example,dns:api.example,dns:qxapi.example,dns:m.shop.example,dns:localhost" \
    -keystore "$T/server.jks" -storepass changeit -keypass changeit
keytool -exportcert -noprompt -alias shop -keystore "$T/server.jks" -storepass changeit -file "$T/server.crt"
keytool -importcert -noprompt -alias shop -file "$T/server.crt" -keystore "$T/trust.jks" -storepass changeit
