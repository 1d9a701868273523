/*
 * Declares one operation that turns a key string into another string.
 */
package keygen;

public interface KeyGenerator {
	public String generate(String key);
}
