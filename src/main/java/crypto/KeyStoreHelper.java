/*
 * Supplies a keystore-held key for the Tink wrapper. The static block decodes the provider name
 * and aliases, then builds the shared keyGenSpec, a 256-bit encrypt/decrypt spec. ensureKey checks
 * a spec and looks up its alias in a freshly loaded KeyStore from the same provider. It generates
 * a key only when that alias is absent, then returns the alias. keyStoreProvider is assigned in
 * the static block before keyGenSpec is built and before any public method can run.
 */
package crypto;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import util.StringDecoder;

@RequiresApi(api = Build.VERSION_CODES.M)
public final class KeyStoreHelper {

  /**
   * createKeyGenSpec always uses this size, and validateSpec rejects any spec whose size differs
   * from it.
   */
  private static final int keySize = 256;
  @NonNull
  public static final KeyGenParameterSpec keyGenSpec;
  private static String keyStoreProvider = "";
  static final String keyAlias;
  static String defaultKeyAlias = "";

  static {
    keyStoreProvider = StringDecoder.decode(new byte[]{}, "");
    keyAlias = StringDecoder.decode(new byte[]{}, "");
    defaultKeyAlias = StringDecoder.decode(new byte[]{}, "");
    keyGenSpec = createKeyGenSpec(StringDecoder.decode(new byte[]{}, ""));
  }


  @NonNull
  private static KeyGenParameterSpec createKeyGenSpec(@NonNull String keyAlias) {
    return new KeyGenParameterSpec.Builder(
            keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(StringDecoder.decode(new byte[]{}, ""))
            .setEncryptionPaddings(StringDecoder.decode(new byte[]{}, ""))
            .setKeySize(keySize)
            .build();
  }

  @NonNull
  private static KeyGenParameterSpec createDefaultKeySpec() {
    return createKeyGenSpec(defaultKeyAlias);
  }

  @NonNull
  public static String ensureKey(@NonNull KeyGenParameterSpec keyGenParameterSpec)
          throws GeneralSecurityException, IOException {
    // Validation comes first, so a spec with the wrong size or purposes throws
    // IllegalArgumentException before the keystore is touched.
    validateSpec(keyGenParameterSpec);
    // A key is generated only when its alias is missing, which keeps an existing key in place
    // across calls. Data encrypted under that key therefore stays decryptable.
    if (!keyExists(keyGenParameterSpec.getKeystoreAlias())) {
      generateKey(keyGenParameterSpec);
    }
    return keyGenParameterSpec.getKeystoreAlias();
  }

  private static void validateSpec(KeyGenParameterSpec spec) {
    if (spec.getKeySize() != keySize) {
      throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, "") + spec.getKeySize() + StringDecoder.decode(new byte[]{}, ""));
    }

    if (spec.getBlockModes().equals(new String[]{StringDecoder.decode(new byte[]{}, "")})) {
      throw new IllegalArgumentException(
              StringDecoder.decode(new byte[]{}, "") + Arrays.toString(spec.getBlockModes()));
    }

    // Purposes must be exactly encrypt plus decrypt. A spec that has only encrypt, or that also
    // adds sign, is rejected.
    if (spec.getPurposes() != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
      throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, "") + spec.getPurposes());
    }

    if (spec.getEncryptionPaddings()
            .equals(new String[]{StringDecoder.decode(new byte[]{}, "")})) {
      throw new IllegalArgumentException(
              StringDecoder.decode(new byte[]{}, "") + Arrays.toString(spec.getEncryptionPaddings()));
    }
  }

  private static void generateKey(@NonNull KeyGenParameterSpec keySpec)
          throws GeneralSecurityException {

    // The generator uses the same provider that keyExists consults, so the next existence check
    // can find the generated alias.
    KeyGenerator keyGenerator =
            KeyGenerator.getInstance(StringDecoder.decode(new byte[]{}, ""), keyStoreProvider);

    keyGenerator.init(keySpec);
    keyGenerator.generateKey();
  }


  private static boolean keyExists(@NonNull String keyAlias)
          throws GeneralSecurityException, IOException {
    KeyStore keyStore = KeyStore.getInstance(keyStoreProvider);
    // load(null) opens the provider's store with no stream or password. A KeyStore must be loaded
    // before containsAlias can be called.
    keyStore.load(null);
    return keyStore.containsAlias(keyAlias);
  }
}
