/* Stand-in (stubs/) for the com.zhy okhttputils library, which no registry here serves: only the members this app calls. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

/** Collects the URL and headers of a GET request. */
public class GetBuilder {

    private final Request.Builder builder = new Request.Builder().get();

    private String url;

    /** Sets the URL; build() throws IllegalArgumentException if it is null or not http(s). */
    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder addHeader(String name, String value) {
        builder.addHeader(name, value);
        return this;
    }

    public RequestCall build() {
        if (url == null) {
            throw new IllegalArgumentException("url is null");
        }
        return new RequestCall(builder.url(url).build());
    }
}
