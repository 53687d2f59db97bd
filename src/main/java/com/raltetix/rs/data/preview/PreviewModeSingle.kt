package com.raltetix.rs.data.preview

/**
 * Previewable, and the only mode besides Active that isEnableCameraFaceIcon accepts.
 */
object PreviewModeSingle : PreviewMode()
