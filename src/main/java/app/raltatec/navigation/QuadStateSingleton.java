/*
 * Four shared instances of one navigation event type, each a separate object, all created once
 * when the class loads.
 */
package app.raltatec.navigation;

public final class QuadStateSingleton extends PlanNavigationEvent {
    public static final QuadStateSingleton FIRST = new QuadStateSingleton();
    public static final QuadStateSingleton SECOND = new QuadStateSingleton();
    public static final QuadStateSingleton THIRD = new QuadStateSingleton();
    public static final QuadStateSingleton FOURTH = new QuadStateSingleton();
}
