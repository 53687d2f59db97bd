/*
 * Labels where a PreviewData came from; PreviewData defaults to USER.
 */
package com.raltetix.rs.data.preview

enum class PreviewAction {
    USER,

    SYSTEM,

    OTHER;
}
