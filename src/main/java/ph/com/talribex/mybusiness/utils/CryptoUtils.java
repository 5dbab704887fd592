/*
 * Hashing, encoding and symmetric encryption helpers. The SHA-256 methods hash UTF-8 text,
 * optionally followed by salt bytes, and return Base64; xorCrypt masks bytes with a repeating
 * two-byte key. encrypt and decrypt share one AES key that is generated on first use and held only
 * in a static field, so text encrypted here can be decrypted only within the same process.
 */
package ph.com.talribex.mybusiness.utils;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
	private static final String UTF8 = "UTF-8";
	private static final String SHA_256 = "SHA-256";
	private static final int BYTES_NUM = 16;
	private static final int KEY_SIZE = 128;
	private static final String AES = "AES";
	private static final String AES_CBC_PKCS5PADDING = "AES/CBC/PKCS5PADDING";
	/**
	 * Filled lazily by getSecretKey and never persisted; a new process produces a different key.
	 */
	private static byte[] secretKey;

	public static String getSHA256Hash(String credential) {
		String hash = Base64.encodeToString(getHash(SHA_256, credential, ""), Base64.DEFAULT);
		// Base64.DEFAULT ends with a newline, which trim removes.
		return hash.trim();
	}

	public static String getSHA256Hash(String credential, String salt) {
		String hash = Base64.encodeToString(getHash(SHA_256, credential, salt), Base64.DEFAULT);
		return hash.trim();
	}

	private static byte[] getHash(String hashType, String credential, String salt) {
		byte[] bytes = null;
		try {
			MessageDigest digest = MessageDigest.getInstance(hashType);
			byte[] password = credential.trim().getBytes(UTF8);
			// The buffer holds the trimmed credential's UTF-8 bytes followed directly by the salt
			// bytes.
			byte[] saltbuff = new byte[Math.max(credential.length(), password.length) + getSaltByte(salt).length];
			System.arraycopy(password, 0, saltbuff, 0, password.length);
			System.arraycopy(getSaltByte(salt), 0, saltbuff, password.length, getSaltByte(salt).length);
			bytes = digest.digest(saltbuff);
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			Log.e("BBAPP",e.toString());
		}
		// Null when the digest algorithm or charset is unavailable.
		return bytes;
	}

	public static String encodeSha256(String apikeyToUse, String clientKeyToUse) throws NoSuchAlgorithmException,
			UnsupportedEncodingException {

		MessageDigest md = MessageDigest.getInstance(SHA_256);
		// Hashes the client key and API key joined by a colon, client first, and returns one-line
		// Base64 of the 32-byte digest.
		byte[] b = md.digest((clientKeyToUse + ":" + apikeyToUse).getBytes(UTF8));
		return new String(Base64.encode(b, Base64.NO_WRAP), UTF8);
	}

	public static String xorCrypt(String string) {
		byte[] stringbytes;
		byte[] xored;
		String processed_string = "";
		String xor = "2,10";
		String[] xor_array = xor.split(",");
		byte[] xor_bytes = { Byte.valueOf(xor_array[0]), Byte.valueOf(xor_array[1]) };
		int xor_index = 0;

		try {
			stringbytes = string.getBytes(UTF8);
			xored = new byte[stringbytes.length];
			for (int i = 0; i < stringbytes.length; i++) {
				// Alternates the two key bytes by position: even indices use the first, odd ones
				// the second. Example: 'A' (65) XOR 2 gives 'C' (67). For ASCII input a second
				// call restores the original.
				xored[i] = (byte) (xor_bytes[xor_index++ % 2] ^ stringbytes[i]);
			}
			processed_string = new String(xored, UTF8);
		} catch (UnsupportedEncodingException e) {
			Log.e("BBAPP",e.toString());
		}
		return processed_string;
	}

	public static Provider[] getSecurityProviders() {
		return Security.getProviders();
	}

