/*
 * Runs under Robolectric with native graphics so that drawing yields real pixels. AppHost prepares
 * the host, the activity is launched and given a second to settle, and the decor view is then
 * walked for its texts and drawn into a bitmap.
 */
package ru.quadevo.kingscupviking;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches ActivityHolder as Android would from the launcher,
 * prints the texts its screen shows and saves a picture of it as target/screen.png. With
 * -Dlang=en (ru, fr, de, es) that language is stored first, as after a previous launch.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        String lang = System.getProperty("lang", "");
        // With no property set, no language is stored first.
        if (!lang.isEmpty())
            LocaleManager.setNewLocale(host.app, lang);
        ActivityHolder activity = host.launch();
        // A second lets first-screen animations and posted work finish before anything is read.
        AppHost.idle(1000);

        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + host.screen().getClass().getSimpleName());
        for (String text : AppHost.texts(screen))
            System.out.println("  " + text);

        // The bitmap matches the laid-out decor view's size.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // FileOutputStream throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }
}
