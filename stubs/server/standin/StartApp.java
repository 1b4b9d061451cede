package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.eltetor.hot.read.AppTestCase;
import com.eltetor.hot.read.ui.activity.MainActivity;
import com.eltetor.hot.read.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Stands in for a device: starts the app under Robolectric against the stand-in server on
 * 127.0.0.1, from SplashActivity to MainActivity's first news page, writes a screenshot to
 * target/start-screen.png and prints what the screen shows. Run by the README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + server.baseUrl());
        SplashActivity splash = launch(SplashActivity.class, null);
        pump(1500);
        MainActivity main = next(splash, MainActivity.class);
        View screen = main.getWindow().getDecorView();
        waitUntil(() -> texts(screen).size() > 12);
        pump(1500);

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
        System.out.println("the screen shows:");
        for (String text : texts(screen)) {
            System.out.println("  " + text);
        }
    }
}
