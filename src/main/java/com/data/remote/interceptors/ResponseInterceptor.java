/*
 * Hands each request to the chain unchanged and returns whatever response comes back, without
 * inspecting it.
 */
package com.data.remote.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ResponseInterceptor implements Interceptor {

    private final int statusCode = 503;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request);
    }
}
