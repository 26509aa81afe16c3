/*
 * Key type manager whose primitive is an EnvelopeAead. getPrimitive fetches the remote Aead for
 * the key's URI through KmsClients and pairs it with the data key template from the same params,
 * so data is encrypted locally under fresh data keys and only those keys go through the remote
 * Aead. Keys are ParamsMessage values holding EnvelopeParams and a version, created with version
 * 0. validateKey checks only the version, formats are not checked, and the material type is
 * reported as REMOTE.
 */
package crypto.kms;

import java.security.GeneralSecurityException;

import app.config.EnvelopeParams;
import app.config.KeyData;
import app.config.ParamsMessage;

import tink.Aead;
import tink.KeyTypeManager;
import tink.KmsClients;

import remote.AeadPrimitive;

import protobuf.ByteString;
import protobuf.ExtensionRegistryLite;

import subtle.Validators;

/** This key manager produces new instances of {@link EnvelopeAead}. */
public final class KmsEnvelopeAeadKeyManager extends KeyTypeManager<ParamsMessage> {

    public KmsEnvelopeAeadKeyManager() {
        super(ParamsMessage.class, new KeyTypeManager.PrimitiveFactory<Aead, ParamsMessage>(Aead.class) {
            @Override
            public Aead getPrimitive(ParamsMessage key) throws GeneralSecurityException {
                String keyUri = key.getParams().getKeyUri();
                AeadPrimitive wrappedAead = KmsClients.get(keyUri).getAead(keyUri);
                // The template from params decides which key type EnvelopeAead generates on each
                // encrypt call; every getPrimitive call builds a new EnvelopeAead.
                return new EnvelopeAead(key.getParams().getDekTemplate(), wrappedAead);
            }
        });
    }

    @Override public String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }

    @Override
    public KeyData.KeyMaterialType keyMaterialType() {
        return KeyData.KeyMaterialType.REMOTE;
    }

    @Override
    public ParamsMessage parseKey(ByteString byteString) {
        return ParamsMessage.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override public void validateKey(ParamsMessage key) throws GeneralSecurityException {
        Validators.validateVersion(key.getVersion());
    }

    @Override
    public KeyFactory<EnvelopeParams, ParamsMessage> keyFactory() {
        return new KeyFactory<EnvelopeParams, ParamsMessage>(EnvelopeParams.class) {
            // Empty, so every EnvelopeParams is accepted as a format.
            @Override public void validateKeyFormat(EnvelopeParams format) {}

            @Override public EnvelopeParams parseKeyFormat(ByteString byteString) {
                return EnvelopeParams.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }

            @Override public ParamsMessage createKey(EnvelopeParams format) {
                // The key is just the params plus version 0; no secret is generated locally, in
                // contrast to XChaCha20Poly1305KeyManager.
                return ParamsMessage.newBuilder()
                        .setParams(format)
                        .setVersion(0)
                        .build();
            }
        };
    }
}
