/*
 * Turns signing signatures into lowercase hex SHA-1 digests, each 40 characters long. When the
 * SHA1 algorithm is unavailable, sha1 yields null and hashSignatures skips that signature, so the
 * list may come back shorter or empty.
 */
package app.network

import android.content.pm.Signature
import com.google.common.io.BaseEncoding
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHasher {
    private fun sha1(input: ByteArray): String? = try {
        val digest = MessageDigest.getInstance("SHA1").digest(input)
        BaseEncoding.base16().lowerCase().encode(digest)
    } catch (e: NoSuchAlgorithmException) {
        null
    }

    fun hashSignatures(signatures: Array<Signature>): ArrayList<String> {
        val builder = ArrayList<String>()
        for (signature in signatures) {
            sha1(signature.toByteArray())?.let { builder.add(it) }
        }
        return builder
    }
}
