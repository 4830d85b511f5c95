/* Stand-in (stubs/) for the com.zhy okhttputils library, which no registry here serves: only the members this app calls. */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/** Result of a request. parseNetworkResponse runs on okhttp's thread, the others on the main thread. */
public abstract class Callback<T> {

    /** Turns a 2xx response into the result; an exception here is reported to onError. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
