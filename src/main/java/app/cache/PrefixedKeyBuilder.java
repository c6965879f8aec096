/*
 * Builds storage keys by joining a fixed prefix, an underscore and a validated key object's text.
 */
package app.cache;

import java.util.regex.Pattern;

public final class PrefixedKeyBuilder implements KeyProvider {
    public final String prefix;
    public static final Pattern keyPattern = Pattern.compile("^[\\p{L}\\p{N}]+$");

    public PrefixedKeyBuilder(String prefix) {
        this.prefix = prefix.concat("_");
    }

    /**
     * Accepts only one or more Unicode letters or digits: prefix "user" and key 42 give "user_42",
     * while "a-b" or an empty string throws IllegalArgumentException.
     */
    public final String buildKey(Object key) {
        String keyText = key.toString();
        if (!keyPattern.matcher(keyText).matches()) {
            throw new IllegalArgumentException("Invalid key: ".concat(keyText));
        }
        return prefix + key;
    }
}
