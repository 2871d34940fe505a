package app.net.call;

import app.network.common.ApiResponse;
import app.network.error.ApiError;
import app.network.internal.GlobalConfig;
import app.network.internal.ProgressRequestBody;

import java.io.IOException;

import k.s.y;

import p.a0;
import p.c0;
import p.d0;
import p.x;
import p.z;

/**
 * Observable for RxJava 2 that builds a POST call from the wrapped request when subscribed,
 * executes it and emits the parsed result, or an {@link ApiError} when the call fails.
 *
 * @param <T> the type of value that's returned by this observable
 */
public final class CallObservable<T> extends m.b.b<T> {

    public final HttpRequest request;

    public CallObservable(HttpRequest request) {
        this.request = request;
    }

    @Override
    public void b(m.b.d<? super T> observer) {
        d0 response = null;
        // Set only after the result has been passed to the observer; from then on, exceptions go
        // to y.a rather than to the observer.
        boolean callFinished = false;

        /*
         * Because Observables are lazy, the network request will be performed
         * when it's subscribed to.
         */
        try {
            a0.a_2 builder = new a0.a_2();
            builder.a(request.getUrl());
            GlobalConfig.applyTo(builder, request);
            c0 body = request.getBody();
            body.a();
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(body, request.getMediaType());
            // Every subscription builds a new POST request and call. request.call is overwritten
            // each time, so it refers only to the latest subscription.
            builder.a("POST", progressRequestBody);

            if (request.extraHeaders != null) {
                builder.a(request.extraHeaders);
            }

            a0 ra = builder.a();

            // When request.client is set, a new client is built from it plus
            // GlobalConfig.httpClient.k. Otherwise the shared GlobalConfig.httpClient issues the
            // call.
            if (request.client != null) {
                x.b clientBuilder = request.client.b();
                clientBuilder.a(GlobalConfig.httpClient.k);

                request.call = new x(clientBuilder).a(ra);
            } else {
                request.call = GlobalConfig.httpClient.a(ra);
            }

            // The disposable reaches the observer before the blocking execution, so disposing
            // during the request can reach this call.
            m.b.g.b disposable = new CallDisposable(request.call, null);
            observer.a(disposable);

            long beforeCall = System.currentTimeMillis();
            response = ((z) request.call).a();
            long afterCall = System.currentTimeMillis();
            request.onResponseReceived();

            // Each observer event below is sent only while ((z) request.call).c() is false; once
            // it is true, nothing more is delivered.
            if (response.d_3 >= 400) {
                // there must be an error...

                if (!((z) request.call).c()) {
                    ApiError apiError = new ApiError(response);
                    int code = response.d_3;
                    request.parseError(apiError);
                    // Assigned after parseError, so responseCode always ends up holding the HTTP
                    // status, whatever parseError sets.
                    apiError.responseCode = code;
                    observer.a(apiError);
                }
            } else {
                ApiResponse apiResponse = request.parseResponse(response);

                if (!apiResponse.isSuccess()) {
                    // there must be an error in parsing the response...

                    if (!((z) request.call).c()) {
                        observer.a(apiResponse.error);
                    }
                } else {
                    if (!((z) request.call).c()) {
                        observer.a((T) apiResponse.result);
                    }
                    callFinished = true;

                    if (!((z) request.call).c()) {
                        observer.b();
                    }
                }
            }
        } catch (IOException e) {
            if (!((z) request.call).c()) {
                ApiError apiError = new ApiError(e);
                // 0 marks a failure without an HTTP status. HTTP failures here always carry 400 or
                // more.
                apiError.responseCode = 0;
                observer.a(apiError);
            }
        } catch (Exception e) {
            y.c(e);

            if (callFinished) {
                y.a(e);
            } else if (!((z) request.call).c()) {
                try {
                    ApiError apiError = new ApiError(e);
                    apiError.responseCode = 0;
                    observer.a(apiError);
                } catch (Exception e2) {
                    y.c(e2);

                    // create a composite exception
                    Throwable t = new m.b.h.a_2(e, e2);
                    y.a(t);
                }
            }
        } finally {
            // Runs on every path. response is still null if an exception was thrown before
            // execution returned.
            y.a(response, request);
        }
    }
}
