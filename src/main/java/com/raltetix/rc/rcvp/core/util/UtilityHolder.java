/*
 * Declares an empty final class, used as the parameter type of AppContext's package constructor.
 */
package com.raltetix.rc.rcvp.core.util;

public final class UtilityHolder {}
