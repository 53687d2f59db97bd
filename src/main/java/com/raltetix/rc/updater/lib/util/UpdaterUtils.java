/*
 * Declares an empty final class that has no fields and no methods.
 */
package com.raltetix.rc.updater.lib.util;

public final class UpdaterUtils {
}
