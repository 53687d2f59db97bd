/*
 * Carries the current preview mode together with the action that produced it. Because equals and
 * hashCode read only mode, two instances that differ only in action are equal, and changing the
 * mutable action leaves the hash unchanged.
 */
package com.raltetix.rs.data.preview

data class PreviewData(
    val mode: PreviewMode,
    var action: PreviewAction = PreviewAction.USER
) {
    fun isAction(action: PreviewAction): Boolean = this.action == action

    // equality compares only the preview mode, the action is ignored
    override fun equals(other: Any?): Boolean =
        when (other) {
            is PreviewData -> other.mode == mode
            else -> false
        }

    override fun hashCode(): Int = mode.hashCode()

    override fun toString(): String = "PreviewData(mode=${mode.javaClass.simpleName}, action=$action)"
}
