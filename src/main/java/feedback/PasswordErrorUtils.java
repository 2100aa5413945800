package feedback;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Shows that a typed password was wrong: the error view shakes sideways.
 */
public class PasswordErrorUtils {
    public static void showError(View errorView) {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(400);
        shake.setInterpolator(new CycleInterpolator(3));
        errorView.startAnimation(shake);
    }
}
