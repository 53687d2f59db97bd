package com.raltetix.rs.data.preview

/**
 * Previewable but excluded from isEnableCameraFaceIcon; only isVisibleVideoStopIcon shows for it.
 */
object PreviewModeMulti : PreviewMode()
