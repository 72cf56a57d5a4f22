/*
 * Volley string request that labels its body as JSON and decodes every reply as UTF-8 text for the
 * listener.
 */
package com.braralor.at.util;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.Charset;

/**
 * The request every call goes through: a JSON body out, the reply read as UTF-8 text.
 */
public class StringRequestUtil extends StringRequest {

    public StringRequestUtil(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public String getBodyContentType() {
        // Volley's default params encoding is UTF-8, giving "application/json; charset=UTF-8".
        return "application/json; charset=" + getParamsEncoding();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Always UTF-8, ignoring the reply's Content-Type charset that StringRequest would
        // otherwise use.
        String parsed = new String(response.data, Charset.forName("UTF-8"));
        // Cache headers are still parsed so Volley's response caching keeps working.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
