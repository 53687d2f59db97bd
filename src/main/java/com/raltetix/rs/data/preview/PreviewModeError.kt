/*
 * Not previewable, so the flash, front-camera and picture-mode icons are hidden.
 */
package com.raltetix.rs.data.preview

object PreviewModeError : PreviewMode()
