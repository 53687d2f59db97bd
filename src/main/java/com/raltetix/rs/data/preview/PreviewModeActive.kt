/*
 * The only mode that turns on isPreviewPictureMode and isVisibleVideoMode.
 */
package com.raltetix.rs.data.preview

object PreviewModeActive : PreviewMode()
