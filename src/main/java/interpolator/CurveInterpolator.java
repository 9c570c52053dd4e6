/*
 * Wraps PathInterpolator so that a curve is built from one four-number array.
 */
package interpolator;

import android.view.animation.PathInterpolator;

// Material standard curves: cubic Beziers from (0,0) to (1,1) through the two control points given.
public final class CurveInterpolator extends PathInterpolator {

    public static final float[] FAST_OUT_SLOW_IN = { 0.4f , 0f , 0.2f , 1f };

    public static final float[] FAST_OUT_LINEAR_IN = { 0.4f , 0f , 1f , 1f };

    public static final float[] LINEAR_OUT_SLOW_IN = { 0f , 0f , 0.2f , 1f };

    public CurveInterpolator( float[] controlPoints ) {

        // Entries are read in order as x1, y1, x2, y2; an array shorter than four throws
        // ArrayIndexOutOfBoundsException.
        super( controlPoints[ 0 ] , controlPoints[ 1 ] , controlPoints[ 2 ] , controlPoints[ 3 ] );

    }


}
