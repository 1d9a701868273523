/*
 * Maps a key to the decimal text of its String hashCode.
 */
package keygen;

public class HashCodeKeyGenerator implements KeyGenerator {
	@Override
	public String generate(String key) {
		return String.valueOf(key.hashCode());
	}
}
