/*
 * OkHttp interceptor that adds a JSON content-type header, a jsonParams header holding
 * BaseHeader's JSON, and a token header when the user store returns a non-empty token, then passes
 * the rebuilt request down the chain.
 */
package com.mg.base.http.http;

import android.text.TextUtils;

import com.mg.base.BaseApplication;
import com.mg.base.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

public class HeaderInterceptor implements Interceptor {
    private final String tag = HeaderInterceptor.class.getSimpleName();


    private static final String JSON_PARAMS_HEADER = "jsonParams";

    @Override
    public okhttp3.Response intercept(final Interceptor.Chain chain) throws IOException {
        // BaseHeader is rebuilt on every request, so the header carries current values.
        String jsHeader = BaseHeader.toJson();
        String token=BaseApplication.getInstance().getComponent().getUserStore().getUserToken(BaseApplication.getInstance());
        okhttp3.Request request = chain.request()
                .newBuilder()
                .addHeader("content-type", "application/json")
                .addHeader(JSON_PARAMS_HEADER, jsHeader)// 设置jsonParams
                .build();
        Request.Builder newBuilder = request.newBuilder();
        LogUtils.logError("jsHeader:"+jsHeader);
        // A null or empty token adds no header at all rather than an empty one.
        if (!TextUtils.isEmpty(token)){
            newBuilder.addHeader("token",token);
        }
        Request newRequest = newBuilder.build();
        return chain.proceed(newRequest);
    }
}
