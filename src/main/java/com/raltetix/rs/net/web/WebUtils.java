/*
 * Empty final class: it declares no members and cannot be subclassed.
 */
package com.raltetix.rs.net.web;

public final class WebUtils {
}
