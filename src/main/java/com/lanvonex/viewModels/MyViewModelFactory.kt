/*
 * Builds view models from a map of classes to Providers. An exact key match is used first,
 * otherwise the first key, in map order, that is a subtype of the requested class. No match throws
 * IllegalArgumentException, and any exception from the provider is rethrown wrapped in
 * RuntimeException.
 */
package com.lanvonex.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * ViewModel factory that creates view models from the injected providers
 */
class MyViewModelFactory(private val creators: Map<Class<out ViewModel>,
@JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass] ?:
                creators.asSequence().firstOrNull { modelClass.isAssignableFrom(it.key) }?.value

        if (creator == null) {
            throw IllegalArgumentException("unknown model class " + modelClass)
        }

        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }
}
