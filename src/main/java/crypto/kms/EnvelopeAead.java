/*
 * Each encrypt call makes a fresh data key from keyTemplate, encrypts the plaintext under it, and
 * encrypts the key itself with dekAead using empty associated data. The output is a 4-byte
 * big-endian length of the wrapped key, then the wrapped key, then the payload ciphertext. decrypt
 * reverses this: it splits the input by that length, unwraps the key through dekAead and decrypts
 * the payload with a primitive rebuilt from the unwrapped bytes. The caller's associatedData binds
 * only the payload, not the wrapped key.
 */
package crypto.kms;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import app.config.KeyTemplate;

import tink.Aead;
import tink.KeyManager;
import tink.Registry;

import protobuf.MessageLite;

/** Implementation of envelope encryption. */
public final class EnvelopeAead implements Aead {
    /**
     * Shared zero-length array passed as associated data every time the data key is wrapped or
     * unwrapped.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    public final KeyTemplate keyTemplate;
    public final Aead dekAead;

    /**
     * @param keyTemplate template of DEK (data encryption key).
     * @param dekAead {@link Aead} which is responsible for encryption/decryption of DEK.
     */
    public EnvelopeAead(KeyTemplate keyTemplate, Aead dekAead) {
        this.keyTemplate = keyTemplate;
        this.dekAead = dekAead;
    }

    @Override
    public byte[] encrypt(final byte[] plaintext, final byte[] associatedData) throws GeneralSecurityException {
        MessageLite dek;
        synchronized (Registry.class) {
            KeyManager manager = Registry.getKeyManagerContainerOrThrow(keyTemplate.getTypeUrl()).getUntypedKeyManager();
            // If the key type is not allowed to create new keys, encrypt fails here before any key
            // is made or any data is encrypted.
            if (!(Boolean) Registry.newKeyAllowedMap.get(keyTemplate.getTypeUrl())) {
                throw new GeneralSecurityException("newKey-operation not permitted for key type " + keyTemplate.getTypeUrl());
            }
            dek = manager.newKey(keyTemplate.getValue());
        }
        byte[] dekBytes = dek.toByteArray();
        // The data key is always wrapped with empty associated data, so decrypt must unwrap with
        // the same EMPTY_BYTES or unwrapping fails.
        byte[] encryptedDek = dekAead.encrypt(dekBytes, EMPTY_BYTES);
        // The primitive is built from the same serialized bytes that were just wrapped, so decrypt
        // can rebuild it from the unwrapped bytes alone.
        Aead aead = (Aead) Registry.getPrimitive(keyTemplate.getTypeUrl(), dekBytes);
        byte[] ciphertext = aead.encrypt(plaintext, associatedData);
        // Worked size: a 40-byte wrapped key and a 60-byte payload give 4 + 40 + 60 = 104 bytes,
        // starting with the int 40; ByteBuffer writes ints big-endian by default.
        return ByteBuffer.allocate(4 + encryptedDek.length + ciphertext.length)
                .putInt(encryptedDek.length)
                .put(encryptedDek)
                .put(ciphertext)
                .array();
    }

    @Override
    public byte[] decrypt(final byte[] ciphertext, final byte[] associatedData)
            throws GeneralSecurityException {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(ciphertext);
            // Reads the first four bytes as a big-endian int; an input shorter than four bytes
            // raises BufferUnderflowException, which the catch below turns into invalid
            // ciphertext.
            int encryptedDekLenght = buffer.getInt();
            // The length must be positive and no larger than what follows the prefix: for a
            // 104-byte input the limit is 100, and zero, negative or larger values are rejected
            // before any array is allocated.
            if (encryptedDekLenght <= 0 || encryptedDekLenght > ciphertext.length - 4) {
                throw new GeneralSecurityException("invalid ciphertext");
            }
            byte[] encryptedDek = new byte[encryptedDekLenght];
            buffer.get(encryptedDek, 0, encryptedDekLenght);
            // Everything after the wrapped key is taken as the payload ciphertext.
            byte[] payload = new byte[buffer.remaining()];
            buffer.get(payload, 0, buffer.remaining());

            byte[] dekBytes = dekAead.decrypt(encryptedDek, EMPTY_BYTES);
            return ((Aead) Registry.getPrimitive(keyTemplate.getTypeUrl(), dekBytes))
                    .decrypt(payload, associatedData);
        } catch (IndexOutOfBoundsException | BufferUnderflowException | NegativeArraySizeException e) {
            throw new GeneralSecurityException("invalid ciphertext", e);
        }
    }
}
