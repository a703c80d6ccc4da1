/*
 * Runs as a test so the app can be started with no device: it launches MainActivity on a 360x640
 * dp xhdpi screen and advances 6 s of looper time so the splash ends. It then draws the window's
 * decor view into a bitmap and writes it as a PNG.
 */
package com.bridazo.idcardmaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here, outside the test run (see README.md): lets the
 * splash run out and writes what the window shows to target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher extends AppHost {

    @Test
    public void launch() throws Exception {
        View window = start().getWindow().getDecorView();
        idle(6000);
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // target does not exist.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
