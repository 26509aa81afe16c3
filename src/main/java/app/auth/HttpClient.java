/*
 * Builds an HTTP request step by step and runs it through OkHttp on the IO dispatcher. Callers add
 * path segments and query parameters to the URL builder, then call get, post or request. Those set
 * the method and body on the request builder, and execute then assembles both and suspends until a
 * response arrives. Both builders live as long as the instance, so additions accumulate and a
 * later call sends the same or a longer URL. A successful response yields the parsed JSON value or
 * null; any other status throws ServerException.
 */
package app.auth;

import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.json.JSONTokener;
import androidx.activity.n_2;

public final class HttpClient {
    public final OkHttpClient client;
    public final Request.Builder requestBuilder;
    /**
     * Reassigned only by the constructor; every URL addition changes this builder in place.
     */
    public HttpUrl.Builder urlBuilder;

    public HttpClient(String url, OkHttpClient client) {
        r6.f_2.e(client, "client");
        this.client = client;
        this.requestBuilder = new Request.Builder();
        this.urlBuilder = HttpUrl.get(url).newBuilder();
    }

    public HttpClient(String url) {
        this(url, new OkHttpClient());
    }

    /**
     * Each segment ends at the next '/' or '\'; an empty string still adds one segment.
     */
    public final void addPathSegments(String pathSegments) {
        // each segment ends at the next '/' or '\'
        this.urlBuilder.addPathSegments(pathSegments);
    }

    /**
     * OkHttp encodes name and value, and a repeated name adds a second pair instead of replacing
     * the first.
     */
    public final void addQueryParameter(String name, String value) {
        r6.f_2.e(value, "value");
        this.urlBuilder.getClass();
        this.urlBuilder.addQueryParameter(name, value);
    }

    /** The names the API classes use for {@link #addPathSegments} and {@link #addQueryParameter}. */
    public final void setEndpoint(String pathSegments) {
        addPathSegments(pathSegments);
    }

    public final void setPath(String pathSegments) {
        addPathSegments(pathSegments);
    }

    public final void addParam(String name, String value) {
        addQueryParameter(name, value);
    }

    /**
     * OkHttp rejects any body for GET, so the method is set with none, unlike request, which
     * always supplies one.
     */
    public final Object get(Continuation<Object> continuation) {
        this.requestBuilder.method("GET", null);
        return execute(continuation);
    }

    public final <T> Object post(JSONObject body, Continuation<? super T> continuation) {
        return request("POST", body, continuation);
    }

    /**
     * A null body still sends an empty zero-byte body with no content type, so the method must be
     * one OkHttp allows a body for; GET and HEAD are refused. A JSON body is serialized and
     * encoded as UTF-8 unless the media type names its own charset.
     */
    public final <T> Object request(String method, JSONObject body, Continuation<? super T> continuation) {
        RequestBody requestBody;
        String s = body != null ? body.toString() : null;
        if (s != null) {
            MediaType contentType;
            Charset charset;
            MediaType mediaType = JsonMediaTypes.JSON_MEDIA_TYPE;
            contentType = mediaType;
            charset = StandardCharsets.UTF_8;
            if (contentType != null) {
                // without a charset in the media type, the default charset is appended to it
                Charset charsetMed = mediaType.charset(null);
                if(charsetMed == null){
                    String mediaTypeWithCharset = mediaType+"; charset=utf-8";
                    r6.f_2.e(mediaTypeWithCharset, "<this>");
                    try {
                        contentType = MediaType.get(mediaTypeWithCharset);
                    } catch (IllegalArgumentException e) {
                        // If the type cannot be parsed, the body goes out without a Content-Type,
                        // still encoded as UTF-8.
                        contentType = null;
                    }
                }else{
                    charset = charsetMed;
                }
            }

            // With the shared JSON type this sends application/json; charset=utf-8, and {"a":1}
            // becomes seven bytes.
            byte[] bytes = s.getBytes(charset);
            r6.f_2.d(bytes, "this as java.lang.String).getBytes(charset)");
            int length = bytes.length;
            requestBody = RequestBody.create(bytes, contentType, 0, length);
        } else {
            requestBody = RequestBody.create(new byte[0], null, 0, 0);
        }
        requestBuilder.method(method, requestBody);
        return execute(continuation);
    }

    /**
     * Fixes the URL as it stands now into the request; later additions only affect the next call.
     */
    public final <T> Object execute(Continuation<? super T> continuation) {
        Log.d("REST", String.valueOf(urlBuilder));
        requestBuilder.url(urlBuilder.build());
        final Request request = requestBuilder.build();

        // Performs the call and parses the response body as JSON inside a coroutine.
        final class ExecuteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            ExecuteCoroutine(Continuation<?> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                try {
                    ResultKt.throwOnFailure(obj);
                    Object jsonResult = null;
                    Response response = client.newCall(request).execute();
                    ResponseBody responseBody = response.body();
                    String str = responseBody != null ? responseBody.string() : null;
                    // An empty body is treated like a missing one, so an empty success yields null
                    // instead of a tokener error.
                    if (str != null && str.length() == 0) {
                        str = null;
                    }
                    if(response.isSuccessful()){
                        Log.d("REST", String.valueOf(str));
                        if (str != null) {
                            // nextValue picks the type from the text: an object gives JSONObject,
                            // "[1,2]" gives JSONArray and "42" gives a number.
                            jsonResult = new JSONTokener(str).nextValue();
                            return jsonResult;
                        }else{
                            return null;
                        }
                    } else {
                        // The error body is kept for the exception. JSON text becomes that object,
                        // and a missing body becomes an empty object. Plain text such as Bad
                        // Gateway is wrapped as {"body":"Bad Gateway"}.
                        JSONObject error;
                        try {
                            if (str != null) {
                                error = new JSONObject(str);
                            }else{
                                error = new JSONObject();
                            }
                        } catch (Exception e) {
                            Log.e("REST", "json parse error", e);
                            error = new JSONObject().put("body", str);
                        }
                        throw new ServerException(response.code(), error);
                    }
                } catch (Throwable p1) {
                    // Every failure, checked or not, leaves unwrapped, so callers see the original
                    // IOException or ServerException.
                    throw rethrow(p1);
                }
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ExecuteCoroutine(completion);
            }

            /**
             * Builds a fresh instance bound to the given completion and runs it at once, with Unit
             * as the resumed value.
             */
            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((ExecuteCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            // Rethrows checked exceptions without wrapping them.
            private <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
                throw (E) thrown;
            }
        }
        // withContext moves the blocking OkHttp call onto the IO dispatcher and hands its result
        // or exception back to the caller.
        return BuildersKt.withContext(Dispatchers.getIO(), new ExecuteCoroutine(null), (Continuation) continuation);
    }
}
