package com.app.itssky.mylibrary.views;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts shown with the application context; call init once from the Application.
 */
public class XToast {

    private static Context sContext;

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    public static void info(String msg) {
        show(msg);
    }

    public static void success(String msg) {
        show(msg);
    }

    public static void error(String msg) {
        show(msg);
    }

    private static void show(String msg) {
        // Before init there is no context to show with, so the message is dropped.
        if (sContext == null) {
            return;
        }
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }
}
