/*
 * Turns a key into the MD5 digest of its default-charset bytes. The digest is read as a signed big
 * integer and written as its absolute value in base 36, so keys never carry a minus sign.
 */
package keygen;

import com.nostra13.universalimageloader.utils.L;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5KeyGenerator implements KeyGenerator {
	private static final String ALGORITHM = "MD5";
	private static final int RADIX = 36;

	private byte[] md5Digest(byte[] bytes) {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance(ALGORITHM);
			digest.update(bytes);
			bytes = digest.digest();
		} catch (NoSuchAlgorithmException e) {
			L.e(e);
			bytes = null;
		}
		return bytes;
	}

	@Override
	public String generate(String key) {
		byte[] md5 = md5Digest(key.getBytes());
		BigInteger bi = new BigInteger(md5);
		return bi.abs().toString(RADIX);
	}
}
