/*
 * Maps a CodedException's code to a localized string from the application's resources, using
 * resource ids held in ErrorStringIds; a code with no case yields null.
 */
package com.raltetix.rscommon.exception;

import android.content.Context;
import android.content.res.Resources;

import res.ErrorStringIds;

public class ErrorStringHelper
{
	public static String localizeMessage(Context c, CodedException p_exception)
	{
		String rv = null;
		Resources r = c.getApplicationContext().getResources();

		int m_resId_ConnectionFailed = ErrorStringIds.connectionFailed;
		int m_resId_Unknown = ErrorStringIds.unknownError;
		int m_resId_ParseError = ErrorStringIds.parseError;
		int m_resId_SocketregFailed = ErrorStringIds.socketregFailed;
		int m_resId_SocketregFtpNoAccount = ErrorStringIds.ftpNoAccount;
		int m_resId_SocketregHttpParameter = ErrorStringIds.httpParameter;
		int m_resId_SocketregHttpClientError = ErrorStringIds.httpClientError;

		// Nine codes have strings; 63006, 63007 and 63008 share the httpParameter text, and every
		// other code falls to the default branch and returns null.
		switch (p_exception.getCode())
		{
		case 61101:
			rv = r.getString(m_resId_ConnectionFailed);
			break;

		case 63002:
			rv = r.getString(m_resId_SocketregFailed);
			break;

		case 61003:
			rv = r.getString(m_resId_Unknown);
			break;

		case 61004:
			rv = r.getString(m_resId_ParseError);
			break;

		case 63004:
			rv = r.getString(m_resId_SocketregHttpClientError);
			break;

		case 63005:
			rv = r.getString(m_resId_SocketregFtpNoAccount);
			break;

		case 63006:
		case 63007:
		case 63008:
			rv = r.getString(m_resId_SocketregHttpParameter);
			break;

		default:
			rv = null;
			break;
		}

		return rv;
	}
}
