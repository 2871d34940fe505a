package app.dashboard

import androidx.lifecycle.MutableLiveData

/**
 * Sets [value] from any thread; observers get it on the main thread.
 */
fun <T> MutableLiveData<T>.publish(value: T) = postValue(value)
