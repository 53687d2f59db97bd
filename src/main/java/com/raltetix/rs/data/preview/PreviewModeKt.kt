/*
 * Single and Multi are previewable; Active, Idle, Loading and Error are not.
 */
package com.raltetix.rs.data.preview

fun PreviewMode.isPreviewable(): Boolean = this == PreviewModeSingle || this == PreviewModeMulti
