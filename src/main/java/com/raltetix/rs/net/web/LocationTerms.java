/*
 * Fetches the location terms text in a locale that suits the device. It first requests the list of
 * available locales, then picks one by full locale or by language, then requests that locale's
 * content by key and renders it from HTML. Both requests go through HttpClient.request, and a
 * retcode of 100 marks success. Any exception along the way is logged, and a bundled default text
 * from the app resources is returned instead.
 */
package com.raltetix.rs.net.web;

import android.text.Html;
import android.text.TextUtils;

import com.raltetix.rc.rcvp.core.util.AppContext;
import com.raltetix.rc.rcvp.core.util.UrlUtils;
import com.raltetix.rs.util.QueryBuilder;
import com.raltetix.rtc.ResourceIdsPrimary;

import error.CodedRuntimeException;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches location terms content from the server.
 */
public class LocationTerms {
	private static final String PARAMS_LEGAL_NOTICE_ID = "legalNoticeId";
	private static final String PARAMS_SUPPORT_TYPE = "supportType";
	static final String PARAMS_LOCALE_CODE = "localeCode";
	static final String PARAMS_KEY = "key";
	private static final String ELEMENT_CONTENTS = "contents";
	private static final String ELEMENT_CONTENT = "content";
	
	private static final short SUPPORT_TYPE = 6;
	
	/**
	 * Throws only when the server sent both a code and a message. If either is empty, the caller
	 * goes on to throw its own generic retcode error.
	 */
	private static void throwIfServerError(String detCode, String detailMessage) throws CodedRuntimeException {
		if (!TextUtils.isEmpty(detCode) && !TextUtils.isEmpty(detailMessage)) {
			throw new CodedRuntimeException(detCode, detailMessage);
		}
	}
	
	/**
	 * optString gives an empty string for a missing key, so a response without these fields skips
	 * the throw.
	 */
	private static void checkResponseError(JSONObject response) throws CodedRuntimeException {
		String detCode = response.optString("detcode");
		String detailMessage = response.optString("detailMessage");
		throwIfServerError(detCode, detailMessage);
	}

	/**
	 * Makes one pass over the list and returns the first item whose code equals either the full
	 * device locale or its language. Both checks run on each item in turn, so an earlier language
	 * match wins over a later exact match. For example, a device in ko_KR with the list [ko,
	 * ko_KR] gets ko. With no match, the first item is used; fetchLocaleList rejects an empty
	 * list, so that item exists.
	 */
	private static TermsLocale selectLocale(List<TermsLocale> items) {
		Locale deviceLocale = AppContext.getInstance().getResources().getConfiguration().locale;
		String localeCode = deviceLocale.toString(); // "ko_KR"
		String language = deviceLocale.getLanguage(); // "ko"
		Logger.info("Device Locale = " + localeCode + ", Language = " + language);

		for (TermsLocale item : items) {
			// try locale match first ( "localeCode" : "ko_KR" vs. Device Locale : "ko_KR" )
			if (TermsLocale.getLocaleCode(item).equals(localeCode)) {
				return item;
			}

			// try language only match ( "localeCode" : "en" vs. Device Language: "en" )
			if (TermsLocale.getLocaleCode(item).equals(language)) {
				return item;
			}
		}

		return items.get(0);
	}

	/**
	 * 1. fetch available locales
	 * 2. select suitable locale
	 * 3. fetch terms of service content according with selected locale.
	 */
	public static CharSequence getLocationTerms() {
		try {
			List<TermsLocale> localeItems = fetchLocaleList();
			TermsLocale locale = selectLocale(localeItems);
			return fetchTermsContent(TermsLocale.getKey(locale));
		} catch (Exception e) {
			Logger.error("Failed to get Location Terms Content :: " + e.getMessage());
			Logger.exception(e);
			return AppContext.getInstance().getResources().getText(ResourceIdsPrimary.locationTermsDefault);
		}
	}

	/**
	 *
	 * @param legalNoticeId - legal notice ID to fetch terms content.
	 * @return terms content
	 * @throws Exception throws exceptions.
	 */
	private static CharSequence fetchTermsContent(String legalNoticeId) throws Exception {
		final String url = UrlUtils.buildUrl("location_service_notice/legalNoticeDetail");

		QueryBuilder query = new QueryBuilder();
		query.append(PARAMS_LEGAL_NOTICE_ID, legalNoticeId);
		query.append(PARAMS_SUPPORT_TYPE, SUPPORT_TYPE);

		HttpClient client = new HttpClient();
		// The query carries the selected locale's key as legalNoticeId and the fixed supportType.
		final String m_response = client.request(url, query.toString());
		
		JSONObject response = new JSONObject(m_response);
		// retcode comes as a string; a non-numeric value throws NumberFormatException, which
		// getLocationTerms catches.
		int retCode = Integer.parseInt(response.getString("retcode"));

		switch (retCode) {
			case 100:
				JSONArray contents = response.getJSONArray(ELEMENT_CONTENTS);
				// Only the first entry is used; an empty contents array throws JSONException.
				JSONObject content = contents.getJSONObject(0);
				return Html.fromHtml(content.getString(ELEMENT_CONTENT));

			default:
				checkResponseError(response);
				// Reached when retcode is not 100 and the server did not send both an error code
				// and a message.
				throw new RuntimeException("Invalid retcode = " + retCode);
		}
	}

	private static List<TermsLocale> fetchLocaleList() throws Exception {
		final String url = UrlUtils.buildUrl("/location_service_notice/localeList");

		QueryBuilder query = new QueryBuilder();

		HttpClient client = new HttpClient();
		// The query is empty, but request still sends the call as a POST.
		final String m_response = client.request(url, query.toString());
		
		JSONObject response = new JSONObject(m_response);
		int retCode = Integer.parseInt(response.getString("retcode"));

		switch (retCode) {
			case 100:
				JSONArray children = response.getJSONArray("children");
				// Rejecting an empty list here lets selectLocale always fall back to the first
				// item.
				if (children.length() <= 0) {
					throw new RuntimeException("Terms Language List is empty");
				}
				
				List<TermsLocale> localeItems = new ArrayList<>(children.length());
				for (int i = 0; i < children.length(); i++) {
					JSONObject localeJSON = children.getJSONObject(i);
					TermsLocale locale = new TermsLocale(localeJSON);
					localeItems.add(locale);
				}

				return localeItems;

			default:
				checkResponseError(response);
				throw new RuntimeException("Invalid retcode = " + retCode);
		}
	}

}
