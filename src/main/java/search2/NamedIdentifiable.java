package search2;

/**
 * An item with an id and a display name.
 **/
public interface NamedIdentifiable {
    /**
     * Paired with getName() to give each item an identity and a label.
     */
    String getId();

    String getName();
}
