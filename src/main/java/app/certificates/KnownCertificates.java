/*
 * Fixed array of the two certificates TrustedCertificates.first and TrustedCertificates.second,
 * built once during static initialization.
 */
package app.certificates;

public final class KnownCertificates
{
    public final static SignatureCertificate[] certificates = new SignatureCertificate[] {
            TrustedCertificates.first,
            TrustedCertificates.second
    };
}
