/*
 * Immutable, serializable two-value tuple whose equality compares both components in order with
 * Checks.areEqual.
 */
package lang;

import java.io.Serializable;

import util.Checks;

public final class Pair<A, B> implements Serializable {


    public final A component1;
    public final B component2;

    public Pair(A component1, B component2) {
        this.component1 = component1;
        this.component2 = component2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        if (!Checks.areEqual(this.component1, pair.component1)) {
            return false;
        }
        return Checks.areEqual(this.component2, pair.component2);
    }

    public int hashCode() {
        // Null components hash as 0; with component hashes 2 and 3 the result is 2*31+3 = 65, so
        // swapping the components usually changes the hash.
        int hashCode = (this.component1 == null ? 0 : this.component1.hashCode()) * 31;
        return hashCode + (this.component2 == null ? 0 : this.component2.hashCode());
    }

    public String toString() {
        return "(" + this.component1 + ", " + this.component2 + ')';
    }
}
