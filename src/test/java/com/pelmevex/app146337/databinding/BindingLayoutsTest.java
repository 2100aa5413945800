/*
 * Reflectively finds every generated class ending in "Binding.class" in the build output for this
 * package. For each, it calls the static inflate(LayoutInflater, ViewGroup, boolean) with a new
 * FrameLayout parent and false, and requires a non-null result. The counter makes an empty
 * directory fail instead of passing with nothing checked.
 */
package com.pelmevex.app146337.databinding;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;

/** Every view binding in the build inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(app);
        // A relative path, resolved against the working directory the tests run in.
        File dir = new File("target/classes/com/pelmevex/app146337/databinding");
        int checked = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("com.pelmevex.app146337.databinding." + name.replace(".class", ""));
            Method inflate = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
            // The file name is the failure message, so a failing binding is named.
            assertNotNull(name, inflate.invoke(null, inflater, new FrameLayout(app), false));
            checked++;
        }
        if (checked == 0) throw new AssertionError("no binding in the build");
    }
}
