/*
 * Renders errors as the message, a newline, then "[Error code: N]". Exceptions implementing
 * ErrorDetail supply their own code and detail. Any other exception gets DEFAULT_ERROR_CODE and
 * its own message.
 */
package error;

public class ErrorFormatter {

    private static final String UNKNOWN_ERROR = "Unknown Error";

    public static String getErrorMessage(int errorCode) {
        // Null cause, so unknown codes get the general-error text.
        return formatMessage(errorCode, CodedException.resolveMessage(errorCode, null));
    }

    public static String formatMessage(int errorCode, String message) {
        return String.format("%s\n[Error code: %d]", message, errorCode);
    }

    public static String errorMessageOf(Exception exception) {
        String message;
        int code;
        if(exception instanceof ErrorDetail) {
            ErrorDetail errorDetail = (ErrorDetail) exception;
            code = errorDetail.getCode();
            message = errorDetail.getDetailMessage();
        }
        else {
            // A null exception or null message becomes "Unknown Error", giving "Unknown
            // Error\n[Error code: 60000]".
            message = (exception == null || exception.getMessage() == null)? UNKNOWN_ERROR : exception.getMessage();
            code = CodedException.DEFAULT_ERROR_CODE;
        }
        return formatMessage(code, message);
    }

    public static int codeOf(Exception exception, int defaultErrorCode) {
        if (exception instanceof ErrorDetail) {
            return ((ErrorDetail) exception).getCode();
        }
        return defaultErrorCode;
    }
}
