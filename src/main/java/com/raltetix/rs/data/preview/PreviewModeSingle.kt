package com.raltetix.rs.data.preview

/**
 * Previewable, and the only mode besides Active that previewActive accepts.
 */
object PreviewModeSingle : PreviewMode()
