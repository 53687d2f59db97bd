/*
 * Adapts a Kotlin function to a LiveData Observer of PreviewData, passing each changed value
 * straight to it.
 */
package com.raltetix.rs.data.preview

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (PreviewData) -> Unit) : Observer<PreviewData>, FunctionAdapter {
    override fun onChanged(it: PreviewData) {
        function.invoke(it)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter compares by its delegate, so two adapters
        // wrapping the same function are equal and hash alike.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return function == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
