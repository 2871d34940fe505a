package app.dashboard

import com.androidnetworking.common.ANRequest
import com.androidnetworking.error.ANError
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Runs a JSON POST off the main thread and reports its outcome on the main thread. The subscription
 * joins the caller's CompositeDisposable, so clearing that drops the result.
 */
object NetworkClient {

    interface ResponseListener {
        fun onSuccess(response: JSONObject?)
        fun onError(error: ANError)
    }

    fun buildRequest(url: String, tag: String, body: JSONObject): ANRequest {
        val request = ANRequest.PostRequestBuilder<ANRequest.PostRequestBuilder<*>>(url)
        request.addJSONObjectBody(body)
        request.setTag(tag)
        return request.build()
    }

    fun execute(request: ANRequest, compositeDisposable: CompositeDisposable, listener: ResponseListener) {
        compositeDisposable.add(Single.fromCallable { request.executeForJSONObject() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccess) listener.onSuccess(response.result) else listener.onError(response.error)
            }, { e ->
                listener.onError(ANError(e.message, 0, null, ANError.CONNECTION_ERROR, e))
            }))
    }
}
