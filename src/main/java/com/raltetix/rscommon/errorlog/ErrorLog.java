/*
 * Declares a final class with no fields, methods or behavior of its own.
 */
package com.raltetix.rscommon.errorlog;

public final class ErrorLog extends Object
{
}
