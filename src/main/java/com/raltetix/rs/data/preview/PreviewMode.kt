/*
 * Sealed base of the preview modes, compared with == by identity.
 */
package com.raltetix.rs.data.preview

sealed class PreviewMode
