/*
 * Marker annotation that is kept only in source and discarded before bytecode.
 */
package com.raltetix.rs.dialog

@Retention(AnnotationRetention.SOURCE)
annotation class SourceOnlyAnnotation
