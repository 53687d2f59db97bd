/*
 * Records the decimal value of a string under code 69001, or a default message naming the string
 * when it does not parse.
 */
package com.raltetix.rscommon.exception;

@SuppressWarnings("serial")
public class ParseCodeException extends CodedException
{
	private int parsedValue = -1;

	public ParseCodeException(String p_value)
	{
		super(69001);

		try
		{
			// On failure parsedValue stays -1; a null argument also throws NumberFormatException,
			// giving "Error null".
			parsedValue = Integer.parseInt(p_value, 10);
		}
		catch (NumberFormatException nfe)
		{
			defaultMessage = "Error " + p_value;
		}
	}

	public int getParsedValue()
	{
		return parsedValue;
	}
}
