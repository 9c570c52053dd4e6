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

	public final CompactMap timings = new CompactMap();
	public final CompactMap propertyValues = new CompactMap();


	public static MotionSpec fromResource(Context context, int id) {
		try {
			ArrayList<Animator> obj;
			Animator animator = AnimatorInflater.loadAnimator(context, id);
			if (animator instanceof AnimatorSet) {
				obj = ((AnimatorSet) animator).getChildAnimations();
			}else if (animator != null) {
				obj = new ArrayList<>();
				obj.add(animator);
			}else {
				obj = null;
			}
			if (obj != null) {
				return fromAnimators(obj);
			}
			return null;
		} catch (Exception obj2) {
			Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(id), obj2);
			return null;
		}
	}

	public static MotionSpec fromAnimators(ArrayList<Animator> animators) {
		TimeInterpolator interpolator;
		MotionSpec motionSpec = new MotionSpec();
		int animatorCount = animators.size();
		for (int i = 0; i < animatorCount; i++) {
			Animator animator = animators.get(i);
			if (!(animator instanceof ObjectAnimator)) {
				throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
			}
			ObjectAnimator objectAnimator = (ObjectAnimator) animator;
			String animatorName = objectAnimator.getPropertyName();
			PropertyValuesHolder[] propertyValues = objectAnimator.getValues();
			motionSpec.propertyValues.put(animatorName, propertyValues);
			String fadeLabel = objectAnimator.getPropertyName();
			long startDelay = objectAnimator.getStartDelay();
			long fadeDuration = objectAnimator.getDuration();
			interpolator = objectAnimator.getInterpolator();
			if ((interpolator instanceof AccelerateDecelerateInterpolator) || interpolator == null) {
				interpolator = AnimUtils.fastOutSlowInInterpolator;
			} else if (interpolator instanceof AccelerateInterpolator) {
				interpolator = AnimUtils.fastOutLinearInInterpolator;
			} else if (interpolator instanceof DecelerateInterpolator) {
				interpolator = AnimUtils.linearOutSlowInInterpolator;
			}
			MotionTiming timing = new MotionTiming();
			timing.repeatCount = 0;
			timing.repeatMode = 1;
			timing.delay = startDelay;
			timing.duration = fadeDuration;
			timing.interpolator = interpolator;
			timing.repeatCount = objectAnimator.getRepeatCount();
			timing.repeatMode = objectAnimator.getRepeatMode();
			motionSpec.timings.put(fadeLabel, timing);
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
