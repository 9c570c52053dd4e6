/*
 * Shared, stateless animation helpers: one linear and three curve interpolator instances reused by
 * every caller, plus linear interpolation between two floats.
 */
package animation;

import android.view.animation.LinearInterpolator;

import interpolator.CurveInterpolator;

public abstract class AnimUtils {

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator( );

    public static final CurveInterpolator fastOutLinearInInterpolator = new CurveInterpolator( CurveInterpolator.FAST_OUT_LINEAR_IN );

    public static final CurveInterpolator fastOutSlowInInterpolator = new CurveInterpolator( CurveInterpolator.FAST_OUT_SLOW_IN );

    public static final CurveInterpolator linearOutSlowInInterpolator = new CurveInterpolator( CurveInterpolator.LINEAR_OUT_SLOW_IN );

    /**
     * Moves the given fraction of the way from start to end, so lerp(10, 20, 0.25) gives
     * 10*0.25+10 = 12.5; fractions outside 0 to 1 extrapolate.
     */
    public static float lerp( float start , float end , float fraction ) {

        return ( ( end - start ) * fraction ) + start;

    }


}
