/* Stand-in (stubs/) for the com.zhy okhttputils library, which no registry here serves: only the members this app calls. */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.OkHttpClient;

/** Entry point: builds GET requests that run on a shared okhttp3 client. */
public class OkHttpUtils {

    private static OkHttpClient client;

    private OkHttpUtils() {
    }

    /** Replaces the client used for all later requests; null goes back to a default client. */
    public static synchronized void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** The client requests run on; a plain new OkHttpClient() unless initClient set one. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }
}
