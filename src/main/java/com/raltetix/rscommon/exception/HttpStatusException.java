/*
 * Turns an HTTP status and accompanying text into a CodedException whose code reflects the status
 * class, and adds both values to the display message.
 */
package com.raltetix.rscommon.exception;

@SuppressWarnings("serial")
public class HttpStatusException extends CodedException
{
	private int httpStatus = 0;
	private String responseBody = "";

	public HttpStatusException(int p_httpStatus, String p_responseBody)
	{
		super(63801);

		// Integer division picks the class: 404/100 is 4, so code becomes 63803; statuses outside
		// 300 to 599, such as 200, keep 63801.
		switch (p_httpStatus / 100)
		{
		case 3:
			code = 63802;
			break;
		case 4:
			code = 63803;
			break;
		case 5:
			code = 63804;
			break;
		}

		httpStatus = p_httpStatus;
		// execute and downloadToFile pass the response's reason phrase here, not the body.
		responseBody = p_responseBody;
	}

	@Override
	public String getDisplayMessage()
	{
		String detail;

		detail = resolveMessage();

		// The HTTP line goes after the resolved text but before the code line, e.g. "...\n[HTTP
		// 404] Not Found\n[Error code: 63803]".
		detail += String.format("\n[HTTP %d] %s", httpStatus, responseBody);

		return formatMessage(detail, code);
	}

	public int getHttpStatus()
	{
		return httpStatus;
	}

	public String getResponseBody()
	{
		return responseBody;
	}
}
