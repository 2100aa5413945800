package com.pelmevex.app146337;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import backend.BackendServer;

/**
 * The README's start command: starts the program under Robolectric as a user does and shows where
 * it ends up. Run it with
 * <pre>
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.backend=FOLDER]
 *     [-Dstart.link=URL | -Dstart.activity=.activity.GuideActivity] [-Dstart.taps="text1|text2"]
 *     [-Dstart.then=URL|.activity.X] [-Dstart.extras="key=value"] [-Dstart.after="hint=text|text3"] [-Dstart.pick="a.jpg|b.mp4"] [-Dstart.location=30.25,120.16] [-Dstart.seconds=6] [-Dstart.png=target/screenshots/start.png]
 *     [-Dstart.photos="a.jpg|b.jpg"] [-Dstart.im=messages.json]
 * </pre>
 * start.backend: a folder of JSON answers the backend stand-in serves (a/b.json answers /a/b);
 * start.link: a VIEW intent for this link; start.activity: an explicit intent for an Activity
 * of the manifest (like "am start -n"); neither: the manifest's launcher intent. Every activity
 * the program starts is started in turn, as on a phone. start.taps: views to tap by their visible
 * text, in order. start.then: a link (or an Activity, by name) opened after the taps, as a user's link on a phone where the
 * program has run before (a first run shows the guide first and drops the launch link). start.after: taps after that link (a link among them opens);
 * "hint=text" in start.taps or start.after types text into the field that shows the hint; "#id" names a view by its
 * resource id instead ("#et_chat_input=text", "#btn_chat_send"); "text[2]", "#id[2]": the second such view; "#id/2": the
 * second item of the list with that id; "&lt;back&gt;" presses the back key; "&lt;scroll&gt;" swipes the screen's largest list
 * to its end. start.extras: String extras of an Activity started by name (start.activity, start.then). start.pick: the
 * files the picker stand-in hands back when the program opens it. start.location: the phone's last known position
 * (latitude,longitude). Then it prints the activity on top, the texts visible in its window (and in a
 * dialog over it), and what the backend stand-in was sent, and writes a PNG screenshot.
 * start.photos: files on the phone (its media store lists them, the first newest). start.im: a JSON array of messages
 * (QfMessages) from peers that the IM delivers once the user's IM is logged in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String backend = System.getProperty("start.backend");
        if (backend != null && !backend.isEmpty()) {
            System.out.println("backend: " + BackendServer.start(new File(backend)) + " serving " + backend);
        }
        String pick = System.getProperty("start.pick", "");
        if (!pick.isEmpty()) {
            java.util.List<com.qianfanyun.base.entity.photo.FileEntity> files = new java.util.ArrayList<>();
            for (String path : pick.split("\\|")) {
                com.qianfanyun.base.entity.photo.FileEntity file = new com.qianfanyun.base.entity.photo.FileEntity();
                file.setPath(path);
                files.add(file);
            }
            com.qianfanyun.base.business.photo.PictureSelector.give(files);
        }
        try {
            AppRunner runner = new AppRunner();
            String location = System.getProperty("start.location", "");
            if (!location.isEmpty()) {
                String[] at = location.split(",");
                runner.setLocation(Double.parseDouble(at[0].trim()), Double.parseDouble(at[1].trim()));
            }
            String photos = System.getProperty("start.photos", "");
            if (!photos.isEmpty()) runner.putPhotos(photos.split("\\|"));
            String im = System.getProperty("start.im", "");
            if (!im.isEmpty()) AppRunner.imDelivers(new File(im));
            int seconds = Integer.parseInt(System.getProperty("start.seconds", "6"));
            runner.launch(firstIntent());
            runner.run(seconds);
            tap(runner, System.getProperty("start.taps", ""), seconds);
            String then = System.getProperty("start.then", "");
            if (!then.isEmpty()) {
                System.out.println("then: " + then);
                runner.launch(then.contains("://") ? AppRunner.linkIntent(then) : withExtras(AppRunner.activityIntent(then)));
                runner.run(seconds);
                tap(runner, System.getProperty("start.after", ""), seconds);
            }
            Activity top = runner.top();
            System.out.println("top activity: " + (top == null ? "none" : top.getClass().getName()));
            List<View> windows = runner.windows();
            for (int i = 0; i < windows.size(); i++) {
                System.out.println((i == 0 && top != null ? "window" : "dialog") + " texts: " + AppRunner.texts(windows.get(i)));
            }
            if (backend != null && !backend.isEmpty()) {
                for (BackendServer.Request sent : BackendServer.requests()) System.out.println("sent: " + sent.method + " " + sent.path + " " + sent.query + " " + sent.body);
            }
            File png = new File(System.getProperty("start.png", "target/screenshots/start.png"));
            runner.screenshot(png);
            if (top != null) System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            if (backend != null && !backend.isEmpty()) BackendServer.stop();
        }
    }

    /** Taps the views showing each text (or "#id", "[n]": the n-th, "#id/n": a list's n-th item) in turn; "hint=text" types text into the field showing that hint; a link opens; "<back>" presses back; "<scroll>" scrolls to the end. */
    private static void tap(AppRunner runner, String taps, int seconds) throws Exception {
        for (String text : taps.split("\\|")) {
            if (text.isEmpty()) continue;
            if (text.contains("://")) {
                System.out.println("then: " + text);
                runner.launch(AppRunner.linkIntent(text));
                runner.run(seconds);
                continue;
            }
            if (text.equals("<back>")) {
                System.out.println("back");
                runner.back();
                runner.run(seconds);
                continue;
            }
            if (text.equals("<scroll>")) {
                System.out.println("scroll");
                runner.scroll();
                runner.run(seconds);
                continue;
            }
            String[] typed = text.split("=", 2);
            View view = runner.findByText(typed[0]);
            if (view == null) {
                System.out.println("tap: no visible view with " + (typed[0].startsWith("#") ? "id" : "text") + " \"" + typed[0] + "\"");
                break;
            }
            System.out.println((typed.length == 2 ? "type: " : "tap: ") + text);
            if (typed.length == 2) ((android.widget.TextView) view).setText(typed[1]);
            else AppRunner.touchTarget(view).performClick();
            runner.run(seconds);
        }
    }

    /** The intent a user's action gives: an explicit Activity, a link, or the launcher. */
    private static Intent firstIntent() {
        String activity = System.getProperty("start.activity");
        String link = System.getProperty("start.link");
        if (activity != null && !activity.isEmpty()) return withExtras(AppRunner.activityIntent(activity));
        if (link != null && !link.isEmpty()) return AppRunner.linkIntent(link);
        return AppRunner.launcherIntent();
    }

    /** start.extras="key=value|key2=value2": String extras of an Activity started by name (a push's pushMsg, a user's uid). */
    private static Intent withExtras(Intent intent) {
        for (String extra : System.getProperty("start.extras", "").split("\\|")) {
            String[] pair = extra.split("=", 2);
            if (pair.length == 2) intent.putExtra(pair[0], pair[1]);
        }
        return intent;
    }
}
