/*
 * Immutable integer range with inclusive bounds and a step.
 */
package ranges;

public final class NumberRange {


    public final int first;
    public final int last;
    public final int step;

    public NumberRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean contains(int value) {
        // Step is ignored; when first exceeds last, nothing is contained.
        return first <= value && value <= last;
    }
}
