package com.raltetix.rs.data.preview

/**
 * The only mode for which isVisibleImageView becomes VISIBLE.
 */
object PreviewModeLoading : PreviewMode()
