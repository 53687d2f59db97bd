/*
 * Talks to the relay web server for a remote support session: it fetches the gateway
 * configuration, lists support windows, submits support and reservation requests, polls their
 * status, asks for access and reconnect codes, and uploads files. One shared instance from
 * getInstance holds the state these calls pass to each other. requestGateInfo, usually reached
 * through connectGateway, fills configMap and the session, viewer and vhub fields. loadWindowList
 * builds the windows array that requestUrlInfo and requestWindowStatus then index into, and
 * supportRequestId and reservationId from earlier responses feed the later calls. Most calls send
 * a query through HttpClient and treat retcode 100 as success; other codes raise the server's
 * detcode and detailMessage through throwIfErrorResponse, and failures are generally rethrown as a
 * numbered CodedException.
 */
package com.raltetix.rs.net.web;

import android.content.Context;
import android.text.TextUtils;

import com.raltetix.rc.rcvp.core.util.AppContext;
import com.raltetix.rc.rcvp.core.util.NetworkUtils;
import com.raltetix.rc.rcvp.core.util.UrlUtils;
import com.raltetix.rs.preferences.ServerSettings;
import com.raltetix.rs.util.AppUtils;
import com.raltetix.rs.util.ErrorReporter;
import com.raltetix.rs.util.MultipartBuilder;
import com.raltetix.rs.util.QueryBuilder;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import appstate.AppState;
import error.CodedException;
import error.CodedRuntimeException;
import logging.Logger;
import reconnect.RetryInfo;
import relay.BusinessTime;
import reservation.ReservationData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SupportGateway extends Thread {

	/**
	 * Created on the first getInstance call and reused afterwards, so every caller reads and
	 * writes the same session fields below.
	 */
	private static SupportGateway instance = null;

	/**
	 * Set by requestSupportSession, or from Guid by requestGateInfo. checkSupportRequestState and
	 * checkSupportRequestReady send it as guid, and requestAccessCode sends it as
	 * supportRequestId.
	 */
	public String supportRequestId;
	public String reservationId;
	/**
	 * connectGateway sets this to the connection number it receives. requestAccessCode clears it
	 * first and fills it only when the server answers 100.
	 */
	private String accessCode = null;
	public int distributionWay = 0;
	/**
	 * requestGateInfo and requestSupportSession both write the same vhubAddr value into this field
	 * and into vhubAddressAlt.
	 */
	public String vhubAddress;
	public String vhubAddressAlt;
	public int vhubPort;
	public String viewerAddr;
	public String viewerId;
	/**
	 * Static, unlike the other viewer fields, so it is set on the class when requestGateInfo
	 * succeeds.
	 */
	public static String viewerName;
	public int viewerPort;
	public String viewerIp;
	public int ctrlCode;
	public boolean localRecordClient;
	public String statusText;
	public int retryCount;
	public int connectStep;
	public boolean sessionAborted;
	public boolean interrupted;
	public boolean uninstall;

	/**
	 * These four holders are created only when requestGateInfo gets retcode 100, so they stay null
	 * until the first successful gateway call; getAgentId and getRoomId check for that.
	 */
	public GeneralInfo updateConfig = null;
	public PathsInfo installConfig = null;
	public ConnectInfo sessionInfo = null;
	public SettingsInfo logConfig = null;

	/**
	 * requestGateInfo picks one of these from ProductKey: RCALL, RSALE or RHELP. Any other key
	 * keeps APP_TYPE_CALL.
	 */
	public int APP_TYPE_CALL = 0;
	public int APP_TYPE_HELP = 1;
	public int APP_TYPE_SALE = 2;

	public int STATUS_ACCEPTED = 200;
	public int STATUS_BUSY = 201;
	public int STATUS_REJECTED = 202;

	public String endMessageUrl;
	public String endLinkUrl;
	public String closeSessionUrl;
	public String customChatUrl;
	public String rejectUrl;

	private boolean spareFlagInternal = false;
	/**
	 * Filled from the BeforeAgree config value by requestGateInfo and read through isBeforeAgree.
	 */
	private boolean beforeAgreeInternal = false;

	public boolean afterAgree;

	public boolean useSsl;
	public boolean realSsl;
	public boolean peerToPeer;

	public String updateSvrAddr;
	public int updateSvrPort;
	public String updateSvrDir;

	/**
	 * Flat key-to-text map of every gateway response value. requestGateInfo creates it anew on
	 * each call, so getConfig has nothing to read before that method has run.
	 */
	private HashMap<String, String> configMap;
	/**
	 * Replaced as a whole by loadWindowList. requestUrlInfo and requestWindowStatus write into its
	 * entries by index, so they need a list loaded first and an index below its length.
	 */
	private ReservationData windows[];
	private String mobileNo;

	private static final String REQUEST_INPUTS_PATH = "/relay/support_request_inputs";
	private static final String WINDOW_LIST_PATH = "/relay/mobile_window_list";
	/**
	 * Stays DEFAULT until a successful requestGateInfo sets it from CamPictureResolution.
	 * isCamResolutionEnabled reports it through isHigh.
	 */
	private Priority camResolution = Priority.DEFAULT;

	// conn_no / mobile_no
	public static final short TYPE_MOBILE = 0;
	/**
	 * Any type value other than TYPE_MOBILE is sent as conn_no and is kept as the access code.
	 */
	public static final short TYPE_CONNECTION = 1;

	/**
	 * Private, so getInstance is the only way to get an object.
	 */
	private SupportGateway() {
	}

	/**
	 * Reads the detail code and message that putConfigValues stored from the gateway response. It
	 * throws only when both are non-empty; otherwise it returns, and the caller throws its own
	 * code.
	 */
	private void throwDetailError() throws CodedRuntimeException {
		String detcode = getConfig("detcode");
		String msg = getConfig("detailMessage");
		throwIfError(detcode, msg);
	}

	private static final String CONN_RETRY_PATH = "/SupportApp/6/ConnRetry";

	/**
	 * Builds the full address of the same retry path that requestManualReconnect posts to.
	 */
	private static String getConnRetryUrl() {
		return UrlUtils.buildUrl(CONN_RETRY_PATH);
	}

	/**
	 * 갑자기 세션이 끊겼을 때 새로 접속할 수 있는 방법 제공
	 */

	public RetryInfo requestRetryInfo(String guid)
			throws CodedException {

		// Checked before building the request, so a device without a connection fails at once with
		// 63005 and nothing is sent.
		if (!NetworkUtils.isConnectedContext(AppContext.getInstance()
				.getContext())) {
			throw new CodedException(63005, null);
		}
		RetryInfo reto = null;

		try {
			HttpClient httpc = new HttpClient();
			QueryBuilder query = new QueryBuilder();
			query.append("guid", guid);
			final String callPage = UrlUtils
					.buildUrl("/SupportApp/retry_info");
			String webData = httpc.request(callPage, query.toString());
			Logger.debug("GateInfo requestRetryInfo : " + webData);

			if (!TextUtils.isEmpty(webData)) {

				JSONObject json_retry = new JSONObject(webData);
				String retcode = json_retry.getString("retcode");
				reto = new RetryInfo();
				reto.setRetCode(retcode);

				// retcode is compared as text here, so a numeric 100 in the JSON only matches
				// because getString turns it into the string "100".
				if (retcode.equals("100")) {
					String developedGuid = json_retry.getString("guid");
					String gatewayServerAddress = json_retry
							.getString("gatewayServerAddress");
					int gatewayServerPort = json_retry
							.getInt("gatewayServerPort");
					reto.setGuid(developedGuid);
					reto.setGatewayServerAddress(gatewayServerAddress);
					reto.setGatewayServerPort(gatewayServerPort);
					return reto;
				} else {
					// Raises the server's error only when detcode and detailMessage are both
					// present. That exception is then caught below and ends as 63902.
					throwIfErrorResponse(json_retry);
				}
			}

		} catch (Exception e) {
			Logger.error("Failed to get reconnection info :: "
					+ e.getMessage());
			// Any exception whose message mentions 404 becomes 63803. Every other failure,
			// including a missing JSON field, is logged and falls through to 63902.
			if (e.getMessage() != null && e.getMessage().contains("404")) {
				throw new CodedException(63803, e);
			}
		}

		// Reached for an empty body, a non-100 code without detail, or a caught exception that is
		// not a 404. The only normal return is the retcode 100 branch.
		throw new CodedException(63902, null);
	}

	/**
	 * retcode : 100 성공 그외 에러코드
	 */
	public int requestSupportSession(Context context, ReservationData reservation,
			String clientTel, String requestContent, String clientKey)
			throws Exception {

		HttpClient httpc = new HttpClient();
		QueryBuilder query = new QueryBuilder();
		try {
			query.append("key", reservation.windowKey);
			query.append("clientTel", clientTel);
			// supportType 6 is the same value that requestGateInfo, requestManualReconnect and
			// requestReservation send.
			query.append("supportType", String.valueOf(6));
			query.append("clientKey", clientKey);
			// The free text is URL-encoded as UTF-8 before it goes into the query, unlike the
			// other parameters.
			query.append("requestContent",
					URLEncoder.encode(requestContent, "UTF-8"));
			Logger.debug(query.toString());
			String callPage = reservation.urlSupportRequestSave;
			Logger.debug(callPage);
			String webData = httpc.request(callPage, query.toString());

			int retcode = -1;

			// An empty body skips parsing and returns -1, which the caller sees as a failure
			// without an exception.
			if (!"".equals(webData)) {

				JSONObject json = new JSONObject(webData);
				Logger.debug(json.toString(4));
				retcode = Integer.parseInt(json.getString("retcode"));
				Logger.debug("retcode : " + retcode);
				if (retcode == 100) {
					supportRequestId = json.getString("supportRequestId");

					// Stored on the caller's ReservationData rather than on this object, so the
					// caller's window carries the retry limit.
					reservation.connectTryMaxMinute = json.getInt("connectTryMaxMinute");

					String vhubInfo = json.getString("vhubInfo");
					JSONObject vhub = new JSONObject(vhubInfo);
					vhubAddress = vhub.getString("vhubAddr");
					vhubAddressAlt = vhub.getString("vhubAddr");
					vhubPort = vhub.getInt("vhubPort");

				} else {
					throwIfErrorResponse(json);
				}

			}

			return retcode;

		} catch (Exception e) {

			// Every failure, including the server error raised by throwIfErrorResponse, is wrapped
			// as 63005 with the original as its cause.
			throw new CodedException(63005, e);
		}

	}

	public int requestUrlInfo(Context context, String key, int windowIndex)
			throws CodedException {

		HttpClient httpc = new HttpClient();
		QueryBuilder query = new QueryBuilder();
		String webData = null;
		try {
			query.append("key", key);
			Logger.debug(query.toString());
			// The window's own endpoints come from this shared path. The methods that use them
			// need this call to have succeeded for the same index.
			String callPage = UrlUtils.buildUrl(REQUEST_INPUTS_PATH);
			Logger.debug("callPage : " + callPage);
			webData = httpc.request(callPage, query.toString());
			Logger.debug("webData : " + webData);
			int retcode = -1;
			boolean successed = false;

			if (!"".equals(webData)) {

				JSONObject json = new JSONObject(webData);
				Logger.debug(json.toString(4));
				retcode = json.getInt("retcode");

				if (retcode == 100) {
					String urlInfo = json.getString("urlInfo");
					JSONObject url = new JSONObject(urlInfo);
					// Fills the per-window endpoints that requestSupportSession,
					// requestWindowStatus and requestReservation later call through the
					// ReservationData entry.
					windows[windowIndex].urlSupportRequestSave = url
							.getString("urlSupportRequestSave");
					windows[windowIndex].urlSupportRequestCancel = url
							.getString("urlSupportRequestCancel");
					windows[windowIndex].urlSupportRequestAvailableCheck = url
							.getString("urlSupportRequestAvailableCheck");
					windows[windowIndex].urlSupportRequestReservationSave = url
							.getString("urlSupportRequestReservationSave");
					windows[windowIndex].urlSupportRequestStatus = url
							.getString("urlSupportRequestStatus");
					windows[windowIndex].urlSupportRequestCheckViewerReady = url
							.getString("urlSupportRequestCheckViewerReady");
					windows[windowIndex].uriClientMediaViewerUpload = url
							.getString("uriClientMediaViewerUpload");
					windows[windowIndex].uriSupportRequestReject = url
							.getString("uriSupportRequestReject");
					successed = true;
				}else {
					throwIfErrorResponse(json);
				}

			}

			// An empty body or a non-100 code without detail ends here. The CodedException thrown
			// here is caught by the generic handler below and rethrown as another 63005.
			if (successed == false) {
				throw new CodedException(63005, null);
			}

			return retcode;

		} catch (JSONException e) {
			// A body that is not valid JSON, or JSON missing one of the URL keys, is read instead
			// as tagged text, and its RETCODE value is returned.
			int retcode = AppUtils.getIntTagValueFrom(webData, "RETCODE", 0);
			return retcode;
		} catch (Exception e) {

			throw new CodedException(63005, e);
		}

	}

	/***
	 * return : -1 Network ERROR, 100 is Success OTHER retcode value
	 */
	public synchronized int loadWindowList(Context context, String uri)
			throws CodedException {

		HttpClient httpc = new HttpClient();
		QueryBuilder query = new QueryBuilder();
		String webData = null;

		try {
			query.append("uri", uri);
			Logger.debug(query.toString());
			String callPage = UrlUtils.buildUrl(WINDOW_LIST_PATH);
			Logger.debug("callPage : " + callPage);
			webData = httpc.request(callPage, query.toString());
			Logger.debug("webData : " + webData);
			// Stays -1 when the body is empty, which matches the documented network-error return.
			int retcode = -1;

			if (!"".equals(webData)) {
				JSONObject json = new JSONObject(webData);
				Logger.debug(json.toString(4));
				retcode = json.getInt("retcode");

				if (retcode == 100) {
					distributionWay = json.getInt("distributionWay");
					String list = json.getString("list");
					JSONArray jarry = new JSONArray(list);
					int arrayLength = jarry.length();
					// A fresh array replaces the old one, so URLs and status from earlier
					// requestUrlInfo and requestWindowStatus calls are gone; those calls must be
					// repeated for the new entries.
					windows = new ReservationData[arrayLength];
					for (int i = 0; i < arrayLength; i++) {

						JSONObject obj = jarry.getJSONObject(i);
						windows[i] = new ReservationData();
						windows[i].windowName = obj.getString("windowName");
						windows[i].windowDescription = obj.getString("windowDescription");
						windows[i].windowId = obj.getString("windowId");
						windows[i].windowKey = obj.getString("windowKey");
						windows[i].businessTime = obj.getString("businessTime");
						windows[i].windowStatus = obj.getInt("windowStatus");
						// requestWindowStatus reads this later and fetches the bookable times only
						// when it equals 1.
						windows[i].reservationPossible = obj.getInt("windowReservationPossible");

						Logger.info(windows[i].windowName + "," + windows[i].windowDescription + ","
								+ windows[i].windowId + "," + windows[i].windowKey + ","
								+ windows[i].businessTime + "," + windows[i].windowStatus + ","
								+ windows[i].reservationPossible);
					}
				} else {
					throwIfErrorResponse(json);
				}

			}

			return retcode;

		} catch (JSONException e) {
			// As in requestUrlInfo, a body that is not JSON is read as tagged text for its
			// RETCODE.
			int retcode = AppUtils.getIntTagValueFrom(webData, "RETCODE", 0);
			return retcode;
		} catch (Exception e) {

			throw new CodedException(63005, e);
		}

	}

	/**
	 * 서버의 config function / config option 비트값을 AppState 옵션에 반영한다
	 * */
	public void applyConfigOptions(String strConfFunction,
			String strConfOption) {

		// Both values must be present. A single missing value leaves every AppState option as it
		// was.
		if (strConfFunction == null || strConfOption == null) {
			Logger.error("configFunction : " + strConfFunction
					+ ", configOption : " + strConfOption);
			return;
		}

		// Parsed as decimal text. A non-numeric value throws NumberFormatException out of this
		// method.
		long confFunction = new Long(strConfFunction);
		long confOption = new Long(strConfOption);
		Logger.debug("CoreVariables.viewerConfig : " + confFunction);
		Logger.debug("CoreVariables.clientConfig : " + confOption);

		/** 0x400 녹화기능 */
		if ((confFunction & 0x400L) > 0L && (confOption & 0x40L) > 0L) {
			AppState.serverRecordOption = true;
		}
		Logger.debug("CoreVariables.serverRecordOption : " + AppState.serverRecordOption);

		/** 0x80000 보조권한 획득 기능 */
		AppState.rootingOption = ((confOption & 0x80000L) == 0x80000L);
		Logger.debug("CoreVariables.rootingOption : " + AppState.rootingOption);

		/** 0x400000000 파일전송 동의 기능 */
		AppState.fileTransferAgreeOption = ((confOption & 0x400000000L) == 0x400000000L);
		Logger.debug("CoreVariables.fileTransferAgreeOption : "
				+ AppState.fileTransferAgreeOption);

		/** 0x80000000 AppLock 기능 */
		AppState.appLockOption = ((confOption & 0x80000000L) == 0x80000000L);
		Logger.debug("CoreVariables.appLockOption : " + AppState.appLockOption);

		/** 0x8000000000 RCP 채팅 기능 */
		AppState.chattingOption = ((confFunction & 0x8000000000L) == 0x8000000000L);
		Logger.debug("CoreVariables.chattingOption : " + AppState.chattingOption);

		/** 0x200000000 RCP 상담앱 사전고객 동의 기능 */
		AppState.priorAgreeOption = ((confOption & 0x200000000L) == 0x200000000L);
		Logger.debug("CoreVariables.priorAgreeOption : " + AppState.priorAgreeOption);

		/** 0x20000000000000 카메라 전후면 변경 기능 */
		AppState.rcpFuncCamPos = ((confFunction & 0x20000000000000L) == 0x20000000000000L);
		Logger.debug("CoreVariables.rcpFuncCamPos : " + AppState.rcpFuncCamPos);

		/** 0x40000000000000 카메라로 사진 찍기 기능 */
		AppState.rcpFuncCamPicture = ((confFunction & 0x40000000000000L) == 0x40000000000000L);
		Logger.debug("CoreVariables.rcpFuncCamPicture : "
				+ AppState.rcpFuncCamPicture);

		/** 0x80000000000000 런타임 GPS 설정 기능 */
		AppState.rcpFuncCamGps = ((confFunction & 0x80000000000000L) == 0x80000000000000L);
		Logger.debug("CoreVariables.rcpFuncCamGPS : " + AppState.rcpFuncCamGps);

		/** 0x1000000000000000 카메라 모드 선택 기능 */
		AppState.rcpCamPictureModeFunction = ((confFunction & 0x1000000000000000L) == 0x1000000000000000L);
		Logger.debug("CoreVariables.rcpCamPictureModeFunction : "
				+ AppState.rcpCamPictureModeFunction);

		/** 0x10000000000 카메라 GPS 동의 기능 */
		AppState.rcpOptCamGpsAgree = ((confOption & 0x10000000000L) == 0x10000000000L);
		Logger.debug("CoreVariables.rcpOpt_CAM_GPSAgree : " + AppState.rcpOptCamGpsAgree);

		/** 0x20000000000 지연연결 */
		AppState.rcpOptAutoReconnect = ((confOption & 0x20000000000L) == 0x20000000000L);
		Logger.debug("CoreVariables.rcpOpt_Auto_Reconnect : "
				+ AppState.rcpOptAutoReconnect);

		/** 0x800000000000 카메라 플래시기능 */
		AppState.rcpCamFlashFunction = ((confFunction & 0x800000000000L) == 0x800000000000L);
		Logger.debug("CoreVariables.rcpCamCAMFlashFunction : "
				+ AppState.rcpCamFlashFunction);

		/**
		 * 0x4 = 드로잉 기능( 통화첨부 드로잉모드 , 일반드로잉모드 )
		 */
		AppState.rcpDrawFunction = ((confFunction & 0x4L) == 0x4L);
		Logger.debug("CoreVariables.rcpDrawFunction : " + AppState.rcpDrawFunction);
	}

	public String getAccessCode() {
		return accessCode;

	}

	public String getAgentId() {
		if (sessionInfo == null) {
			return null;
		}
		return sessionInfo.agentId;
	}

	public boolean isBeforeAgree() {
		return beforeAgreeInternal;
	}

	/**
	 * Lazy creation without locking. The first caller builds the object that all later calls
	 * share.
	 */
	public static SupportGateway getInstance() {
		if (instance == null) {
			instance = new SupportGateway();
		}

		return instance;
	}

	/**
	 * Exact, case-sensitive lookup. Values stored from JSON null come back as null, the same as
	 * absent keys.
	 */
	public String getConfig(String key) {
		return configMap.get(key);
	}

	/**
	 * Linear scan of the keys. If two keys differ only in case, the HashMap iteration order
	 * decides which value is returned.
	 */
	private String getConfigIgnoreCase(String key) {
		for (String k : configMap.keySet()) {
			if (k.equalsIgnoreCase(key)) {
				return configMap.get(k);
			}
		}
		return null;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public String getRoomId() {
		if (sessionInfo == null) {
			return null;
		}
		return sessionInfo.roomId;
	}

	public ReservationData[] getWindows(Context context) {
		return windows;
	}

	public boolean isCamResolutionEnabled() {
		return camResolution.isHigh();
	}

	private boolean supportAppConnect;

	/**
	 * Flattens the response into configMap. Nested objects are merged by recursion into the same
	 * map, so a nested key overwrites an outer key of the same name.
	 */
	public void putConfigValues(JSONObject json) {

		Object value;
		Iterator<String> iter = json.keys();

		while (iter.hasNext()) {
			String key = iter.next();
			try {

				value = json.get(key);
			} catch (JSONException e) {
				value = null;
				e.printStackTrace();
			}
			// Once a SupportAppConnect key is seen in any case, the next RealSSL key is skipped
			// and the flag reset. That keeps RealSSL from the part of the response that follows
			// SupportAppConnect out of the map.
			if (key.equalsIgnoreCase("SupportAppConnect")) {
				supportAppConnect = true;
			}
			if (supportAppConnect && key.equalsIgnoreCase("RealSSL")) {
				supportAppConnect = false;
				continue;
			}
			// Types are compared exactly with getClass, so only real JSONObject values are
			// recursed into. Arrays fall through to the final String.valueOf branch.
			if (value.getClass().equals(JSONObject.class)) {
				putConfigValues((JSONObject) value);
			} else if (value.getClass().equals(Boolean.class)) {
				// Booleans are stored as "true" or "false". parseFlag treats both of those as not
				// set, because it accepts only "1".
				configMap.put(key, String.valueOf(((Boolean) value)));

			} else if (key.equals("ConfigOption")
					|| key.equals("ConfigFunction")) {
				configMap.put(key, value.toString());
			} else if (value.getClass().equals(Integer.class)) {
				configMap.put(key, value.toString());
			} else {
				// JSON null is stored as a real null, so getConfig cannot tell it apart from a
				// missing key.
				configMap.put(key, value == JSONObject.NULL ? null : String.valueOf(value));
			}
		}

	}

	public boolean checkSupportRequestState(Context context, String callPage)
			throws CodedException {
		HttpClient httpc = new HttpClient();
		QueryBuilder query = new QueryBuilder();
		try {
			// 요청 ID가 없으면 확인 없이 true
			boolean successed = true;
			// With no request id there is nothing to check, and the method reports true without
			// sending anything.
			if (supportRequestId != null && supportRequestId.length() != 0) {
				query.append("guid", supportRequestId);
				Logger.debug(query.toString());
				Logger.debug("callPage : " + callPage);
				String webData = httpc.request(callPage, query.toString());
				Logger.debug("webData : " + webData);

				if (!"".equals(webData)) {

					JSONObject json = new JSONObject(webData);
					Logger.debug(json.toString(4));
					int retcode = json.getInt("retcode");
					if (retcode == 100) {
						successed = true;
					} else {
						// getString throws if the response has no message. That, like the server
						// error, reaches the catch and becomes 63005.
						Logger.debug(json.getString("message"));
						throwIfErrorResponse(json);
						successed = false;
					}

				} else {
					// An empty body counts as not in the requested state, rather than as an error.
					successed = false;
				}
			}
			return successed;
		} catch (Exception e) {

			throw new CodedException(63005, e);
		}
	}

	/**
	 * 성공하면 return true
	 */
	public boolean requestReject() throws CodedException {
		HttpClient httpc = new HttpClient();
		try {
			// rejectUrl is set only by a successful requestGateInfo.
			String callPage = rejectUrl;

			String webData = httpc.sendRequest(callPage, "", false,
					HttpClient.jsonFormat);
			Logger.debug("webData : " + webData);

			if (!"".equals(webData)) {

				JSONObject json = new JSONObject(webData);
				Logger.debug(json.toString(4));
				int retcode = json.getInt("retcode");

				if (retcode == 100) {
					return true;
				} else {
					Logger.debug(json.getString("message"));
					throwIfErrorResponse(json);
				}

			}
			return false;

		} catch (Exception e) {

			e.printStackTrace();
			throw new CodedException(63005, e);
		}

	}

	public void requestGateInfo(Context context, short type, String value)
			throws CodedException {

		// Reset on every call, so values from an earlier gateway response cannot leak into this
		// one.
		configMap = new HashMap<String, String>();
		HttpClient httpc = new HttpClient();
		QueryBuilder query = new QueryBuilder();
		int retcode = 0;
		try {
			// The number goes out as mobile_no or conn_no depending on type, matching the value
			// connectGateway stored.
			if (type == TYPE_MOBILE) {
				query.append("mobile_no", value);
			} else {
				query.append("conn_no", value);
			}
			query.append("customerlocaladdr",
					NetworkUtils.getLocalIpAddress());
			query.append("customermac", null);
			query.append("customeros", "Android");
			query.append("customerpcname", "Android");
			query.append("supportType", String.valueOf(6));
			query.append("appVersion", "7.6.2.290");
			Logger.debug("requestBasicInfo : " + query.toString());
			String callPage = UrlUtils.buildUrl("WebRelay/GATE100M");
			Logger.debug("GateInfo requestBasicInfo callPage : " + callPage);
			Logger.debug("GateInfo requestBasicInfo param : " + query.toString());
			String webData = httpc.request(callPage, query.toString());
			// A first response mentioning subdomain_auth_addr is a redirect. Its values are merged
			// into configMap, and the same query is re-sent to that address; only the second
			// response goes on to the checks below.
			if (webData.toLowerCase().contains("subdomain_auth_addr")) {
				JSONObject json = new JSONObject(webData);
				putConfigValues(json);
				webData = httpc.request(
						UrlUtils.buildUrl(getConfigIgnoreCase("subdomain_auth_addr"),
								"WebRelay/GATE100M"),
						query.toString());
			}

			// An empty body raises the server's detail error if one was stored, else 63006. Either
			// exception is then remapped by the catch below.
			if ("".equals(webData)) {

				throwDetailError();
				throw new CodedException(63006, null);
			} else {
				JSONObject json = new JSONObject(webData);
				putConfigValues(json);
				applyConfigOptions(getConfig("ConfigFunction"),
						getConfig("ConfigOption"));
			}

			// retcode is assigned only after a successful parse. If anything fails earlier, it
			// stays 0 for the error mapping in the catch.
			retcode = Integer.parseInt(getConfig("retcode"));
			switch (retcode) {
			case 100:
				updateConfig = new GeneralInfo(this);
				updateConfig.updateGroup = getConfig("UpdateGroup");
				updateConfig.updateServerAddress = getConfig("UpdateServerAddr");
				updateConfig.updateServerPort = Integer.parseInt(getConfig("UpdateServerPort"));
				updateConfig.updateWorkFolder = getConfig("WorkDir");
				updateConfig.allNewUpdate = "1".equals(getConfig("AllowNewUpdate"));

				installConfig = new PathsInfo(this);
				installConfig.installFolder = getConfig("InstallDir");

				sessionInfo = new ConnectInfo(this);
				sessionInfo.applicationType = Integer.parseInt(getConfig("ApplicationType"));
				sessionInfo.roomId = getConfig("RoomId");
				sessionInfo.agentId = getConfig("AgentId");
				sessionInfo.guid = getConfig("Guid");
				sessionInfo.productKey = getConfig("ProductKey");
				// Preset so that an unknown ProductKey still gives a valid type. A missing
				// ProductKey throws NullPointerException, which the catch maps by step and
				// retcode.
				sessionInfo.productType = APP_TYPE_CALL;
				if (sessionInfo.productKey.compareTo("RCALL") == 0) {
					sessionInfo.productType = APP_TYPE_CALL;
				} else if (sessionInfo.productKey.compareTo("RSALE") == 0) {
					sessionInfo.productType = APP_TYPE_SALE;
				} else if (sessionInfo.productKey.compareTo("RHELP") == 0) {
					sessionInfo.productType = APP_TYPE_HELP;
				}
				sessionInfo.sessionServerAddress = getConfig("SessionSVR");
				sessionInfo.sessionServerPort = Integer.parseInt(getConfig("SessionPort"));
				sessionInfo.updateServerAddress = getConfig("UpdateSVR");
				sessionInfo.updateServerPort = Integer.parseInt(getConfig("UpdatePort"));
				sessionInfo.initPageURL = getConfig("URL_InitPage");
				sessionInfo.connectPageURL = getConfig("URL_ConnectPage");
				sessionInfo.reconnectPageURL = getConfig("URL_ReConnectPage");

				AppState.connectPageUrl = sessionInfo.connectPageURL;

				logConfig = new SettingsInfo(this);
				logConfig.productCode = getConfig("ProductDesc");
				logConfig.agentLogFileRecord = "1".equals(getConfig("AgentLogDileRecord"));
				logConfig.hostLogFileRecord = "1".equals(getConfig("HostLogDileRecord"));
				logConfig.realSsl = "1".equals(getConfig("RealSSL"));

				vhubAddress = getConfig("VhubAddr");
				vhubAddressAlt = getConfig("VhubAddr");
				vhubPort = Integer.parseInt(getConfig("VhubPort"));
				// The gateway's Guid becomes the request id that the later status checks send.
				supportRequestId = sessionInfo.guid;

				viewerAddr = getConfig("ViewerAddr");
				viewerIp = getConfig("ViewerIP");

				// An empty ViewerIP falls back to ViewerAddr. A missing ViewerIP stays null,
				// because only the empty string matches.
				if ("".equals(viewerIp)) {
					viewerIp = viewerAddr;
				}

				viewerPort = Integer.parseInt(getConfig("ViewerPort"));
				viewerId = getConfig("ViewerID");
				viewerName = getConfig("ViewerName");
				ctrlCode = Integer.parseInt(getConfig("ctrlcode"));
				// parseFlag gives the default only when the key is missing. Any present value
				// other than "1" gives false.
				localRecordClient = parseFlag(
						getConfig("LocalRecordClient"), false);
				statusText = "";
				connectStep = 0;
				retryCount = 0;
				sessionAborted = false;
				interrupted = false;
				uninstall = parseFlag(getConfig("Uninstall"), false);
				// Replaces each encoded %26 with a literal ampersand, so query strings carried in
				// these URLs work again.
				endMessageUrl = getConfig("Url_Endmsg").replaceAll("%26", "&");
				endLinkUrl = getConfig("EndlinkURL").replaceAll("%26", "&");
				closeSessionUrl = getConfig("Url_CloseSession").replaceAll(
						"%26", "&");
				customChatUrl = getConfig("Url_CustomChat").replaceAll(
						"%26", "&");

				rejectUrl = getConfig("Url_Reject").replaceAll("%26", "&");
				beforeAgreeInternal = parseFlag(
						getConfig("BeforeAgree"), false);
				afterAgree = parseFlag(getConfig("AfterAgree"), false);
				useSsl = parseFlag(getConfig("UseSSL"), false);
				realSsl = logConfig.realSsl;
				// PeerToPeer and LogCollect default to true when absent; the other flags default
				// to false.
				peerToPeer = parseFlag(getConfig("PeerToPeer"), true);

				updateSvrAddr = getConfig("UpdateSvrAddr");
				updateSvrPort = Integer.parseInt(getConfig("UpdateSvrPort"));
				updateSvrDir = getConfig("UpdateSvrDir");
				String camPictureRes = getConfig("CamPictureResolution");
				// A missing CamPictureResolution counts as 1. A non-numeric value throws
				// NumberFormatException into the catch.
				if (camPictureRes == null) {
					camPictureRes = "1";
				}
				
				camResolution = Priority.fromValue(Integer.parseInt(camPictureRes));

				AppState.realSsl = realSsl;
				boolean useErrorCollector = parseFlag(
						getConfig("LogCollect"), true);
				ErrorReporter.INSTANCE.setEnabled(useErrorCollector);
				return;
			// Both codes throw 61003, but the catch below receives that exception and decides the
			// final code.
			case 991:
			case 992:
				throw new CodedException(61003,
						null);
			// Other codes raise the server's detail error when there is one, else 63006. Both are
			// remapped in the catch.
			default:
				throwDetailError();
				throw new CodedException(63006, null);
			}

		} catch (Exception e) {
			 // Every exception from the try ends up here, including the CodedException values
			 // thrown on purpose above. The step value the gateway reported picks the code;
			 // configMap is never null here because it is created before the try.
			 String step = getConfig("step");
		       
	            // A step other than GATE1010 always ends in one of the step codes. Only a missing
	            // step or GATE1010 reaches the retcode mapping further down.
	            if(step!=null && !step.equals("GATE1010")){

	                if(step.equals("GATE0100")){
	                    if(retcode == 991 || retcode == 992)
	                    {
	                        throw new CodedException(61003, e);
	                    }
	                    else
	                    {
	                        throw new CodedException(69901, e);
	                    }
	                }else if(step.equals("GATE1001")){
	                    throw new CodedException(69902, e);
	                }else if(step.equals("GATE1002")){
	                    // Reads retcode from the map as text. It throws NullPointerException if
	                    // the gateway sent a step but no retcode.
	                    if(getConfig("retcode").equals("991")){
	                        throw new CodedException(61003, e);
	                    }else{
	                        throw new CodedException(63006, e);
	                    }
	                }else if(step.equals("GATE1003")){
	                    throw new CodedException(69903, e);
	                }else if(step.equals("GATE1005")){
	                    throw new CodedException(69904, e);
	                }else if(step.equals("BootStrapper")){
	                    throw new CodedException(69905, e);
	                }else if(step.equals("SupportAppConnect")){
	                    throw new CodedException(61004, e);
	                }else{
	                    throw new CodedException(63002, e);
	                }

	            }

	            // For example, a request that fails before any response has been parsed leaves
	            // retcode 0 and no step. That gives 63805 when a proxy is enabled in
	            // ServerSettings, and 63004 otherwise.
	            if(retcode == 991 || retcode == 992)
	            {
	                throw new CodedException(61003, e);
	            }
	            else
	            {
	                // A stored server detail error wins over every code below.
	                throwDetailError();

	                if(retcode == 407){
	                    throw new CodedException(69908, e);
	                }
	                else if(retcode > 0 ){
	                    throw new CodedException(63006, e);
	                }else if(ServerSettings.getInstance().isProxyEnabled())
	                {
	                    throw new CodedException(63805, e);
	                }
	                else
	                {
	                    throw new CodedException(63004, e);
	                }
	            }
		}
		

	}

	public boolean checkSupportRequestReady(Context context, String callPage)
			throws CodedException {

		HttpClient httpc = new HttpClient();
		QueryBuilder query = new QueryBuilder();
		try {
			// 요청 ID가 없으면 확인 없이 true
			boolean successed = true;

			if (supportRequestId != null && supportRequestId.length() != 0) {
				query.append("guid", supportRequestId);
				Logger.debug(query.toString());
				Logger.debug("callPage : " + callPage);
				String webData = httpc.request(callPage, query.toString());
				Logger.debug("webData : " + webData);

				if (!"".equals(webData)) {

					JSONObject json = new JSONObject(webData);
					Logger.debug(json.toString(4));
					int retcode = json.getInt("retcode");

					if (retcode == 100) {
						successed = true;
					} else {
						Logger.debug(json.getString("message"));
						throwIfErrorResponse(json);
						successed = false;
					}

				} else {
					successed = false;
				}
			}
			return successed;

		} catch (Exception e) {

			throw new CodedException(63005, e);
		}

	}

	public int requestWindowStatus(Context context, String key, int windowIndex)
			throws CodedException {

		HttpClient httpc = new HttpClient();
		QueryBuilder query = new QueryBuilder();
		try {
			query.append("key", key);
			Logger.debug(query.toString());
			// Uses the availability URL that requestUrlInfo stored for this index, so that call
			// must come first.
			String callPage = windows[windowIndex].urlSupportRequestAvailableCheck;
			Logger.debug("callPage : " + callPage);
			String webData = httpc.request(callPage, query.toString());
			Logger.debug("webData : " + webData);
			int retcode = -1;
			boolean successed = false;

			if (!"".equals(webData)) {

				JSONObject json = new JSONObject(webData);
				Logger.debug(json.toString(4));
				retcode = json.getInt("retcode");

				if (retcode == 100) {
					windows[windowIndex].windowStatus = json.getInt("status");
					windows[windowIndex].waitNumber = json.getInt("waitNumber");
					windows[windowIndex].waitMinute = json.getInt("waitMinute");
					successed = true;
					// Bookable times are parsed only for windows that loadWindowList marked
					// reservationPossible 1. Other windows keep whatever businessTimeList they
					// had.
					if (windows[windowIndex].reservationPossible == 1) {
						JSONArray jarry = json
								.getJSONArray("businessTimeList");
						int arrayLength = jarry.length();
						// One BusinessTime per date, each with its own time strings. Two dates,
						// the first with three slots, give an array of length 2 whose first
						// timeList has length 3.
						windows[windowIndex].businessTimeList = new BusinessTime[arrayLength];
						for (int i = 0; i < arrayLength; i++) {
							JSONObject obj = jarry.getJSONObject(i);
							windows[windowIndex].businessTimeList[i] = new BusinessTime();
							windows[windowIndex].businessTimeList[i].date = obj
									.getString("date");
							JSONArray jarry2 = obj.getJSONArray("timeList");
							windows[windowIndex].businessTimeList[i].timeList = new String[jarry2
									.length()];
							for (int k = 0; k < jarry2.length(); k++) {
								windows[windowIndex].businessTimeList[i].timeList[k] = jarry2
										.getString(k);
							}
						}
					}
				} else {
					throwIfErrorResponse(json);
				}

			}

			// As in requestUrlInfo, this CodedException is caught below and rethrown as a new
			// 63005.
			if (successed == false) {
				throw new CodedException(63005, null);
			}
			return retcode;

		} catch (Exception e) {

			throw new CodedException(63005, e);
		}

	}

	public int requestAccessCode(Context context, String callPage)
			throws CodedException {
		HttpClient httpc = new HttpClient();
		QueryBuilder query = new QueryBuilder();
		// Cleared before the request, so any failure leaves getAccessCode returning null rather
		// than an old code.
		accessCode = null;
		try {

			query.append("supportRequestId", supportRequestId);
			Logger.debug(query.toString());
			Logger.debug("callPage : " + callPage);
			String webData = httpc.request(callPage, query.toString());
			Logger.debug("webData : " + webData);

			int retcode = -1;

			if (!"".equals(webData)) {

				JSONObject json = new JSONObject(webData);
				Logger.debug(json.toString(4));
				retcode = json.getInt("retcode");

				if (retcode == 100) {
					accessCode = json.getString("accessCode");

				} else {
					Logger.info(json.getString("message"));
					throwIfErrorResponse(json);
				}

			}
			return retcode;
		} catch (Exception e) {
			throw new CodedException(63005, e);
		}
	}

	public boolean requestReservation(Context context,
			ReservationData selectedWindow, String clientTel,
			String requestContent, String reservationDate,
			String reservationStartHour) throws CodedException {
		HttpClient httpc = new HttpClient();
		QueryBuilder query = new QueryBuilder();

		try {
			query.append("relayWindowKey", selectedWindow.windowKey);
			query.append("clientTel", clientTel);
			query.append("requestContent",
					URLEncoder.encode(requestContent, "UTF-8"));

			query.append("reservationDate", reservationDate);
			query.append("reservationStartHour", reservationStartHour);

			// Passed as a short here, while the other requests pass supportType 6 as a string.
			query.append("supportType", (short) 6);

			Logger.debug(query.toString());
			String callPage = selectedWindow.urlSupportRequestReservationSave;
			Logger.debug("callPage : " + callPage);

			String webData = httpc.request(callPage, query.toString());
			Logger.debug("webData : " + webData);

			boolean successed = false;

			if (!"".equals(webData)) {

				JSONObject json = new JSONObject(webData);
				Logger.debug(json.toString(4));
				int retcode = json.getInt("retcode");

				if (retcode == 100) {

					// uploadFiles sends this reservation id in its multipart body, so files are
					// tied to the last successful reservation.
					reservationId = json.getString("reservationId");
					successed = true;
				} else {
					Logger.debug(json.getString("message"));
					throwIfErrorResponse(json);
				}
			}
			return successed;
		} catch (Exception e) {

			throw new CodedException(63005, e);
		}

	}

	/**
	 * 수동 접속 재시도
	 */

	public String requestManualReconnect(String roomId, String encurid,
			String telnum) throws CodedException {

		if (!NetworkUtils.isConnectedContext(AppContext.getInstance()
				.getContext())) {
			throw new CodedException(63005, null);
		}

		// yyyy;MM;dd;HH;mm
		Calendar cal = Calendar.getInstance();
		// Calendar months start at 0, so the month is incremented. Each part is zero-padded and
		// joined with semicolons in the order year;month;day;hour;minute.
		String disconnectTime = String.format("%04d;%02d;%02d;%02d;%02d",
				cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
				cal.get(Calendar.DAY_OF_MONTH),
				cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));

		String rguid = null;

		try {

			HttpClient client = new HttpClient();

			QueryBuilder query = new QueryBuilder();
			query.append("room_id", roomId);
			query.append("encurid", encurid);
			query.append("disconnectTime", disconnectTime);
			query.append("mobileNo", telnum);

			query.append("supportType", String.valueOf(6));

			String url = UrlUtils.buildUrl(CONN_RETRY_PATH);
			// This response is tagged text rather than JSON, so the code and GUID are pulled out
			// with the AppUtils tag readers.
			String webData = client.sendRequest(url, query.toString(), true,
					HttpClient.xmlFormat);
			Logger.debug("GateInfo requestManualReconnect webData : " + webData);

			// Only RETCODE 100 yields a GUID. Any other code, or an exception that is only logged,
			// leaves rguid null.
			int retcode = AppUtils.getIntTagValueFrom(webData, "RETCODE", 0);
			if (retcode == 100) {

				rguid = AppUtils.extractTagValueFrom(webData, "GUID", 0);
			}

		} catch (Exception e) {
			Logger.error("Failed to get reconnection GUID :: "+ e.getMessage());
		}

		// Every failure collapses into 63901 here. The network check above is the only other error
		// path.
		if (TextUtils.isEmpty(rguid)) {
			throw new CodedException(
					63901, null);
		}

		return rguid;
	}

	public void connectGateway(Context context, short type, String value)
			throws Exception {

		if (!NetworkUtils.isConnectedContext(context)) {
			throw new CodedException(63005, null);
		}

		// Stores the value before the gateway call, so getMobileNo or getAccessCode hold it even
		// if requestGateInfo then fails.
		if (type == TYPE_MOBILE) {
			mobileNo = value;
		} else {
			accessCode = value;
		}

		requestGateInfo(context, type, value);
	}

	public boolean uploadFiles(Context context, String callPage,
			ArrayList<File> files) throws CodedException {

		HttpClient httpClient = new HttpClient();
		// The multipart body pairs reservationId from requestReservation with the files. Before a
		// reservation, reservationId is still unset.
		MultipartBuilder multipartBuilder = new MultipartBuilder(reservationId,
				files);
		try {
			Logger.debug("callPage : " + callPage);
			String webData = httpClient.requestMultipart(callPage,
					multipartBuilder);
			Logger.debug("webData : " + webData);
			if (!"".equals(webData)) {
				JSONObject json = new JSONObject(webData);
				Logger.debug(json.toString(4));
				int retcode = json.getInt("retcode");

				if (retcode == 100) {
					return true;

				} else {
					Logger.debug(json.getString("message"));
					throwIfErrorResponse(json);
				}

			}
			return false;

		} catch (Exception e) {
			Logger.error(e.getMessage());
			throw new CodedException(63005, e);
		}

	}
	
	public static void throwIfErrorResponse(JSONObject json) throws CodedRuntimeException{
		// optString yields an empty string for absent keys, so a response without detcode or
		// detailMessage never throws here.
		String detailCode = json.optString("detcode");
		String detailMessage = json.optString("detailMessage");
		throwIfError(detailCode, detailMessage);
	}

	public static void throwIfError(String detcode, String msg)
			throws CodedRuntimeException {
		// Both code and message must be non-empty. If either is missing, the caller carries on to
		// its own failure handling.
		if (!TextUtils.isEmpty(detcode) && !TextUtils.isEmpty(msg)) {
			throw new CodedRuntimeException(detcode, msg);
		}
	}
	
	/**
	 * Only the exact text "1" means true. A null uses the default, so "true", "0" and "" all give
	 * false.
	 */
	private boolean parseFlag(String str, boolean def){
		if(str==null){
			return def;
		}
		return str.equals("1");
	}
}
