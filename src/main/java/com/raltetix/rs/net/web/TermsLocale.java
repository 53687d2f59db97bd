/*
 * Pairs one locale code from the server with the key that fetches terms in that locale, both read
 * from one entry of the locale list. A missing field makes construction throw JSONException.
 */
package com.raltetix.rs.net.web;

import org.json.JSONException;
import org.json.JSONObject;

class TermsLocale {

    private final String localeCode;
    private final String key;

    TermsLocale(JSONObject json) throws JSONException {
        localeCode = json.getString(LocationTerms.PARAMS_LOCALE_CODE);
        key = json.getString(LocationTerms.PARAMS_KEY);
    }

    static String getLocaleCode(TermsLocale item) { return item.localeCode; }

    static String getKey(TermsLocale item) { return item.key; }
}
