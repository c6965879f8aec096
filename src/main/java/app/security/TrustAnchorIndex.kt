package app.security

import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import javax.security.auth.x500.X500Principal

/**
 * In-memory registry of CA certificates used as trust anchors.
 *
 * Certificates are grouped by their subject (`subjectX500Principal`) so that
 * they can be looked up by the issuer of a certificate.
 */
class TrustAnchorIndex(vararg caCerts: X509Certificate) : IssuerIndex {

   /**
    * Several certificates may share one subject; each set keeps insertion order.
    */
   private val issuersByPrincipal = LinkedHashMap<X500Principal, LinkedHashSet<X509Certificate>>()

   init {
      // Duplicate certificates collapse in the set, and the first registration order is kept.
      caCerts.forEach { cert ->
         issuersByPrincipal.getOrPut(cert.subjectX500Principal) { LinkedHashSet() }.add(cert)
      }
   }

   /**
    * Returns the first registered certificate for the issuer of [cert]
    * whose public key verifies [cert], or null if there is none.
    */
   override fun findIssuer(cert: X509Certificate): X509Certificate? {
      // No certificate under the issuer name means there is no issuer.
      val candidates = issuersByPrincipal[cert.issuerX500Principal] ?: return null
      return candidates.find { issuerCert ->
         try {
            // verify throws on a wrong key or bad signature, which counts as no match.
            cert.verify(issuerCert.publicKey)
            true // First verifiable issuer wins
         } catch (e: Exception) {
            false
         }
      }
   }

   override fun equals(other: Any?): Boolean {
      // Equal when the grouped certificates match per subject, set by set.
      return other === this || other is TrustAnchorIndex && other.issuersByPrincipal == issuersByPrincipal
   }

   override fun hashCode(): Int = issuersByPrincipal.hashCode()
}
