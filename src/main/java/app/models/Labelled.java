package app.models;

/**
 * Single accessor for a label; nothing here constrains null or empty values.
 */
public interface Labelled {
    String getLabel();
}
