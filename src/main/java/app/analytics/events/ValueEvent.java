/*
 * Base for events that carry one string value beside their name, both assigned once.
 */
package app.analytics.events;

public abstract class ValueEvent {
    public final String name;

    public final String value;

    public ValueEvent(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
