package app.logging;

public interface LoggerFactory {
    /**
     * Creates the socket-message logger that writes to the given logger.
     */
    Logger2 create(org.slf4j.Logger logger);

    /** The named SLF4J logger. */
    static org.slf4j.Logger getLogger(String name) {
        return org.slf4j.LoggerFactory.getLogger(name);
    }
}
