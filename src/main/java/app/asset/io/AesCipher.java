/*
 * Converts strings to and from ciphertext with a javax.crypto Cipher. encrypt encodes the text and
 * enciphers it, encryptToBase64 wraps that result as Base64 text, and decryptString Base64-decodes
 * its input and hands it to decrypt. Both directions derive their 16 key bytes from the key string
 * with toKeyBytes and reuse those same bytes as the IV. Errors inside the cipher come back as null
 * bytes or an empty string.
 */
package app.asset.io;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.text.decode.StringDecoder;
import app.text.decode.StringDecoder2;

public class AesCipher {

	/**
	 * Used to encode both key strings and plaintext. decryptString builds its result with the
	 * platform default charset instead.
	 */
	public static Charset charset = Charset.forName(StringDecoder2.resolveString(new byte[]{}, 201));

	static {
		StringDecoder.resolveString(new byte[]{}, 136);
		StringDecoder2.resolveString(new byte[]{}, 42);
	}

	/**
	 * An empty string is returned both when decryption fails and when the plaintext is empty.
	 */
	public static String decryptString(String content, String key) {
		byte[] encryptContent = Base64.decode(content.getBytes(), Base64.NO_WRAP);
		if (encryptContent == null) {
			return "";
		}
		byte[] decodeContent = decrypt(encryptContent, key);
		if (decodeContent != null) {
			return new String(decodeContent);
		}
		return "";
	}
	
	/**
	 * Any Throwable from building the key spec, init or doFinal is caught and printed, and null is
	 * returned.
	 */
	public static byte[] decrypt(byte[] content, String key) {
		try {
			byte[] byteKey = toKeyBytes(key);
			
			SecretKeySpec secretKeySpec= new SecretKeySpec(byteKey,
					StringDecoder.resolveString(new byte[]{}, 170));
			Cipher c1 = Cipher.getInstance(StringDecoder.resolveString(new byte[]{}, 241));
			// The key bytes double as the IV, as in encrypt, so text encrypted with one key string
			// decrypts here with the same string.
			c1.init(Cipher.DECRYPT_MODE,
					secretKeySpec, new IvParameterSpec(byteKey));

			return c1.doFinal(content);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	public static byte[] encrypt(String content, String key) {
		try {
			byte[] byteKey = toKeyBytes(key);
			
			SecretKeySpec secretKeySpec= new SecretKeySpec(byteKey, StringDecoder2.resolveString(new byte[]{}, 157));
			Cipher c1 = Cipher.getInstance(StringDecoder.resolveString(new byte[]{}, 21));
			c1.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(byteKey));
			return c1.doFinal(content.getBytes(charset));
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String encryptToBase64(String content, String key) {
		byte[] encryptResult = encrypt(content, key);
		if (encryptResult != null) {
			return new String(Base64.encode(encryptResult, Base64.NO_WRAP));
		}
		return "";
	}

	public static byte[] toKeyBytes(String strkey) {
		byte[] origKeyBytes = strkey.getBytes(charset);
		//truncate or pad with '0' to 16 bytes
		byte[] byteKey = new byte[16];
		// A key that encodes to 3 bytes keeps those 3 and fills positions 3 to 15 with 48, the
		// code of '0'. One that encodes to 20 bytes keeps only its first 16.
		for (int i = 0; i < 16;i++) {
			if (origKeyBytes.length > i) {
				byteKey[i] = origKeyBytes[i];
			} else {
				byteKey[i] = (byte) 48;
			}
		}
		return byteKey;
	}

}
