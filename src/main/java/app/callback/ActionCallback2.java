package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The no-argument callback that a binding hands to a view: invoking it runs the binding's action.
 */
public final class ActionCallback2 implements Function0<Unit> {
    public final RunnableAction listener;

    public ActionCallback2(RunnableAction listener) {
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        listener.runCallback();
        return Unit.INSTANCE;
    }
}
