package scheme;

import android.content.Context;
import android.content.Intent;

/** profile://...?uid=N: a user's home page (PersonHomeActivity reads the String extra uid). */
public class ProfileHandler extends ScreenSchemeHandler {
    public ProfileHandler() {
        super("profile");
    }

    @Override
    protected Intent newIntent(Context context) {
        return new Intent().setClassName(context, "com.pelmevex.app146337.activity.My.PersonHomeActivity");
    }
}
