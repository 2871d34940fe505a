package com.lanvonex.viewModels

/**
 * This class helps us in Paging so we can show different kinds of states (initial loading, loading, etc) as well
 * and notify when we messed up and got an error, like our UI would.
 */
enum class Status {
    /**
     * Ordinals follow this declaration order, so reordering changes ordinal() and compareTo
     * results.
     */
    INITIAL_LOADING,
    LOADING,
    LOADED,
    FAILED,
    NO_RESULT
}
