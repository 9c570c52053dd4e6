/*
 * Uses double-checked locking: getValue reads the volatile value without the lock, and only while
 * it still holds the Uninitialized sentinel does it lock and check again before running the
 * initializer.
 */
package lang;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

// Lazily computes its value once, guarded by a lock.
public final class SafeLazy<T> implements Serializable {


    public Function0 initializer;
    /**
     * The sentinel, not null, marks a value that has not been computed, so a null result from the
     * initializer is still cached.
     */
    public volatile Object value;
    public final Object lock;

    public SafeLazy(Function0 initializer) {
        this.initializer = initializer;
        this.value = Uninitialized.instance;
        this.lock = this;
    }

    public T getValue() {
        Object obj = this.value;
        if (obj != Uninitialized.instance) {
            return (T) obj;
        }
        synchronized (this.lock) {
            obj = this.value;
            if (obj == Uninitialized.instance) {
                Function0 initializer = this.initializer;
                if (initializer == null) {
                    throw new NullPointerException();
                }
                obj = initializer.invoke();
                this.value = obj;
                // Dropping the initializer after success releases whatever it captured; if invoke
                // throws, value stays unset and a later call retries.
                this.initializer = null;
            }
        }
        return (T) obj;
    }

    public String toString() {
        return this.value != Uninitialized.instance ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
