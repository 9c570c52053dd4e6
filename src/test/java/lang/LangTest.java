/*
 * Tests the value semantics of Pair, Failure and Version, and that SafeLazy runs its initializer
 * once.
 */
package lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class LangTest {

    @Test
    public void pairIsEqualByBothParts() {
        assertEquals(new Pair<>("a", null), new Pair<>("a", null));
        assertNotEquals(new Pair<>("a", 1), new Pair<>("a", 2));
        assertNotEquals(new Pair<>(null, 1), new Pair<>("a", 1));
        assertEquals(new Pair<>("a", 1).hashCode(), new Pair<>("a", 1).hashCode());
        assertEquals("(a, null)", new Pair<>("a", null).toString());
    }

    @Test
    public void failureIsEqualByItsThrowable() {
        RuntimeException cause = new RuntimeException("boom");
        assertEquals(new Failure(cause), new Failure(cause));
        // The same message in a different Throwable instance is unequal, so equality follows the
        // throwable's own equals.
        assertNotEquals(new Failure(cause), new Failure(new RuntimeException("boom")));
        assertEquals("Failure(java.lang.RuntimeException: boom)", new Failure(cause).toString());
    }

    @Test
    public void safeLazyComputesOnce() {
        AtomicInteger calls = new AtomicInteger();
        SafeLazy<String> lazy = new SafeLazy<>(() -> "value " + calls.incrementAndGet());
        // Before the first getValue, toString shows a placeholder and does not run the
        // initializer.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("value 1", lazy.getValue());
        assertEquals("value 1", lazy.getValue());
        assertEquals("value 1", lazy.toString());
        // The counter proves the initializer ran once despite two reads.
        assertEquals(1, calls.get());
        // The initializer is dropped once the value exists.
        assertNull(lazy.initializer);
    }

    @Test
    public void versionIsOrderedByItsPackedValue() {
        assertEquals("1.7.10", Version.CURRENT.toString());
        // Packing 1.7.10 puts 1 from bit 16, 7 from bit 8 and 10 in the low byte.
        assertEquals((1 << 16) | (7 << 8) | 10, Version.CURRENT.encoded);
        assertEquals(Version.CURRENT, new Version());
        assertEquals(0, Version.CURRENT.compareTo(new Version()));
        // 67338 is 65536 + 1792 + 10, the packed value itself.
        assertEquals(67338, Version.CURRENT.hashCode());
    }
}
