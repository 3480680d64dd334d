/*
 * Orders Map.Entry objects by their Integer values, ascending, through one shared stateless
 * INSTANCE; other entry or value types fail with ClassCastException.
 */
package app.text;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator implements Comparator {
    public static final EntryValueComparator INSTANCE = new EntryValueComparator();

    @Override
    public final int compare(Object entryA, Object entryB) {
        Map.Entry first = (Map.Entry) entryA;
        Map.Entry second = (Map.Entry) entryB;
        int i = ((Integer) first.getValue()).compareTo((Integer) second.getValue());
        return i;
    }
}
