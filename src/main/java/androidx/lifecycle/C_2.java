package androidx.lifecycle;

// The initializer of a lazy value: b() computes it.
public interface C_2 {

    Object b();
}
