/*
 * Builds a certificate's bytes lazily through computeCertBytes and holds them only through a weak
 * reference, so getCertBytes runs computeCertBytes again once the garbage collector has cleared
 * the array.
 */
package app.certificates;

import java.lang.ref.WeakReference;

public abstract class CachedCertificate extends SignatureCertificate
{
    /**
     * Shared reference to null, so a fresh instance's first getCertBytes call always computes the
     * bytes.
     */
    public static final WeakReference<byte[]> emptyRef = new WeakReference(null);
    public WeakReference<byte[]> cachedBytes = emptyRef;

    @Override
    public final byte[] getCertBytes()
    {
        // Locking on the instance keeps two threads from both finding a cleared reference and
        // computing and storing separate arrays.
        synchronized (this) {
            byte[] cert = cachedBytes.get();
            if (cert == null) {
                cert = computeCertBytes();
                cachedBytes = new WeakReference(cert);
            }
            return cert;
        }
    }

    public abstract byte[] computeCertBytes();

    public CachedCertificate (byte[] certBytes)
    {
        super(certBytes);
    }

}
