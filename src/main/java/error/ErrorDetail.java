package error;

/**
 * An error that carries its own numeric code and detail text, read by ErrorFormatter.
 */
public interface ErrorDetail {

    int getCode();

    String getDetailMessage();

}
