package com.raltetix.rscommon.http;

/**
 * Both POST variants are sent with the HTTP verb POST; only the body encoding differs.
 */
public enum HttpMethod
{
	/** Http Get method */
	GET,

	/** Http Post method as a x-www-form-urlencoded */
	POST_FORM,

	/** Http Post method as a raw JSON body */
	POST_JSON;

	/** @deprecated use {@code HttpMethod.POST_FORM} instead */
	@Deprecated
	public static final HttpMethod DEFAULT = HttpMethod.POST_FORM;
}
