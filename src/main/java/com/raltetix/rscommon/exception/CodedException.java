/*
 * Carries a numeric error code and builds two texts from it: a user-facing display message and a
 * diagnostic getMessage string. The display text comes from resolveMessage, which tries an
 * explicitly set message, then a message source shared through a static field, then the default
 * message, and finally a fixed fallback. formatMessage then appends the code. Subclasses may
 * overwrite code and defaultMessage after calling a constructor.
 */
package com.raltetix.rscommon.exception;

import android.text.TextUtils;

@SuppressWarnings("serial")
public class CodedException extends Exception
{
	/**
	 * Static, so setMessageSource affects every CodedException, including ones already created.
	 */
	protected static ErrorMessageSource messageSource = null;

	protected String message = null;
	protected int code;
	protected String defaultMessage;
	protected Exception cause;

	protected static String formatMessage(String msg, int code)
	{
		// Pads the code to five digits: code 42 gives "[Error code: 00042]", while 63802 prints
		// unchanged.
		return String.format("%s\n" + "[Error code: %05d]", msg, code);
	}

	public static void setMessageSource(ErrorMessageSource p_messageSource)
	{
		messageSource = p_messageSource;
	}

	public CodedException(int p_code)
	{
		this(p_code, null, null);
	}

	public CodedException(int p_code, String p_defaultMessage)
	{
		this(p_code, p_defaultMessage, null);
	}

	public CodedException(int p_code, Exception p_excpt)
	{
		this(p_code, null, p_excpt);
	}

	/**
	 * The cause is kept in this field only and is not passed to the Exception constructor;
	 * getCause below returns it.
	 */
	public CodedException(int p_code, String p_defaultMessage, Exception p_excpt)
	{
		code = p_code;
		defaultMessage = p_defaultMessage;
		cause = p_excpt;
	}

	public Exception getCause()
	{
		return cause;
	}

	/**
	 * @return User-displayable message associated with the Code of this Exception (localized).
	 */
	public String getDisplayMessage()
	{
		return formatMessage(resolveMessage(), code);
	}

	public int getCode()
	{
		return code;
	}

	public String resolveMessage()
	{
		String rv = message;

		if (TextUtils.isEmpty(rv))
		{
			rv = messageSource != null ? messageSource.describe(this) : null;
		}

		if (TextUtils.isEmpty(rv))
		{
			rv = defaultMessage;
		}

		return TextUtils.isEmpty(rv) ? "Error occured" : rv;
	}

	public void setMessage(String p_msg)
	{
		message = p_msg;
	}

	/**
	 * Returns detailed information about the error.
	 */
	@Override
	public String getMessage()
	{
		String rv;

		// Example: code 61101 with default message "x" and no cause gives "[ERROR] 61101(x)".
		rv = String.format("[ERROR] %d", code);

		if (defaultMessage != null)
			rv += String.format("(%s)", defaultMessage);

		if (cause != null)
			rv += " of Exception:" + cause.getMessage();

		return rv;
	}
}
