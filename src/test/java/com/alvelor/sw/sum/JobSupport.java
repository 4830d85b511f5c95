package com.alvelor.sw.sum;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the variant packages, and waiting for answers that reach the main thread.
 */
final class JobSupport {

    static final String SW = "com.alvelor.sw.sum";
    static final String MOON = "com.solbeno.moon.sum2";
    static final String TXT = "com.alvelor.txt.sum3";
    static final String SS = "com.ss.ds.sum9";

    private JobSupport() {
    }

    /** Parameters for ParameterizedRobolectricTestRunner: one run per named package. */
    static List<Object[]> packages(String... names) {
        List<Object[]> list = new ArrayList<>();
        for (String name : names) {
            list.add(new Object[]{name});
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activity(String pkg, String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(pkg + ".activity." + name);
    }

    /** Runs the main looper until done holds, for answers that come from another thread. */
    static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(25);
        }
        assertTrue("timed out", done.call());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at position of a laid-out list. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks and lets the main looper run: ButterKnife's click listeners ignore every click until the
     * one before has been posted through.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
