/*
 * Unchecked, so probe code can throw it without declaring it.
 */
package shared.errors;

/**
 * Thrown by the probes when a system service or connection they need is not available.
 */
public class ProbeException extends RuntimeException {

    public ProbeException(String message) {
        super(message);
    }
}
