/*
 * Base for certificates identified by a 25-byte array. The constructor rejects any other length
 * and keeps only that array's Arrays.hashCode, which both hashCode and p return. Subclasses supply
 * the bytes through getCertBytes, and e wraps them in a b_2. equals first compares p() values with
 * another d1_2 and only on a match unwraps the other side's bytes through b_2.h for a full array
 * comparison.
 */
package app.certificates;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import l2.c1_2;
import l2.d1_2;
import r2.b_2;

public abstract class SignatureCertificate extends c1_2
{
    public final int certHash;

    public SignatureCertificate (byte[] certBytes)
    {
        boolean validLength = (certBytes.length == 25);
        if (!validLength)
            throw new IllegalArgumentException();

        this.certHash = Arrays.hashCode(certBytes);
    }

    public static byte[] getIso88591Bytes (String s)
    {
        try {
            // ISO-8859-1 is a charset every Java platform must support, so the AssertionError
            // branch is not expected to run.
            return s.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException ex) {
            throw new AssertionError(ex);
        }
    }

    @Override
    public final b_2 e()
    {
        byte[] arr = getCertBytes();
        return new b_2<byte[]>(arr);
    }

    public abstract byte[] getCertBytes();

    @Override
    public final boolean equals (Object obj)
    {
        if (obj == null || !(obj instanceof d1_2))
            return false;
        // A RemoteException thrown by the other object's p() or e() is logged and the objects
        // count as not equal.
        try {
            d1_2 c = (d1_2) obj;
            if (c.p() != certHash)
                return false;

            b_2 wrapper = c.e();
            if (wrapper == null)
                return false;

            // compare the raw certificate bytes held by the other side's wrapper
            byte[] otherBytes = (byte[]) b_2.h(wrapper);
            return Arrays.equals(getCertBytes(), otherBytes);
        } catch (RemoteException ex) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", ex);
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        return certHash;
    }

    @Override
    public final int p()
    {
        return certHash;
    }

}
