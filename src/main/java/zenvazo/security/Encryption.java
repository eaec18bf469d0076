/*
 * Keeps an RSA key pair in the Android Keystore and uses it to wrap a single AES key, which is
 * stored Base64-encoded and RSA-encrypted in private SharedPreferences. The constructor loads the
 * keystore and creates the key pair if the alias is missing. The public encrypt unwraps the stored
 * AES key, or creates and stores one on its first call, then seals the text with AES/GCM. The
 * public decrypt unwraps the same key and reverses the process. Output is Base64 of a 12-byte IV
 * followed by the GCM result, and decrypt also accepts content in an older plain AES form.
 */
package zenvazo.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

/**
 * A helper class for setting up an encryption key and encrypting/decrypting plain text
 */

public class Encryption {

    private static final String TAG = Encryption.class.getSimpleName();

    private static final String RSA_MODE = "RSA";
    private static final String SHARED_PREFS_NAME = "Encryption_Prefs";
    private static final String SHARED_PREFS_ENCRYPTED_AES_KEY = "aes_key";

    private static final String AES_MODE = "AES";
    private static final String AES_GCM_MODE = "AES/GCM/NoPadding";
    private static final int GCM_IV_LENGTH = 12;
    /**
     * Measured in bits: 128 bits is a 16-byte tag appended to each GCM ciphertext.
     */
    private static final int GCM_TAG_LENGTH = 128;
    private static final String RSA_PADDING_MODE = "RSA/ECB/PKCS1Padding";

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    /**
     * Chosen once, at class load, from the running SDK level. It is used only by the RSA wrap and
     * unwrap ciphers.
     */
    private static final String CIPHER_PROVIDER =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? "AndroidKeyStoreBCWorkaround" : "AndroidOpenSSL";
    private static final String KEY_ALIAS = "ca.zenvazo.alias.KEYSTORE";

    private KeyStore keyStore;
    private SharedPreferences sharedPref;

    public Encryption(Context context) {
        // Get an instance of AndroidKeyStore
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            // The Android Keystore must be loaded before any query, and it takes no stream or
            // password.
            keyStore.load(null);
            sharedPref = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);

