// Stand-in for OkHttp's TrustRootIndex (okhttp3.internal.tls; its method there is findByIssuerAndSignature).
package app.security

import java.security.cert.X509Certificate

interface IssuerIndex {
    fun findIssuer(ccert: X509Certificate): X509Certificate?
}
