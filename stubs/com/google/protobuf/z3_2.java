// Stand-in for an obfuscated interface of the ad SDK's bundled protobuf-lite, which
// ads.gateway.builders.ViewTranslator implements; ViewTranslator uses none of its members.
package com.google.protobuf;

public interface z3_2 {
}
