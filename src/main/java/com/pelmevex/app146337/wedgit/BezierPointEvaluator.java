/*
 * Maps an animation fraction t to a point on a quadratic Bezier curve that runs from the start
 * point to the end point and bends toward the fixed control point.
 */
package com.pelmevex.app146337.wedgit;

import android.animation.TypeEvaluator;
import android.graphics.Point;

public class BezierPointEvaluator implements TypeEvaluator<Point> {

    public Point controlPoint;

    public BezierPointEvaluator(Point controlPoint) {
        this.controlPoint = controlPoint;
    }

    // 二阶贝塞尔公式
    @Override
    public Point evaluate(float t, Point startValue, Point endValue) {
        // Example: at t = 0.5 with start x 0, control x 100 and end x 200, x is 0.25*0 + 0.5*100 +
        // 0.25*200 = 100, and the int cast truncates any fraction.
        int x = (int) (Math.pow(1 - t, 2) * startValue.x + 2 * t * (1 - t) * controlPoint.x    + Math.pow(t, 2) * endValue.x);
        int y = (int) (Math.pow(1 - t, 2) * startValue.y + 2 * t * (1 - t) * controlPoint.y + Math.pow(t, 2) * endValue.y);
        return new Point(x, y);
    }

}
