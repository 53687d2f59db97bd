/*
 * Checked exception that pairs a numeric error code with a user-facing message chosen once, at
 * construction. The two-argument constructor passes the code and an optional cause to
 * resolveMessage and stores the result as detail. getCode, getDetailMessage and getMessage then
 * only read those two final fields. The cause is used only to pick the message: it is neither
 * stored nor handed to the superclass. ErrorFormatter calls resolveMessage directly to describe a
 * code without building an exception.
 */
package error;

import com.raltetix.rs.util.AppUtils;
import com.raltetix.rtc.ResourceIdsPrimary;

import java.net.SocketTimeoutException;

@Deprecated
public class CodedException extends Exception implements ErrorDetail {
    /**
     * Session codes sit in the 699xx range, except ERROR_SERVER_RESPONSE and ERROR_CLIENT_TIMEOUT,
     * which resolveMessage groups with them under the general-error message.
     */
    public static final int ERROR_SESSION_STATE = 69901;
    public static final int ERROR_SESSION_PROTOCOL = 69902;
    public static final int ERROR_SERVER_RESPONSE = 63006;
    public static final int ERROR_SESSION_TRANSPORT = 69903;
    public static final int ERROR_SESSION_CHANNEL = 69904;
    public static final int ERROR_SESSION_SETUP = 69905;
    public static final int ERROR_CLIENT_TIMEOUT = 61004;
    public static final int ERROR_NOT_FOUND = 63002;
    public static final int ERROR_SESSION_CLOSED = 69908;

    /**
     * Device, auth, permission and account codes; resolveMessage folds most of them into a few
     * shared messages, so distinct codes can show identical text.
     */
    public static final int ERROR_DEVICE_UNAVAILABLE = 63803;
    public static final int ERROR_AUTH_FAILED = 63901;
    public static final int ERROR_AUTH_EXPIRED = 63902;
    public static final int ERROR_AUTH_DENIED = 63903;
    public static final int ERROR_PERMISSION_DENIED = 63904;
    public static final int ERROR_PERMISSION_REVOKED = 63905;
    public static final int ERROR_LOGIN_LOCKED = 63906;
    public static final int ERROR_LOGIN_SUSPENDED = 63907;
    public static final int ERROR_ACCOUNT_DISABLED = 63908;
    public static final int ERROR_ACCOUNT_EXPIRED = 63909;
    public static final int ERROR_ACCOUNT_UNKNOWN = 63910;


    /**
     * Returned or appended as plain literals rather than looked up through AppUtils like the other
     * messages.
     */
    private static final String CONNECTION_TIMEOUT_MESSAGE = "Connection Time Out";
    private static final String NOT_FOUND_MESSAGE = "Not found";


    /**
     * Has no case in resolveMessage, so it resolves through the default branch; ErrorFormatter
     * assigns it to exceptions that carry no code.
     */
    public static final int DEFAULT_ERROR_CODE = 60000;

    public static final int ERROR_TIMEOUT = 61003;
    public static final int ERROR_CONNECTION = 63004;
    public static final int ERROR_DEVICE_BUSY = 63805;
    public static final int ERROR_UNSUPPORTED = 63005;

    private final int code;
    private final String detail;

    /**
     * Passes a null cause, so a code without a case always resolves to the general-error message.
     */
    public CodedException(int errorCode) {
        this(errorCode, null);
    }

    // Maps an error code to a localized message; unknown codes fall back to the cause
    public static String resolveMessage(int errorCode, Throwable cause) {
        // A new code needs its own case here, or it falls to the default branch and the cause
        // decides its text.
        switch (errorCode) {
            case ERROR_TIMEOUT:
                return AppUtils.getStringResource(ResourceIdsPrimary.resourceIdTimeout);
            case ERROR_CONNECTION:
                return AppUtils.getStringResource(ResourceIdsPrimary.resourceIdConnectionError);
            case ERROR_UNSUPPORTED:
                return AppUtils.getStringResource(ResourceIdsPrimary.resourceIdUnsupported);
            case ERROR_SESSION_STATE:
                return AppUtils.getStringResource(ResourceIdsPrimary.resourceIdSessionState);
            case ERROR_CLIENT_TIMEOUT:
            case ERROR_SESSION_PROTOCOL:
            case ERROR_SESSION_TRANSPORT:
            case ERROR_SESSION_CHANNEL:
            case ERROR_SESSION_SETUP:
            case ERROR_SERVER_RESPONSE:
                // Example: 61004 (ERROR_CLIENT_TIMEOUT) yields the general-error text, not the
                // timeout text, which only 61003 gets.
                return  AppUtils.getStringResource(ResourceIdsPrimary.resourceIdGeneralError);
            case ERROR_NOT_FOUND:
                return  AppUtils.getStringResource(ResourceIdsPrimary.resourceIdNotFound);
            case ERROR_SESSION_CLOSED:
                return  AppUtils.getStringResource(ResourceIdsPrimary.resourceIdSessionClosed);
            case ERROR_LOGIN_LOCKED:
            case ERROR_LOGIN_SUSPENDED:
                return  AppUtils.getStringResource(ResourceIdsPrimary.resourceIdLoginLocked);
            case ERROR_AUTH_FAILED:
            case ERROR_AUTH_EXPIRED:
            case ERROR_AUTH_DENIED:
                return  AppUtils.getStringResource(ResourceIdsPrimary.resourceIdAuthFailed);
            case ERROR_PERMISSION_DENIED:
            case ERROR_PERMISSION_REVOKED:
            case ERROR_ACCOUNT_DISABLED:
            case ERROR_ACCOUNT_EXPIRED:
                return  AppUtils.getStringResource(ResourceIdsPrimary.resourceIdPermissionDenied);
            case ERROR_ACCOUNT_UNKNOWN:
                return  AppUtils.getStringResource(ResourceIdsPrimary.resourceIdGeneralError);
            case ERROR_DEVICE_BUSY:
                return  AppUtils.getStringResource(ResourceIdsPrimary.resourceIdDeviceBusy);
            default:
                // The cause is consulted only for codes with no case above.
                if (cause != null) {
                    // Exact class comparison, so a subclass of SocketTimeoutException does not
                    // match here and falls through to the message check.
                    if (cause.getClass().equals(SocketTimeoutException.class))
                        return CONNECTION_TIMEOUT_MESSAGE;
                    String innerMessage = cause.getMessage();
                    // Plain substring match: "HTTP 404" matches, and so does any other message
                    // containing those digits, such as "port 14040". The result is the not-found
                    // resource text, a newline, then "(Not found)".
                    if(innerMessage != null && innerMessage.contains("404"))
                        return AppUtils.getStringResource(ResourceIdsPrimary.resourceIdNotFound) +  "\n(" + NOT_FOUND_MESSAGE + ")";
                }
                // Reached when the cause is null or neither check matched.
                return AppUtils.getStringResource(ResourceIdsPrimary.resourceIdGeneralError);
        }
    }

    @Override
    public String getDetailMessage() {
        return detail;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        // Rebuilt on every call; for example, code 63002 gives "[63002] " followed by the resolved
        // not-found text.
        return "[" + code + "] " + detail;
    }

    public CodedException(int errorCode, Throwable cause) {
        this.code = errorCode;
        // The message is fixed here, so resource lookups happen once per exception, not on each
        // getMessage call.
        this.detail = resolveMessage(errorCode, cause);
    }



}
