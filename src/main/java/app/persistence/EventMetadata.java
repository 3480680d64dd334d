/*
 * Name and value pair that ContextEventQuery adds to a loaded event.
 */
package app.persistence;

public final class EventMetadata {
  public final String name;
  public final String value;

  public EventMetadata(String name, String value) {
    this.name = name;
    this.value = value;
  }
}
