/*
 * Process-wide authenticated encryption helper built on Tink. getInstance lazily creates one
 * instance under the class lock. Its constructor registers Tink, ensures the keystore master key
 * through KeyStoreHelper, and loads or creates a keyset kept in shared preferences named after the
 * package and protected by that master key. encrypt and decrypt convert between UTF-8 text and
 * Base64 ciphertext, optionally binding associated data.
 */
package crypto;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AeadFactory;
import com.google.crypto.tink.config.TinkConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.subtle.Base64;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import util.StringDecoder;

@RequiresApi(api = Build.VERSION_CODES.M)
public class TinkCipher {

  private final static String prefFileName = StringDecoder.decode(new byte[]{}, "");
  private final static String keyUriPrefix = StringDecoder.decode(new byte[]{}, "");

  private final Aead aead;
  private static TinkCipher instance;
  private final String packageName;

  public static synchronized TinkCipher getInstance(Context context)
          throws GeneralSecurityException, IOException {
    // Only the Context passed on the first successful call sets the package name and preferences.
    // Later contexts are ignored.
    if (instance == null) {
      instance = new TinkCipher(context);
    }
    return instance;
  }

  private TinkCipher(Context context) throws GeneralSecurityException, IOException {
    // Registration must precede AeadFactory.getPrimitive, which needs the AEAD key managers to be
    // registered.
    TinkConfig.register();
    this.packageName = context.getPackageName();

    String keysetName = KeyStoreHelper.ensureKey(KeyStoreHelper.keyGenSpec);
    this.aead = AeadFactory.getPrimitive(new AndroidKeysetManager.Builder()
            .withKeyTemplate(EncryptionSchemes.ValueScheme.DEFAULT.getKeyTemplate())
            .withSharedPref(context, StringDecoder.decode(new byte[]{}, "") + context.getPackageName(), StringDecoder.decode(new byte[]{}, "") + context.getPackageName())
            .withMasterKeyUri(StringDecoder.decode(new byte[]{}, "") + keysetName)
            .build()
            .getKeysetHandle());
  }

  public String encrypt(String plainText, String additionalData) throws GeneralSecurityException {
    byte[] plaintext = plainText.getBytes(StandardCharsets.UTF_8);
    // Null and empty additionalData both become null here. decrypt must receive matching
    // additionalData, or aead.decrypt throws GeneralSecurityException.
    byte[] associatedData = TextUtils.isEmpty(additionalData) ? null : additionalData.getBytes(StandardCharsets.UTF_8);
    return Base64.encode(aead.encrypt(plaintext, associatedData));
  }

  public String decrypt(String cipherText, String additionalData) throws GeneralSecurityException {
    byte[] cipherBytes = Base64.decode(cipherText, Base64.DEFAULT);
    byte[] associatedData = TextUtils.isEmpty(additionalData) ? null : additionalData.getBytes(StandardCharsets.UTF_8);
    byte[] decrypt = aead.decrypt(cipherBytes, associatedData);
    ByteBuffer buffer = ByteBuffer.wrap(decrypt);
    return StandardCharsets.UTF_8.decode(buffer).toString();
  }
}
