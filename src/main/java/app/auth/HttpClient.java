package app.auth;

import a7.a0_2;
import a7.k0_2;

import android.util.Log;

import androidx.activity.n_2;

import h6.j_2;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import m6.i_2;

import m7.p_2;
import m7.r_2;
import m7.s_2;
import m7.u_2;
import m7.w_2;
import m7.x_2;

import n7.c_2;
import n7.d_2;
import n7.f_2;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Every call mutates the same requestBuilder and urlBuilder, so path segments and query parameters
 * accumulate and one instance builds one request at a time.
 */
public final class HttpClient {
    public final s_2 client;
    public final u_2.a_2 requestBuilder;
    public p_2.a_2 urlBuilder;

    public HttpClient(String url, s_2 client) {
        r6.f_2.e(client, "client");
        this.client = client;
        this.requestBuilder = new u_2.a_2();
        p_2.a_2 parser = new p_2.a_2();
        parser.d(null, url);
        this.urlBuilder = parser.a().f();
    }

    /**
     * Creates a new s_2 client for this instance.
     */
    public HttpClient(String url) {
        this(url, new s_2());
    }

    /**
     * The loop runs at least once, so an empty string still adds one segment. The fourth argument
     * is true for every segment except the last.
     */
    public final void addPathSegments(String pathSegments) {
        p_2.a_2 builder = this.urlBuilder;
        int offset = 0;
        // each segment ends at the next '/' or '\'
        do {
            int segmentEnd = f_2.d(pathSegments, "/\\", offset, pathSegments.length());
            builder.e(pathSegments, offset, segmentEnd, segmentEnd < pathSegments.length(), false);
            offset = segmentEnd + 1;
        } while (offset <= pathSegments.length());
    }

    /**
     * Name and value are appended as two entries with the same encode set, so the list alternates
     * name, value. Repeated names are kept as separate pairs. The list is created on first use.
     */
    public final void addQueryParameter(String name, String value) {
        r6.f_2.e(value, "value");
        this.urlBuilder.getClass();
        if (this.urlBuilder.g == null) {
            this.urlBuilder.g = new ArrayList();
        }
        List list = this.urlBuilder.g;
        r6.f_2.b(list);
        list.add(p_2.b_2.a(name, 0, 0, " !\"#$&'(),/:;<=>?@[]\\^`{|}~", false, false, true, false, null, 219));
        List list2 = this.urlBuilder.g;
        r6.f_2.b(list2);
        list2.add(p_2.b_2.a(value, 0, 0, " !\"#$&'(),/:;<=>?@[]\\^`{|}~", false, false, true, false, null, 219));
    }

    /**
     * GET is sent with no body.
     */
    public final Object get(m6.c_2 continuation) {
        this.requestBuilder.b("GET", null);
        return execute(continuation);
    }

    public final <T> Object post(JSONObject body, k6.d_2<? super T> continuation) {
        return request("POST", body, continuation);
    }

    /**
     * A null body sends an empty body with no content type.
     */
    public final <T> Object request(String method, JSONObject body, k6.d_2<? super T> continuation) {
        d_2 requestBody;
        String s = body != null ? body.toString() : null;
        if (s != null) {
            r_2 contentType;
            Charset charset;
            r_2 mediaType = JsonMediaTypes.JSON_MEDIA_TYPE;
            contentType = mediaType;
            charset = y6.a_2.b;
            if (contentType != null) {
                // without a charset in the media type, the default charset is appended to it
                Charset charsetMed = mediaType.a(null);
                if(charsetMed == null){
                    String mediaTypeWithCharset = mediaType+"; charset=utf-8";
                    r6.f_2.e(mediaTypeWithCharset, "<this>");
                    try {
                        contentType = c_2.a(mediaTypeWithCharset);
                    } catch (IllegalArgumentException e) {
                        // If the extended media type fails to parse, the body is sent without a
                        // content type.
                        contentType = null;
                    }
                }else{
                    charset = charsetMed;
                }
            }

            byte[] bytes = s.getBytes(charset);
            r6.f_2.d(bytes, "this as java.lang.String).getBytes(charset)");
            // The byte count, not the character count, becomes the body length.
            int length = bytes.length;
            f_2.a((long) bytes.length, 0, length);
            requestBody = new d_2(length, 0, contentType, bytes);
        } else {
            f_2.a(0L, 0L, 0L);
            requestBody = new d_2(0, 0, null, new byte[0]);
        }
        requestBuilder.b(method, requestBody);
        return execute(continuation);
    }

    public final <T> Object execute(k6.d_2<? super T> continuation) {
        // Logs the full URL, including query parameters.
        Log.d("REST", String.valueOf(urlBuilder));
        requestBuilder.a = urlBuilder.a();
        final u_2 request = new u_2(requestBuilder);

        // Performs the call and parses the response body as JSON inside a coroutine.
        final class ExecuteCoroutine extends i_2 implements q6.p_2 {
            ExecuteCoroutine(k6.d_2<?> completion) {
                super(2, (k6.d_2) completion);
            }

            @Override
            public final Object l(Object obj) {
                try {
                    a0_2.v(obj);
                    Object jsonResult = null;
                    w_2 response = new q7.e_2(client, request, false).c();
                    x_2 responseBody = response.j;
                    String str = responseBody != null ? responseBody.i() : null;
                    // An empty body is treated the same as an absent one.
                    if (str != null && str.length() == 0) {
                        str = null;
                    }
                    if(response.r){
                        Log.d("REST", String.valueOf(str));
                        if (str != null) {
                            // nextValue may return a JSONObject, JSONArray, String, Number,
                            // Boolean or JSONObject.NULL, so callers must check the type.
                            // Malformed JSON in a success body throws.
                            jsonResult = new JSONTokener(str).nextValue();
                            return jsonResult;
                        }else{
                            return null;
                        }
                    } else {
                        JSONObject error;
                        try {
                            if (str != null) {
                                error = new JSONObject(str);
                            }else{
                                // An error with no body yields an empty JSONObject.
                                error = new JSONObject();
                            }
                        } catch (Exception e) {
                            Log.e("REST", "json parse error", e);
                            // A non-JSON error body is kept as raw text under the "body" key.
                            error = new JSONObject().put("body", str);
                        }
                        throw new ServerException(response.g, error);
                    }
                } catch (Throwable p1) {
                    // Checked exceptions and ServerException pass through unchanged rather than
                    // wrapped.
                    throw rethrow(p1);
                }
            }

            @Override
            public final k6.d_2<j_2> g(Object value, k6.d_2<?> completion) {
                return (k6.d_2<j_2>) (k6.d_2) new ExecuteCoroutine(completion);
            }

            @Override
            public final Object c(Object scope, Object completion) {
                return ((ExecuteCoroutine) (Object) g(scope, (k6.d_2) completion)).l(j_2.a);
            }

            // Rethrows checked exceptions without wrapping them.
            private <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
                throw (E) thrown;
            }
        }
        return n_2.c0(k0_2.b, new ExecuteCoroutine(null), continuation);
    }
}
