/*
 * Encrypts a developer ID and a client ID with the RSA encryptor from the cipher factory and
 * returns both in one VerifyOtpData.
 */
package ph.com.talribex.mybusiness.utils;

import android.content.Context;
import android.util.Log;

import ph.com.talribex.mybusiness.androidcipher.cipher.CipherAlgorithm;
import ph.com.talribex.mybusiness.androidcipher.cipher.encrypt.AndroidCipherEncrypt;
import ph.com.talribex.mybusiness.androidcipher.exception.AndroidCipherException;
import ph.com.talribex.mybusiness.androidcipher.factory.AndroidCipherFactory;
import ph.com.talribex.mybusiness.http.model.VerifyOtpData;

public final class AndroidCipherUtils {

	private AndroidCipherUtils() {

	}

	public static VerifyOtpData encryptDeveloperIDandClientID(Context context, String developerID, String clientID) {
		AndroidCipherFactory androidCipherFactory = new AndroidCipherFactory(context);
		AndroidCipherEncrypt androidCipherEncrypt = androidCipherFactory
				.getCipherEncryptMode(CipherAlgorithm.RSA);
		// Only the two ID fields are set on this object.
		VerifyOtpData encryptedmac = new VerifyOtpData();
		try {
			encryptedmac.setDeveloperID(androidCipherEncrypt.encrypt(developerID));
			encryptedmac.setClientID(androidCipherEncrypt.encrypt(clientID));
		} catch (AndroidCipherException ACe) {
			Log.e("BBAPP",ACe.toString());
			return null;
		}
		return encryptedmac;

	}

}
