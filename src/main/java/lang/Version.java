/*
 * Comparable version value fixed at 1.7.10. The constructor always stores the same packed number,
 * so any two instances compare as 0, are equal and share a hash.
 */
package lang;

import ranges.NumberRange;

public final class Version implements Comparable {


    public static final Version CURRENT = new Version();

    // 1.7.10 packed as (major << 16) | (minor << 8) | patch
    public final int encoded;

    public Version() {
        // Each component must lie in NumberRange(0, 255, 1) so that it fits its byte of the
        // packing; otherwise construction throws.
        if (!new NumberRange(0, 255, 1).contains(1) || !new NumberRange(0, 255, 1).contains(7)
                || !new NumberRange(0, 255, 1).contains(10)) {
            throw new IllegalArgumentException("Version components are out of range: 1.7.10");
        }
        // 1<<16 is 65536 and 7<<8 is 1792; adding 10 gives 67338.
        this.encoded = 67338;
    }

    public int compareTo(Object obj) {
        Version version = (Version) obj;
        return this.encoded - version.encoded;
    }

    public boolean equals(Object obj) {
        Version version = null;
        if (this == obj) {
            return true;
        }
        if (obj instanceof Version) {
            version = (Version) obj;
        }
        if (version == null || this.encoded != version.encoded) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.encoded;
    }

    public String toString() {
        return "1.7.10";
    }
}
