/*
 * Base64 helpers: decode a string, optionally after a prefix ending in a colon, to UTF-8 text, and
 * encode bytes to a single-line Base64 string.
 */
package ph.com.talribex.mybusiness.utils;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;

public final class Base64Utils {
	private static final String UTF8 = "UTF-8";

	private Base64Utils() {

	}

	public static String decryptUrl(String encryptedString) throws UnsupportedEncodingException {

		// Takes the first colon; with no colon indexOf gives -1 and substring(0) keeps the whole
		// input, so "key:XYZ" and "XYZ" both decode "XYZ".
		int lastCharPos = encryptedString.indexOf(":");
		encryptedString = encryptedString.substring(lastCharPos + 1);
		byte[] encodeByte = Base64.decode(encryptedString, Base64.DEFAULT);
		return new String(encodeByte, Base64Utils.UTF8);

	}

	public static String decryptString(String encryptedString) {
		String result = "";
		try {
			byte[] encodeByte = Base64.decode(encryptedString, Base64.DEFAULT);
			result = new String(encodeByte, Base64Utils.UTF8);
		} catch (UnsupportedEncodingException e) {
			Log.e("error", e.getMessage());
		}
		// Empty string when UTF-8 is reported unsupported.
		return result;
	}

	public static String encrypt(byte[] toEncode) {
		String result = "";
		try {
			// NO_WRAP keeps the output on one line with no trailing newline.
			result = new String(Base64.encode(toEncode, Base64.NO_WRAP), UTF8);
		} catch (UnsupportedEncodingException e) {
			Log.e("error", e.getMessage());
		}
		return result;

	}

}