            // Create an RSA key pair if one does not already exist
            if (!keyStore.containsAlias(KEY_ALIAS)) {

                KeyPairGenerator kpg = KeyPairGenerator.getInstance(RSA_MODE, ANDROID_KEY_STORE);
                Calendar notBefore = Calendar.getInstance();
                Calendar notAfter = Calendar.getInstance();
                notAfter.add(Calendar.YEAR, 30);
                // Self-signed certificate for the new pair: subject CN plus the alias, serial 10,
                // valid from now for 30 years. The private key stays in the keystore under the
                // alias.
                KeyPairGeneratorSpec.Builder builder = new KeyPairGeneratorSpec.Builder(context)
                        .setAlias(KEY_ALIAS)
                        .setSubject(new X500Principal("CN=" + KEY_ALIAS))
                        .setSerialNumber(BigInteger.TEN)
                        .setStartDate(notBefore.getTime())
                        .setEndDate(notAfter.getTime());
                KeyPairGeneratorSpec spec = builder.build();
                kpg.initialize(spec);
                // The pair is saved in the keystore as a side effect, so the returned object is
                // not needed.
                kpg.generateKeyPair();
            }
        } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | CertificateException | IOException e) {
            Log.e(TAG, e.getMessage());
            // Any setup failure is logged and rethrown unchecked, so no instance exists without a
            // loaded keystore and preferences.
            throw new RuntimeException(e);
        }
    }

    /**
     * Encrypts plain text with the stored AES key, created on first use and stored wrapped by the
     * public RSA key
     */
    public String encrypt(String plainText) throws Exception {

        // getEntry gives null for a missing alias, which would fail on getCertificate. The
        // constructor creates the entry so that it is present.
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(KEY_ALIAS, null);
        PublicKey publicKey = privateKeyEntry.getCertificate().getPublicKey();

        // The first call makes a new AES key and stores it; later calls reuse the stored key, so
        // earlier encrypted text stays readable.
        String storedAESKey = sharedPref.getString(SHARED_PREFS_ENCRYPTED_AES_KEY, null);
        String secretAESKey;
        if (storedAESKey != null) {
            secretAESKey = decryptAESKey(storedAESKey, privateKeyEntry.getPrivateKey());
        } else {
            secretAESKey = getSecretAESKey();
            SharedPreferences.Editor edit = sharedPref.edit();
            edit.putString(SHARED_PREFS_ENCRYPTED_AES_KEY, encryptAESKey(secretAESKey, publicKey));
            // apply writes to disk in the background, but the in-memory preferences hold the new
            // value at once, so a following decrypt in the same process finds it.
            edit.apply();
        }

        return encrypt(plainText, secretAESKey);
    }

    /**
     * Decrypts encrypted text with the stored AES key, unwrapped by the private RSA key
     */
    public String decrypt(String encryptedText) throws Exception {

        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(KEY_ALIAS, null);
        PrivateKey privateKey = privateKeyEntry.getPrivateKey();

        // Requires that encrypt has run at least once; otherwise the stored value is null and
        // unwrapping it fails.
        String secretAESKey = decryptAESKey(sharedPref.getString(SHARED_PREFS_ENCRYPTED_AES_KEY, null), privateKey);

        return decrypt(encryptedText, secretAESKey);
    }

    private String decryptAESKey(String encryptedStoredAESKey, PrivateKey privateKey) throws Exception {
        Cipher output = Cipher.getInstance(RSA_PADDING_MODE, CIPHER_PROVIDER);
        output.init(Cipher.DECRYPT_MODE, privateKey);

        // The stored value is Base64 text and is decoded to the raw RSA block before decryption.
        // The result is the AES key's own Base64 text, not raw key bytes.
        byte[] decryptedBytes = output.doFinal(Base64.decode(encryptedStoredAESKey, Base64.DEFAULT));

        return new String(decryptedBytes);
    }

    private String encryptAESKey(String secretAESKey, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance(RSA_PADDING_MODE, CIPHER_PROVIDER);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        // What gets wrapped is the Base64 text of the AES key, such as 24 characters plus a
        // newline for a 16-byte key. decryptAESKey returns that text unchanged.
        return Base64.encodeToString(cipher.doFinal(secretAESKey.getBytes()), Base64.DEFAULT);
    }

    /**
     * Encrypt plain text using the secret AES key
     */
    private String encrypt(String plainText, String secretAESKey) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {

        // The key string is Base64, so it is decoded back to raw bytes: 16 bytes for the 128-bit
        // key from getSecretAESKey.
        byte[] raw = Base64.decode(secretAESKey, Base64.DEFAULT);
        SecretKeySpec secretKeySpec = new SecretKeySpec(raw, 0, raw.length, AES_MODE);
        Cipher cipher = Cipher.getInstance(AES_GCM_MODE);
        // No IV is passed, so the cipher picks a fresh random one. It is read back on the next
        // line and stored in front of the output.
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new SecureRandom());
        byte[] iv = cipher.getIV();
        byte[] encryptedText = cipher.doFinal(plainText.getBytes());

        // The layout is the IV, then the ciphertext with its tag. For example, 5 plaintext bytes
        // give 12 + 5 + 16 = 33 bytes, which Base64 turns into 44 characters plus a newline.
        byte[] output = new byte[iv.length + encryptedText.length];
        System.arraycopy(iv, 0, output, 0, iv.length);
        System.arraycopy(encryptedText, 0, output, iv.length, encryptedText.length);

        return Base64.encodeToString(output, Base64.DEFAULT);
    }

    /**
     * Decrypt encrypted text using  the secret AES key
     */
    private String decrypt(String encryptedContent, String secretAESKey) throws Exception {

        byte[] raw = Base64.decode(secretAESKey, Base64.DEFAULT);
        SecretKeySpec secretKeySpec = new SecretKeySpec(raw, 0, raw.length, AES_MODE);
        byte[] encryptedByte = Base64.decode(encryptedContent, Base64.DEFAULT);

        // Anything shorter than 12 IV bytes plus the 16-byte tag, 28 bytes in all, cannot be GCM
        // output and goes straight to the older format.
        if (encryptedByte.length >= GCM_IV_LENGTH + GCM_TAG_LENGTH / 8) {
            try {
                Cipher gcmCipher = Cipher.getInstance(AES_GCM_MODE);
                gcmCipher.init(Cipher.DECRYPT_MODE, secretKeySpec,
                        new GCMParameterSpec(GCM_TAG_LENGTH, encryptedByte, 0, GCM_IV_LENGTH));
                byte[] decryptedText = gcmCipher.doFinal(encryptedByte, GCM_IV_LENGTH,
                        encryptedByte.length - GCM_IV_LENGTH);
                return new String(decryptedText);
            } catch (BadPaddingException e) {
                // content written in the earlier format, read below
            }
        }

        // Older content is decrypted with the provider's default transformation for plain AES and
        // no IV. A failure here propagates to the caller.
        Cipher cipher = Cipher.getInstance(AES_MODE);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        byte[] decryptedText = cipher.doFinal(encryptedByte);

        return new String(decryptedText);
    }

    private String getSecretAESKey() throws NoSuchAlgorithmException {

        // size is 16, 24 or 32 bytes
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        // 128 bits gives a 16-byte key, which is Base64-encoded as 24 characters for storage and
        // wrapping.
        kgen.init(128);
        SecretKey secretKey = kgen.generateKey();
        byte[] aesKey = secretKey.getEncoded();
        return Base64.encodeToString(aesKey, Base64.DEFAULT);
    }


}
