/*
 * Single sentinel that SafeLazy compares by identity to mark a value not yet computed.
 */
package lang;

public final class Uninitialized {


    public static final Uninitialized instance = new Uninitialized();
}