//	Returns a list of algorithms for a given security provider
	public List<Provider.Service> getAlgorithms(Provider provider) {
		return new ArrayList<Provider.Service>(provider.getServices());
	}

	public static SecretKey getKeySpec(){
		SecretKeySpec secretKey = null;
		try{
			secretKey = new SecretKeySpec(getSecretKey(), AES);
		}
		catch (Exception aesEx){}
        return secretKey;
	}

	/**
	 * Synchronized so concurrent first calls still produce a single key that all later calls
	 * share.
	 */
	private static synchronized byte[] getSecretKey() throws NoSuchAlgorithmException{
		byte[] keyByte = secretKey;
		if (keyByte == null){
			KeyGenerator kgen = KeyGenerator.getInstance(AES);
			SecureRandom sr = new SecureRandom();
			sr.setSeed(SecureRandom.getSeed(BYTES_NUM));
			kgen.init(KEY_SIZE, sr);
			keyByte = kgen.generateKey().getEncoded();
			secretKey= keyByte;
		}
		return keyByte;
	}

//	encryption algorithm
    public static String encrypt(String data) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException{
			Cipher encryptor;

			encryptor = Cipher.getInstance(AES_CBC_PKCS5PADDING);
			// A fresh random 16-byte IV per call means equal inputs encrypt to different outputs.
			IvParameterSpec iv = CryptoUtils.getIv();
			encryptor.init(Cipher.ENCRYPT_MODE,  CryptoUtils.getKeySpec(), iv);
			// Encrypt the text
			byte[] encryptedData = encryptor.doFinal(data.getBytes(Charset.forName("UTF-8")));
			byte[] ivBytes = iv.getIV();
			// Output is the IV followed by the ciphertext, which decrypt relies on. Example: 5
			// bytes of text pad to one 16-byte block, giving 32 bytes and 44 Base64 characters.
			byte[] output = new byte[ivBytes.length + encryptedData.length];
			System.arraycopy(ivBytes, 0, output, 0, ivBytes.length);
			System.arraycopy(encryptedData, 0, output, ivBytes.length, encryptedData.length);
			return Base64.encodeToString(output,Base64.NO_WRAP);
    }

//	decryption algorithm
	public static byte[] decrypt(String data){
			byte[] decryptedData = null;

		try{
			Cipher decryptor = Cipher.getInstance(AES_CBC_PKCS5PADDING);
			// Decrypt the text
			byte[] encodedData = data.getBytes(Charset.forName("UTF-8"));
			byte[] decryptEntry = Base64.decode(encodedData, Base64.NO_WRAP);
			// The first 16 decoded bytes are the IV and the rest is the ciphertext, mirroring
			// encrypt.
			decryptor.init(Cipher.DECRYPT_MODE, CryptoUtils.getKeySpec(), new IvParameterSpec(decryptEntry, 0, BYTES_NUM));
			decryptedData = decryptor.doFinal(decryptEntry, BYTES_NUM, decryptEntry.length - BYTES_NUM);
		}catch(Exception ex){
		}
		// Null when decoding or decryption fails, for example input too short to hold an IV or
		// with bad padding.
		return decryptedData;
	}

	private static IvParameterSpec getIv(){
		byte[] iv = new byte[BYTES_NUM];
		SecureRandom randomSecureRandom = new SecureRandom();
		randomSecureRandom.nextBytes(iv);
		return new IvParameterSpec(iv);
	}

//	Creates random salt
	private static byte[] generateSalt(){
		byte[] gen_salt = new byte[BYTES_NUM];
		SecureRandom sr = new SecureRandom();
		sr.setSeed(SecureRandom.getSeed(BYTES_NUM));
		sr.nextBytes(gen_salt);
		return gen_salt;
	}

	public static String generateStrSalt(){
		byte[] bsalt = generateSalt();
		// 16 random bytes encode to 24 Base64 characters.
		String strSalt = Base64.encodeToString(bsalt, Base64.NO_WRAP);
		return strSalt;
	}

	private static byte[] getSaltByte(String salt) {
		byte[] bresult = salt.getBytes(Charset.forName(UTF8));
		return bresult;
	}

}
