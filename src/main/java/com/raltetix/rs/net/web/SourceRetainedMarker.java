/*
 * Declares an empty marker annotation kept only in source, absent from class files.
 */
package com.raltetix.rs.net.web;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceRetainedMarker {
}
