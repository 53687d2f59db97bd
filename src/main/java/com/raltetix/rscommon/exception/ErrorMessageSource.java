package com.raltetix.rscommon.exception;

/**
 * <p>Provide a localized (human-friendly) description of an Exception code which occured.</p>
 */
public interface ErrorMessageSource
{
	/**
	 * Returning null or an empty string makes CodedException fall back to its default message.
	 */
	String describe(CodedException theException);
}
