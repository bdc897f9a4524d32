package com.qd.gre;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.qd.gre.dialog.PrivacyDialog;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the app under Robolectric against the backend stand-in, agrees to the
 * privacy dialog of the first launch, saves a picture of the first screen and prints the texts it shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp extends AppRun {
    @Test
    public void start() throws Exception {
        Activity activity = launch();
        Dialog dialog = shown(PrivacyDialog.class);
        System.out.println("== " + activity.getClass().getSimpleName() + ", dialog shown: " + texts(dialog.getWindow().getDecorView()));
        agreePrivacy();
        View root = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== first screen, saved as target/start.png:");
        for (String text : texts(root)) System.out.println(text);
    }
}
