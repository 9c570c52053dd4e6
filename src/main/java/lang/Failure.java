/*
 * Wraps a Throwable as a serializable value; two Failures are equal when Checks.areEqual holds for
 * their exceptions, and the hash comes from the exception itself.
 */
package lang;

import java.io.Serializable;

import util.Checks;

public final class Failure implements Serializable {


    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    public boolean equals(Object obj) {
        return obj instanceof Failure && Checks.areEqual(this.exception, ((Failure) obj).exception);
    }

    public int hashCode() {
        return this.exception.hashCode();
    }

    public String toString() {
        return "Failure(" + this.exception + ')';
    }
}
