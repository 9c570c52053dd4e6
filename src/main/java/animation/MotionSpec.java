/*
 * Turns inflated ObjectAnimators into per-property timing and value tables. fromResource inflates
 * an animator resource and flattens a set into its direct children. It then hands them to
 * fromAnimators, which records each child's PropertyValuesHolders and a MotionTiming under the
 * animator's property name. Equality and hashing depend only on the timings table, so two specs
 * with equal timings but different values compare equal.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import collection.CompactMap;

public final class MotionSpec {

	/**
	 * Maps each property name to its MotionTiming; this is the only field read by equals, hashCode
	 * and toString.
	 */
	public final CompactMap timings = new CompactMap();
	public final CompactMap propertyValues = new CompactMap();


	/**
	 * Returns null when the resource inflates to null or when any exception occurs, after logging
	 * a warning with the id in hex; this includes the IllegalArgumentException thrown by
	 * fromAnimators.
	 */
	public static MotionSpec fromResource(Context context, int id) {
		try {
			ArrayList<Animator> animators;
			Animator animator = AnimatorInflater.loadAnimator(context, id);
			if (animator instanceof AnimatorSet) {
				// Only direct children are taken, so a nested AnimatorSet reaches fromAnimators as
				// a non-ObjectAnimator and the whole load fails.
				animators = ((AnimatorSet) animator).getChildAnimations();
			}else if (animator != null) {
				animators = new ArrayList<>();
				animators.add(animator);
			}else {
				animators = null;
			}
			if (animators != null) {
				return fromAnimators(animators);
			}
			return null;
		} catch (Exception e) {
			Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(id), e);
			return null;
		}
	}

	public static MotionSpec fromAnimators(ArrayList<Animator> animators) {
		TimeInterpolator interpolator;
		MotionSpec motionSpec = new MotionSpec();
		int animatorCount = animators.size();
		for (int i = 0; i < animatorCount; i++) {
			Animator animator = animators.get(i);
			// Every entry must be an ObjectAnimator, because its property name is the key for both
			// tables.
			if (!(animator instanceof ObjectAnimator)) {
				throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
			}
			ObjectAnimator objectAnimator = (ObjectAnimator) animator;
			String propertyName = objectAnimator.getPropertyName();
			PropertyValuesHolder[] propertyValues = objectAnimator.getValues();
			motionSpec.propertyValues.put(propertyName, propertyValues);
			long startDelay = objectAnimator.getStartDelay();
			long duration = objectAnimator.getDuration();
			interpolator = objectAnimator.getInterpolator();
			// Platform interpolators are swapped for curve equivalents: a missing or
			// accelerate-decelerate one becomes fast-out-slow-in, accelerate becomes
			// fast-out-linear-in, and decelerate becomes linear-out-slow-in. Any other
			// interpolator is kept as it is.
			if ((interpolator instanceof AccelerateDecelerateInterpolator) || interpolator == null) {
				interpolator = AnimUtils.fastOutSlowInInterpolator;
			} else if (interpolator instanceof AccelerateInterpolator) {
				interpolator = AnimUtils.fastOutLinearInInterpolator;
			} else if (interpolator instanceof DecelerateInterpolator) {
				interpolator = AnimUtils.linearOutSlowInInterpolator;
			}
			MotionTiming timing = new MotionTiming();
			timing.delay = startDelay;
			timing.duration = duration;
			timing.interpolator = interpolator;
			timing.repeatCount = objectAnimator.getRepeatCount();
			timing.repeatMode = objectAnimator.getRepeatMode();
			motionSpec.timings.put(propertyName, timing);
		}
		return motionSpec;
	}

	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof MotionSpec)) {
			return false;
		}
		MotionSpec other = (MotionSpec) object;
		return this.timings.equals(other.timings);
	}

	public int hashCode() {
		return this.timings.hashCode();
	}

	public String toString() {
		return "\n" + MotionSpec.class.getName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
	}

}
