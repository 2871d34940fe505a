package app.dashboard

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.common.ANRequest
import com.androidnetworking.interfaces.JSONObjectRequestListener

/**
 * Starts the request and hands the JSON object answer, or the error, to [listener] on the main thread.
 */
fun ANRequest.requestJson(listener: JSONObjectRequestListener) = getAsJSONObject(listener)

/**
 * Sets [value] from any thread; observers get it on the main thread.
 */
fun <T> MutableLiveData<T>.publish(value: T) = postValue(value)
