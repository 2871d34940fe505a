// Stand-in for Fast Android Networking's ANRequest and its PostRequestBuilder (not served by any registry here):
// only the members this app calls. The HTTP work is done by OkHttp 3 through the client held by
// InternalNetworking.
//
// Setting: when the JVM system property "standin.server" holds a base URL (scheme://host:port), every request goes
// to that scheme, host and port instead, keeping the path and query written in the code.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.internal.InternalNetworking;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {

    /** JVM system property naming the base URL all requests are sent to instead of the hosts in the code. */
    public static final String SERVER_PROPERTY = "standin.server";

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final int THREADS = 3;
    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final ThreadPoolExecutor EXECUTOR = createExecutor();

    private final String url;
    private final Object tag;
    private final Priority priority;
    private final Map<String, String> bodyParameters;
    private final String jsonBody;

    private ANRequest(PostRequestBuilder<?> builder) {
        url = builder.url;
        tag = builder.tag;
        priority = builder.priority;
        bodyParameters = new LinkedHashMap<>(builder.bodyParameterMap);
        jsonBody = builder.jsonBody;
    }

    /** Runs the request on a background thread and calls the listener on the main thread. */
    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        EXECUTOR.execute(new Job(priority, () -> {
            final ANResponse<JSONObject> response = executeForJSONObject();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (response.isSuccess()) {
                    listener.onResponse(response.getResult());
                } else {
                    listener.onError(response.getError());
                }
            });
        }));
    }

    /** Runs the request on the calling thread. */
    public ANResponse<JSONObject> executeForJSONObject() {
        Request request;
        try {
            request = new Request.Builder()
                    .url(targetUrl(url))
                    .post(body())
                    .tag(tag)
                    .build();
        } catch (IllegalArgumentException e) {
            return ANResponse.failed(new ANError(e.getMessage(), 0, null, ANError.CONNECTION_ERROR, e));
        }
        try (Response response = InternalNetworking.getClient().newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? "" : responseBody.string();
            int code = response.code();
            if (code >= 400) {
                return ANResponse.failed(new ANError("HTTP " + code + " from " + request.url().encodedPath(),
                        code, text, ANError.RESPONSE_FROM_SERVER_ERROR, null));
            }
            try {
                return ANResponse.success(new JSONObject(text));
            } catch (JSONException e) {
                return ANResponse.failed(new ANError(e.getMessage(), 0, text, ANError.PARSE_ERROR, e));
            }
        } catch (IOException | RuntimeException e) {
            // A failure on the way (no answer, or an interceptor throwing) is reported, not thrown.
            return ANResponse.failed(new ANError(e.getMessage(), 0, null, ANError.CONNECTION_ERROR, e));
        }
    }

    private RequestBody body() {
        if (jsonBody != null) {
            return RequestBody.create(JSON_TYPE, jsonBody);
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : bodyParameters.entrySet()) {
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return form.build();
    }

    /** The URL as written, or with its scheme, host and port replaced by those of the standin.server property. */
    static HttpUrl targetUrl(String url) {
        HttpUrl written = HttpUrl.get(url);
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return written;
        }
        HttpUrl base = HttpUrl.get(server.trim());
        return written.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build();
    }

    private static ThreadPoolExecutor createExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(THREADS, THREADS, 30, TimeUnit.SECONDS,
                new PriorityBlockingQueue<>(), runnable -> {
                    Thread thread = new Thread(runnable, "ANRequest");
                    thread.setDaemon(true);
                    return thread;
                });
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /** A queued request: higher priority first, then first come first served. */
    private static final class Job implements Runnable, Comparable<Job> {
        private final Priority priority;
        private final long sequence = SEQUENCE.incrementAndGet();
        private final Runnable work;

        Job(Priority priority, Runnable work) {
            this.priority = priority;
            this.work = work;
        }

        @Override
        public void run() {
            work.run();
        }

        @Override
        public int compareTo(Job other) {
            int byPriority = other.priority.ordinal() - priority.ordinal();
            return byPriority != 0 ? byPriority : Long.compare(sequence, other.sequence);
        }
    }

    @SuppressWarnings("rawtypes")
    public static class PostRequestBuilder<T extends PostRequestBuilder> {
        private final String url;
        private Object tag;
        private Priority priority = Priority.MEDIUM;
        private final Map<String, String> bodyParameterMap = new LinkedHashMap<>();
        private String jsonBody;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        /** Sent as application/x-www-form-urlencoded, unless a JSON body is added too. */
        @SuppressWarnings("unchecked")
        public T addBodyParameter(String key, String value) {
            bodyParameterMap.put(key, value);
            return (T) this;
        }

        /** Sent as application/json; the object's content at this call is what is sent. */
        @SuppressWarnings("unchecked")
        public T addJSONObjectBody(JSONObject jsonObject) {
            jsonBody = jsonObject == null ? null : jsonObject.toString();
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setTag(Object tag) {
            this.tag = tag;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setPriority(Priority priority) {
            this.priority = priority;
            return (T) this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
