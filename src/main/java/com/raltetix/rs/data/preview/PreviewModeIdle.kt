/*
 * Explicitly rejected by the flash and front-camera visibility checks.
 */
package com.raltetix.rs.data.preview

object PreviewModeIdle : PreviewMode()
