/*
 * Unchecked exception pairing a description message with the underlying cause.
 */
package concurrent;

public class TaskException extends RuntimeException {

    public TaskException(String description, Throwable cause) {
        super(description, cause);
    }

}
