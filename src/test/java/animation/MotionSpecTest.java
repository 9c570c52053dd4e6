/*
 * Tests MotionSpec built from an animator resource or from ObjectAnimators, and the AnimUtils
 * curves and lerp it relies on. A spec keeps per-property MotionTiming and PropertyValuesHolder
 * arrays keyed by property name. Each animator's interpolator is replaced by a shared AnimUtils
 * curve, so tests compare with assertSame. Robolectric supplies the application context and
 * framework resources.
 */
package animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MotionSpecTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void animatorResourceBecomesASpec() {
        MotionSpec spec = MotionSpec.fromResource(context, android.R.animator.fade_in);
        MotionTiming timing = (MotionTiming) spec.timings.get("alpha");
        // The fade_in animator takes its duration from config_mediumAnimTime, so the expected
        // value is read rather than fixed.
        assertEquals(context.getResources().getInteger(android.R.integer.config_mediumAnimTime), timing.duration);
        assertEquals(0, timing.delay);
        assertEquals(ValueAnimator.RESTART, timing.repeatMode);
        assertSame(AnimUtils.fastOutLinearInInterpolator, timing.interpolator); // fade_in accelerates
        assertEquals("alpha", ((PropertyValuesHolder[]) spec.propertyValues.get("alpha"))[0].getPropertyName());
        // Two specs parsed separately are distinct objects, so these lines check value equality
        // and a matching hash.
        assertEquals(spec, MotionSpec.fromResource(context, android.R.animator.fade_in));
        assertEquals(spec.hashCode(), MotionSpec.fromResource(context, android.R.animator.fade_in).hashCode());
        assertTrue(spec.toString().contains("alpha"));
    }

    @Test
    public void interpolatorsMapToMaterialCurves() {
        // No interpolator is set here, so the animator's default is what gets mapped to
        // fastOutSlowIn.
        ObjectAnimator plain = ObjectAnimator.ofFloat(new Object(), "x", 0f, 1f); // accelerates and decelerates
        ObjectAnimator linear = ObjectAnimator.ofFloat(new Object(), "y", 0f, 1f);
        linear.setInterpolator(AnimUtils.linearInterpolator);
        ObjectAnimator slowing = ObjectAnimator.ofFloat(new Object(), "z", 0f, 1f);
        slowing.setInterpolator(new DecelerateInterpolator());
        MotionSpec spec = MotionSpec.fromAnimators(new ArrayList<Animator>(Arrays.asList(plain, linear, slowing)));
        assertSame(AnimUtils.fastOutSlowInInterpolator, ((MotionTiming) spec.timings.get("x")).interpolator);
        assertSame(AnimUtils.linearInterpolator, ((MotionTiming) spec.timings.get("y")).interpolator);
        assertSame(AnimUtils.linearOutSlowInInterpolator, ((MotionTiming) spec.timings.get("z")).interpolator);
    }

    @Test
    public void badResourceOrAnimatorIsRefused() {
        // A string id is not an animator resource, and fromResource returns null instead of
        // throwing.
        assertNull(MotionSpec.fromResource(context, android.R.string.ok));
        try {
            // A bare ValueAnimator is not an ObjectAnimator, so fromAnimators throws
            // IllegalArgumentException.
            MotionSpec.fromAnimators(new ArrayList<Animator>(Collections.singletonList(ValueAnimator.ofFloat(0f, 1f))));
            // Reached only when no exception was thrown.
            throw new AssertionError("a ValueAnimator was taken");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("Animator must be an ObjectAnimator"));
        }
    }

    @Test
    public void curvesAndLerp() {
        // lerp(2, 12, 0.3) is 2 + (12 - 2) * 0.3 = 5.
        assertEquals(5f, AnimUtils.lerp(2f, 12f, 0.3f), 1e-6f);
        assertEquals(0.3f, AnimUtils.linearInterpolator.getInterpolation(0.3f), 1e-6f);
        for (TimeInterpolator curve : new TimeInterpolator[] {
                AnimUtils.fastOutSlowInInterpolator, AnimUtils.fastOutLinearInInterpolator, AnimUtils.linearOutSlowInInterpolator }) {
            // Every curve must start at 0 and end at 1.
            assertEquals(0f, curve.getInterpolation(0f), 1e-4f);
            assertEquals(1f, curve.getInterpolation(1f), 1e-4f);
        }
        // fastOutSlowIn is already about 0.775 at halfway, well ahead of linear.
        assertEquals(0.7751f, AnimUtils.fastOutSlowInInterpolator.getInterpolation(0.5f), 1e-3f);
        // fastOutLinearIn lags behind linear at halfway, and linearOutSlowIn leads it.
        assertTrue(AnimUtils.fastOutLinearInInterpolator.getInterpolation(0.5f) < 0.5f);
        assertTrue(AnimUtils.linearOutSlowInInterpolator.getInterpolation(0.5f) > 0.5f);
    }
}
