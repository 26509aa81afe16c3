/*
 * Key type manager for keys whose material stays in a remote key management service. A key is a
 * Settings message holding params with a key URI and a version, and getPrimitive returns the Aead
 * that the client from KmsClients.get gives for that URI. New keys carry the given SettingsParams
 * and version 0; validateKey checks only the version, and formats pass without checks. Keys and
 * formats are parsed with an empty extension registry.
 */
package crypto.kms;

import java.security.GeneralSecurityException;

import app.config.KeyData;
import app.config.Settings;
import app.config.SettingsParams;

import tink.Aead;
import tink.KeyTypeManager;
import tink.KmsClients;

import protobuf.ByteString;
import protobuf.ExtensionRegistryLite;

import subtle.Validators;

/** This key manager produces {@link Aead} instances obtained from a KMS client. */
public final class KmsAeadKeyManager extends KeyTypeManager<Settings> {

    public KmsAeadKeyManager() {
        super(Settings.class, new KeyTypeManager.PrimitiveFactory<Aead, Settings>(Aead.class) {
            @Override
            public Aead getPrimitive(Settings key) throws GeneralSecurityException {
                // The same URI both selects the client and is passed to its getAead.
                String keyUri = key.getParams().getKeyUri();
                return KmsClients.get(keyUri).getAead(keyUri);
            }
        });
    }

    @Override public String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    }

    @Override
    public KeyData.KeyMaterialType keyMaterialType() {
        // The key built in createKey holds only params and a version and no key bytes, which fits
        // the REMOTE material type.
        return KeyData.KeyMaterialType.REMOTE;
    }

    @Override
    public Settings parseKey(ByteString byteString) {
        return Settings.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override public void validateKey(Settings key) throws GeneralSecurityException {
        Validators.validateVersion(key.getVersion());
    }

    @Override
    public KeyFactory<SettingsParams, Settings> keyFactory() {
        return new KeyFactory<SettingsParams, Settings>(SettingsParams.class) {
            @Override
            public void validateKeyFormat(SettingsParams format) {}

            @Override
            public SettingsParams parseKeyFormat(ByteString byteString) {
                return SettingsParams.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }

            @Override
            public Settings createKey(SettingsParams format) {
                return Settings.newBuilder()
                        .setParams(format)
                        .setVersion(0)
                        .build();
            }
        };
    }
}
