// Stand-in for the relocated Guava BaseEncoding of firebase-crashlytics-buildtools under the shrunk names
// SignatureHasher calls (a = the encoding, d() = lowerCase(), a(bytes) = encode(bytes)), over Guava's own
// BaseEncoding (base16; the relocated jar isn't on the class path and has no such names).
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.io

class BaseEncoding private constructor(private val encoding: com.google.common.io.BaseEncoding) {
    fun d() = BaseEncoding(encoding.lowerCase())

    fun a(bytes: ByteArray): String = encoding.encode(bytes)

    companion object {
        val a = BaseEncoding(com.google.common.io.BaseEncoding.base16())
    }
}
