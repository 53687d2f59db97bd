/*
 * Unchecked counterpart that stores a caller-supplied code and detail as given, with no resource
 * lookup; getMessage renders them as "[code] detail".
 */
package error;

public class CodedRuntimeException extends RuntimeException implements ErrorDetail {

    private final int code;
    private final String detail;

    public CodedRuntimeException(String errorCode, String detail) {
        // Integer.parseInt throws NumberFormatException for a non-numeric or null code string.
        this(Integer.parseInt(errorCode), detail);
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
        return "[" + code + "] " + detail;
    }

    public CodedRuntimeException(int code, String detail) {
        this.code = code;
        this.detail = detail;
    }

}
