/*
 * Logging contract: an exception with a message, a plain message, or a warning with a props
 * string.
 */
package app.logging;

public interface Logger2 {
    void logException(String msg, IllegalArgumentException t);

    void logMessage(String msg);

    void logWarning(String msg, String props);
}
