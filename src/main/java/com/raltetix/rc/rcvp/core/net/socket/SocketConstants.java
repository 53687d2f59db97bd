/*
 * Declares an empty final class with no members or constants.
 */
package com.raltetix.rc.rcvp.core.net.socket;

public final class SocketConstants {
}
