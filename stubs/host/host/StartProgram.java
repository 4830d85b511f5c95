/*
 * The start command's host (stubs/): runs the program under Robolectric, which stands in for an
 * Android device here. It starts the book API stand-in, points OkHttpUtils at it, starts the
 * activity named by -Dactivity (the launcher HomeActivity by default) and prints the texts that its
 * screen shows.
 */
package host;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bookapi.BookApiServer;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "com.alvelor.sw.sum.activity.HomeActivity");
        BookApiServer server = BookApiServer.start();
        try {
            OkHttpUtils.initClient(server.client());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(type).setup().get();
            // Lets the answers of the book API reach the main thread before the screen is read.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            System.out.println("== " + name);
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
