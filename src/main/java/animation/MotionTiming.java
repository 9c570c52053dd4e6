/*
 * Holds one animation's timing values and gives equality, hashing and text over all five of them.
 */
package animation;

import android.animation.TimeInterpolator;

import java.util.Objects;

public final class MotionTiming {

	public long delay;
	public long duration;
	public TimeInterpolator interpolator;
	public int repeatCount;
	public int repeatMode;

	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof MotionTiming)) {
			return false;
		}
		MotionTiming other = (MotionTiming) object;
		// Objects.equals lets the interpolator be null, and a null interpolator matches only
		// another null.
		return delay == other.delay && duration == other.duration && repeatCount == other.repeatCount
				&& repeatMode == other.repeatMode && Objects.equals(interpolator, other.interpolator);
	}

	public int hashCode() {
		// Fields are public and mutable, so changing one after the object is used as a hash key
		// loses the entry.
		return Objects.hash(delay, duration, interpolator, repeatCount, repeatMode);
	}

	public String toString() {
		return "{delay: " + delay + " duration: " + duration + " interpolator: " + interpolator
				+ " repeatCount: " + repeatCount + " repeatMode: " + repeatMode + "}";
	}

}
