package com.pelmevex.app146337;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the phone for the program under Robolectric: starts activities from intents the way the
 * system does (the manifest decides which activity answers), starts every activity the program
 * starts in turn, finishes and resumes them (handing a finished activity's result to the one that
 * started it for a result), lets time pass, taps views by their visible text or id, presses back, scrolls.
 */
public class AppRunner {
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Every activity started so far, in order. */
    public final List<Intent> started = new ArrayList<>();
    /** For an activity started for a result: hands its result to the activity that started it. */
    private final Map<Activity, Runnable> results = new HashMap<>();

    public static Intent launcherIntent() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
    }

    public static Intent linkIntent(String link) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(pkg);
    }

    public static Intent activityIntent(String name) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return new Intent().setClassName(pkg, name.startsWith(".") ? pkg + name : name);
    }

    /** Starts the activity the manifest gives for intent, on top of the others. */
    public Activity launch(Intent intent) throws Exception {
        return launch(intent, -1);
    }

    /** requestCode >= 0: the activity on top started it for a result, which it gets when the new one finishes. */
    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent, int requestCode) throws Exception {
        Intent asked = intent;
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = null;
            // A link from outside reaches only the activities that the manifest exports.
            for (ResolveInfo each : app.getPackageManager().queryIntentActivities(intent, 0)) {
                if (each.activityInfo.exported && info == null) info = each;
            }
            if (info == null || info.activityInfo == null) {
                System.out.println("no activity of the manifest answers " + intent);
                return null;
            }
            ActivityInfo ai = info.activityInfo;
            name = ai.targetActivity != null ? ai.targetActivity : ai.name;
            intent = new Intent(intent).setClassName(ai.packageName, ai.name);
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        System.out.println("start: " + name + (intent.getData() != null ? " " + intent.getData() : ""));
        started.add(intent);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        Activity caller = top(), activity = controller.get();
        if (requestCode >= 0 && caller != null) {
            results.put(activity, () -> shadowOf(caller).receiveResult(asked, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent()));
        }
        if (!stack.isEmpty() && !stack.get(stack.size() - 1).get().isFinishing()) {
            stack.get(stack.size() - 1).pause();
        }
        stack.add(controller);
        controller.setup();
        return controller.get();
    }

    /** The activity on top (the last one not finishing), or null. */
    public Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing()) return a;
        }
        return null;
    }

    /** Lets the program run for about that many seconds of its own time, following its activity starts. */
    public void run(double seconds) throws Exception {
        for (int step = 0; step < seconds * 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                ShadowActivity.IntentForResult forResult = shadowOf(app).getNextStartedActivityForResult();
                launch(next, forResult != null && forResult.intent == next ? forResult.requestCode : -1);
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    stack.remove(i);
                    c.pause();
                    Runnable result = results.remove(c.get());
                    if (result != null) result.run();
                    c.stop().destroy();
                    if (i == stack.size() && !stack.isEmpty() && !stack.get(i - 1).get().isFinishing()) {
                        stack.get(i - 1).resume();
                    }
                }
            }
        }
    }

    /** Runs in steps of 0.1 s until condition holds (true) or maxSeconds have passed (false). */
    public boolean runUntil(java.util.function.BooleanSupplier condition, double maxSeconds) throws Exception {
        for (int step = 0; step < maxSeconds * 10; step++) {
            if (condition.getAsBoolean()) return true;
            run(0.1);
        }
        return condition.getAsBoolean();
    }

    /** The back key: the dialog on top takes it, else the activity on top. */
    public void back() {
        Dialog dialog = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) dialog = d;
        if (dialog != null) dialog.onBackPressed();
        else if (top() != null) top().onBackPressed();
    }

    /**
     * A finger swipes up over the largest visible list (RecyclerView, ListView, ScrollView) of the topmost window that has one,
     * again while the list can scroll on (a next page came) or moved on screen (a header over it collapsed): to its end, at most
     * 10 swipes, as a user does to see more.
     */
    public void scroll() throws Exception {
        List<View> roots = windows();
        View root = null, list = null;
        for (int i = roots.size() - 1; i >= 0 && list == null; i--) {
            root = roots.get(i);
            list = largestList(root, null);
        }
        if (list == null) return;
        for (int swipe = 0; swipe < 10; swipe++) {
            Rect at = new Rect(), now = new Rect();
            list.getGlobalVisibleRect(at);
            long t = SystemClock.uptimeMillis();
            float x = at.centerX(), from = at.bottom - at.height() / 10f, to = at.top + at.height() / 10f;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int step = 1; step <= 10; step++) {
                root.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, to, 0));
            run(1);
            list.getGlobalVisibleRect(now);
            if (!list.canScrollVertically(1) && now.equals(at)) break;
        }
    }

    private static View largestList(View v, View best) {
        if (!v.isShown()) return best;
        Rect area = new Rect(), bestArea = new Rect();
        if ((v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView || v instanceof NestedScrollView) && v.getGlobalVisibleRect(area)
                && (best == null || !best.getGlobalVisibleRect(bestArea) || area.width() * area.height() > bestArea.width() * bestArea.height())) best = v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) best = largestList(((ViewGroup) v).getChildAt(i), best);
        }
        return best;
    }

    /** The phone's last known position: GPS on, with a fix at latitude, longitude. */
    public void setLocation(double latitude, double longitude) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The user leaves the app (home button): every visible activity stops. */
    public void toBackground() {
        Activity top = top();
        if (top != null) {
            stack.get(stack.indexOf(controllerOf(top))).pause().stop();
        }
    }

    /** The user comes back to the app. */
    public void toForeground() {
        Activity top = top();
        if (top != null) {
            stack.get(stack.indexOf(controllerOf(top))).restart().resume();
        }
    }

    private ActivityController<? extends Activity> controllerOf(Activity a) {
        for (ActivityController<? extends Activity> c : stack) if (c.get() == a) return c;
        return null;
    }

    /** The window of the top activity and the dialogs shown over it, bottom first. */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        Activity top = top();
        if (top != null) roots.add(top.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        }
        return roots;
    }

    /**
     * The visible view showing exactly text (or hint; "#name": with the resource id name), topmost window first, or null;
     * "text[n]" or "#name[n]": the n-th such view; "#name/n": the n-th item (child) of the list with that id.
     */
    public View findByText(String text) {
        java.util.regex.Matcher item = java.util.regex.Pattern.compile("(#\\w+)/(\\d+)").matcher(text);
        if (item.matches()) {
            View list = findByText(item.group(1));
            int n = Integer.parseInt(item.group(2));
            return list instanceof ViewGroup && n >= 1 && n <= ((ViewGroup) list).getChildCount() ? ((ViewGroup) list).getChildAt(n - 1) : null;
        }
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)\\[(\\d+)]").matcher(text);
        int n = nth.matches() ? Integer.parseInt(nth.group(2)) : 1;
        if (nth.matches()) text = nth.group(1);
        List<View> roots = windows(), found = new ArrayList<>();
        int id = text.startsWith("#") ? app.getResources().getIdentifier(text.substring(1), "id", app.getPackageName()) : 0;
        for (int i = roots.size() - 1; i >= 0; i--) find(roots.get(i), text, id, found);
        return n >= 1 && n <= found.size() ? found.get(n - 1) : null;
    }

    /** The view a finger's touch on v lands on: v, or its nearest clickable ancestor when v takes no clicks. */
    public static View touchTarget(View v) {
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        return target.isClickable() ? target : v;
    }

    /** Taps the view showing text; false when no such view is visible. */
    public boolean tap(String text) throws Exception {
        View view = findByText(text);
        if (view == null) return false;
        touchTarget(view).performClick();
        run(0.5);
        return true;
    }

    /** Adds the visible views under v showing text (or with id) to found, in view order. */
    private static void find(View v, String text, int id, List<View> found) {
        if (!v.isShown()) return;
        if (id != 0 && v.getId() == id) found.add(v);
        else if (v instanceof TextView && (text.equals(String.valueOf(((TextView) v).getText()).trim()) || text.equals(String.valueOf(((TextView) v).getHint())))) found.add(v);
        else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), text, id, found);
        }
    }

    /** The texts visible in a window, in view order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The texts visible on screen: the top activity's window and the dialogs over it. */
    public List<String> visibleTexts() {
        List<String> out = new ArrayList<>();
        for (View root : windows()) collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            String t = String.valueOf(((TextView) v).getText()).trim();
            if (!t.isEmpty()) out.add(t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws the top activity's window and the dialogs over it into a PNG file. */
    public void screenshot(File png) throws Exception {
        Activity top = top();
        if (top == null) return;
        View decor = top.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        for (View root : windows()) root.draw(canvas);
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The IM delivers the messages of file, a JSON array of QfMessages (from, to, type, content, send_time, ext; a
     * picture's, voice's, video's or location's content under "contentObject"), to ImCore.dispatchMessage once the
     * logged-in user's IM is connected.
     */
    public static void imDelivers(File file) throws Exception {
        com.alibaba.fastjson.JSONArray array = com.alibaba.fastjson.JSON.parseArray(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
        Class<?>[] contents = {null, null, com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent.class,
                com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent.class,
                com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent.class,
                com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent.class};
        List<com.qianfan.qfim.db.dbhelper.model.im.QfMessage> messages = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            com.qianfan.qfim.db.dbhelper.model.im.QfMessage message = array.getObject(i, com.qianfan.qfim.db.dbhelper.model.im.QfMessage.class);
            if (array.getJSONObject(i).containsKey("contentObject") && message.getType() >= 2 && message.getType() < contents.length) {
                message.setContentObject(array.getJSONObject(i).getObject("contentObject", contents[message.getType()]));
            }
            messages.add(message);
        }
        android.os.Handler main = new android.os.Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (im.ImConnector.INSTANCE.needConnect()) {
                    main.postDelayed(this, 100);
                    return;
                }
                for (com.qianfan.qfim.db.dbhelper.model.im.QfMessage message : messages) {
                    System.out.println("im: from " + message.getFrom() + " type " + message.getType() + " " + com.alibaba.fastjson.JSON.toJSONString(message.getContentObject()));
                    com.qianfan.qfim.core.ImCore.INSTANCE.dispatchMessage(message, false);
                }
            }
        });
    }

    /** Puts files on the phone: the media store lists them (a picture or a video by its name's ending), the first newest. */
    public void putPhotos(String... paths) throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        for (int i = paths.length - 1; i >= 0; i--) {
            File file = new File(paths[i]);
            String mime = java.net.URLConnection.guessContentTypeFromName(file.getName());
            android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            try (java.io.InputStream in = new java.io.FileInputStream(file)) {
                android.graphics.BitmapFactory.decodeStream(in, null, size);
            }
            android.content.ContentValues row = new android.content.ContentValues();
            row.put(android.provider.MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            row.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, mime);
            row.put(android.provider.MediaStore.MediaColumns.SIZE, file.length());
            row.put(android.provider.MediaStore.MediaColumns.WIDTH, Math.max(size.outWidth, 0));
            row.put(android.provider.MediaStore.MediaColumns.HEIGHT, Math.max(size.outHeight, 0));
            row.put(android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE, String.valueOf(mime).startsWith("video")
                    ? android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            app.getContentResolver().insert(android.provider.MediaStore.Files.getContentUri("external"), row);
        }
    }

    /** The phone's media store: its rows, newest first, with the columns asked, of the media types the selection's arguments name. */
    public static class Media extends android.content.ContentProvider {
        private final List<android.content.ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override public android.database.Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns);
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (args != null && !java.util.Arrays.asList(args).contains(rows.get(i).getAsString(android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE))) continue;
                Object[] values = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) values[c] = rows.get(i).get(columns[c]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override public Uri insert(Uri uri, android.content.ContentValues values) {
            rows.add(values);
            return android.content.ContentUris.withAppendedId(uri, rows.size());
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }
}
