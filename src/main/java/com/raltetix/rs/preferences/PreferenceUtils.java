/*
 * Declares an empty final class with no members.
 */
package com.raltetix.rs.preferences;

public final class PreferenceUtils {
}
