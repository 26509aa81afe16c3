/*
 * Key type manager for local symmetric keys. createKey fills a KeyValueMessage with 32 random
 * bytes, validateKey requires the version check to pass and exactly 32 key bytes, and getPrimitive
 * wraps the key bytes in an XChaCha20Poly1305Aead. Unlike the two KMS managers, the secret itself
 * lives in the key message, so the material type is reported as SYMMETRIC. Keys and formats are
 * parsed with an empty extension registry.
 */
package crypto.kms;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import app.config.KeyData;
import app.config.KeyValueMessage;
import app.config.XChaCha20KeyFormat;

import tink.Aead;
import tink.KeyTypeManager;

import protobuf.ByteString;
import protobuf.ExtensionRegistryLite;

import subtle.Random;
import subtle.Validators;
import subtle.XChaCha20Poly1305Aead;

/** This key manager produces new instances of {@code XChaCha20Poly1305Aead}. */
public final class XChaCha20Poly1305KeyManager extends KeyTypeManager<KeyValueMessage> {

    public XChaCha20Poly1305KeyManager() {
        super(
                KeyValueMessage.class,
                new KeyTypeManager.PrimitiveFactory<Aead, KeyValueMessage>(Aead.class) {
                    @Override
                    public Aead getPrimitive(KeyValueMessage key)
                            throws InvalidKeyException {
                        // Turns the ByteString into a byte array for the cipher; the length check
                        // is done in validateKey, not here.
                        return new XChaCha20Poly1305Aead(1, key.getKeyValue().toByteArray());
                    }
                });
    }

    @Override
    public String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";
    }

    @Override
    public KeyData.KeyMaterialType keyMaterialType() {
        return KeyData.KeyMaterialType.SYMMETRIC;
    }

    @Override
    public KeyValueMessage parseKey(ByteString byteString) {
        return KeyValueMessage.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public void validateKey(KeyValueMessage key) throws GeneralSecurityException {
        Validators.validateVersion(key.getVersion());
        // 32 bytes is the XChaCha20-Poly1305 key size of 256 bits, so a 16-byte or 64-byte key
        // fails here.
        if (key.getKeyValue().size() != 32) {
            throw new GeneralSecurityException("invalid XChaCha20Poly1305Key: incorrect key length");
        }
    }

    @Override
    public KeyFactory<XChaCha20KeyFormat, KeyValueMessage> keyFactory() {
        return new KeyFactory<XChaCha20KeyFormat, KeyValueMessage>(XChaCha20KeyFormat.class) {
            @Override
            public void validateKeyFormat(XChaCha20KeyFormat format) {
            }

            @Override
            public XChaCha20KeyFormat parseKeyFormat(ByteString byteString) {
                return XChaCha20KeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }

            @Override
            public KeyValueMessage createKey(XChaCha20KeyFormat format) {
                // Each call draws 32 new bytes from Random.randBytes, and it uses clearVersion
                // where the KMS managers call setVersion(0).
                return KeyValueMessage.newBuilder()
                        .clearVersion()
                        .setKeyValue(ByteString.copyFrom(Random.randBytes(32)))
                        .build();
            }
        };
    }
}
