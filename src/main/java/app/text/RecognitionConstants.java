package app.text;

import strings.TextJoiner;

/** Shared constants for ML Kit text recognition. */
public abstract class RecognitionConstants {
    /**
     * Joins recognized text pieces with a newline between them.
     */
    public static final TextJoiner NEWLINE_JOINER = new TextJoiner("\n", 1);

    public static final EntryValueComparator VALUE_COMPARATOR = EntryValueComparator.INSTANCE;
}
