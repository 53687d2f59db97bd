package com.raltetix.rs.data.preview

/**
 * Previewable but excluded from previewActive; only modeGVisibility shows for it.
 */
object PreviewModeMulti : PreviewMode()
