package com.raltetix.rs.data.preview

/**
 * The only mode for which loadingVisibility becomes VISIBLE.
 */
object PreviewModeLoading : PreviewMode()
