package app.net.call;

import android.net.TrafficStats;

import app.network.common.ApiResponse;
import app.network.common.BandwidthTracker;
import app.network.error.ApiError;

import java.io.IOException;

import k.s.y;

import p.d0;
import p.z;

/**
 * Observable for RxJava 2 that executes the wrapped request's call when subscribed and emits
 * the parsed result, or an {@link ApiError} when the call fails.
 *
 * The call object is cloned on every subscription.
 *
 * @param <T> the type of value that's returned by this observable
 */
public final class CloningCallObservable<T> extends m.b.b<T> {

    public final p.e originalCall;
    public HttpRequest request;

    public CloningCallObservable(HttpRequest request) {
        this.request = request;
        // Captured once, so later changes to request.call do not affect this observable.
        this.originalCall = request.call;
    }

    @Override
    public void b(m.b.d<? super T> observer) {
        // Each subscription executes its own clone, so disposing one subscription touches only its
        // clone and never originalCall.
        z clonedCall = ((z) originalCall).clone();
        d0 response = null;

        // Handed to the observer before the try, so a subscriber can dispose before execution
        // starts.
        observer.a(new CallDisposable(clonedCall, null));

        boolean callFinished = false;

        /*
         * Because Observables are lazy, the network request will be performed
         * when it's subscribed to.
         */
        try {
            long beforeCall = System.currentTimeMillis();
            long before = TrafficStats.getTotalRxBytes();
            response = clonedCall.a();
            // Elapsed time, not a timestamp. A call started at 1_200 that returned at 1_500 gives
            // 300 ms.
            long afterCall = System.currentTimeMillis() - beforeCall;

            if (response.j == null) {
                long after = TrafficStats.getTotalRxBytes();
                // When both readings are supported, this is the device-wide bytes received during
                // the call, e.g. 14_096 - 10_000 = 4_096. If either reading is
                // TrafficStats.UNSUPPORTED, response.h.a() is used instead.
                long totalRxBytes = before != TrafficStats.UNSUPPORTED && after != TrafficStats.UNSUPPORTED ? (after - before) : response.h.a();
                BandwidthTracker.getInstance().record(totalRxBytes, afterCall);

                request.onResponseReceived();
                // The second argument is -1 when there is no progress body or its a() returns 0.
                y.a(
                        afterCall,
                        request.getProgressBody() == null || request.getProgressBody().a() == 0 ? -1L : request.getProgressBody().a(),
                        response.h.a(), false);
            } else {
                request.onResponseReceived();
            }

            // Handling matches CallObservable. Events are sent only while clonedCall.c() is false,
            // and responseCode is set after parseError.
            if (response.d_3 >= 400) {
                // there must be an error...

                if (!clonedCall.c()) {
                    ApiError apiError = new ApiError(response);
                    int code = response.d_3;
                    request.parseError(apiError);
                    apiError.responseCode = code;
                    observer.a(apiError);
                }
            } else {
                ApiResponse apiResponse = request.parseResponse(response);

                if (!apiResponse.isSuccess()) {
                    // there must be an error in parsing the response...

                    if (!clonedCall.c()) {
                        observer.a(apiResponse.error);
                    }
                } else {
                    if (!clonedCall.c()) {
                        observer.a((T) apiResponse.result);
                    }
                    callFinished = true;

                    if (!clonedCall.c()) {
                        observer.b();
                    }
                }
            }
        } catch (IOException e) {
            if (!clonedCall.c()) {
                ApiError apiError = new ApiError(e);
                apiError.responseCode = 0;
                observer.a(apiError);
            }
        } catch (Exception e) {
            y.c(e);

            if (callFinished) {
                y.a(e);
            } else if (!clonedCall.c()) {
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
            // Runs on every path, with response null if execution threw.
            y.a(response, request);
        }
    }
}
