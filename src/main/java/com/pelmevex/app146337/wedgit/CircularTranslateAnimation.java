/*
 * Moves a view along a circular arc around its own position, with the radius in pixels and the
 * sweep in degrees.
 */
package com.pelmevex.app146337.wedgit;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CircularTranslateAnimation  extends Animation {

    public int radius = 30;
    public int sweepDegrees = 360;

    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Progress is turned into radians. With a 360 degree sweep at interpolated time 0.25, the
        // angle is pi/2, so x is 0 and y equals radius. At time 0 the offset is (radius, 0), not
        // the origin.
        int x = (int)(radius * Math.cos(interpolatedTime * Math.PI * sweepDegrees / 180f));
        int y = (int)(radius * Math.sin(interpolatedTime * Math.PI * sweepDegrees / 180f));

        transformation.getMatrix().setTranslate(x, y);
    }

    public CircularTranslateAnimation() {
        super();
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }
    public CircularTranslateAnimation(int radius, int sweepDegrees) {
        super();

        this.radius = radius;
        this.sweepDegrees = sweepDegrees;
    }
}
