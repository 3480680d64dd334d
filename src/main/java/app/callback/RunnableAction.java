package app.callback;

/**
 * A binding that runs the action bound to one of its views, such as a toolbar's action button.
 */
public interface RunnableAction {
    void runCallback();
}
