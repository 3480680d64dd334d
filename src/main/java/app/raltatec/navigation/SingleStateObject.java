/*
 * One shared instance of a navigation event type that declares no fields of its own.
 */
package app.raltatec.navigation;

public final class SingleStateObject extends PlanNavigationEvent {

    public static final SingleStateObject INSTANCE = new SingleStateObject();

}
