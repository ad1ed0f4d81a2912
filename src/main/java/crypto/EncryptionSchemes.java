/*
 * Names one value-encryption scheme, DEFAULT, whose key template is Tink's AES-256-GCM AEAD
 * template.
 */
package crypto;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.aead.AesGcmKeyManager;

public final class EncryptionSchemes {
    public enum ValueScheme {
        DEFAULT;

        public KeyTemplate getKeyTemplate() {
            return AesGcmKeyManager.aes256GcmTemplate();
        }
    }
}
