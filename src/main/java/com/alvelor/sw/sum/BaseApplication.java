package com.alvelor.sw.sum;

import android.app.Application;
import android.content.Context;

import com.app.itssky.mylibrary.views.XToast;

import org.litepal.LitePal;

/**
 * Application of every variant: keeps the app context for static use and sets up the ORM and
 * the toasts.
 */
public class BaseApplication extends Application {

    private static Context sContext;

    /**
     * The application context; null before onCreate.
     */
    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        LitePal.initialize(this);
        XToast.init(this);
    }
}
