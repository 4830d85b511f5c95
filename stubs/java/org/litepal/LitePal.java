/* Stand-in (stubs/) for the LitePal library, which no registry here serves: only the members this app calls. */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Holds the application context and the one "litepal.db" database (version 1). */
public class LitePal {

    public static final String DATABASE_NAME = "litepal.db";

    private static Context context;
    private static SQLiteOpenHelper helper;

    private LitePal() {
    }

    /** Stores the application context; a different context closes and drops the old helper. */
    public static synchronized void initialize(Context appContext) {
        Context newContext = appContext.getApplicationContext() != null
                ? appContext.getApplicationContext() : appContext;
        if (newContext != context && helper != null) {
            helper.close();
            helper = null;
        }
        context = newContext;
    }

    /** The writable database; tables are created by DataSupport when first used. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        if (helper == null) {
            helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }
}
