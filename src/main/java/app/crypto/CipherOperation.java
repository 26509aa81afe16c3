/*
 * Declares a single operation that turns an input byte array into an output byte array for a given
 * cipher mode, letting any JCA setup or processing exception reach the caller.
 */
package app.crypto;

import com.google.errorprone.annotations.Immutable;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/** Represents an encryption or decryption operation. */
@Immutable
public interface CipherOperation {
  /**
   * Implementations decide what each opmode means; this contract only passes it through.
   */
  byte[] process(int opmode, byte[] data) throws 
      InvalidAlgorithmParameterException,
      InvalidKeyException,
      NoSuchAlgorithmException,
      BadPaddingException,
      IllegalBlockSizeException,
      NoSuchPaddingException;
}
