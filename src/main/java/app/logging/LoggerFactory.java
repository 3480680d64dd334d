package app.logging;

public interface LoggerFactory {
    /**
     * Creates a Logger2 for the given log context.
     */
    Logger2 create(logcontext.LogContext context);
}
