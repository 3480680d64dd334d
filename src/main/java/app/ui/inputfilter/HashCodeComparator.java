/*
 * Orders objects by hashCode, treating null as hash 0; for example, null and an object whose hash
 * is 0 compare as equal.
 */
package app.ui.inputfilter;

import java.util.Comparator;

public final class HashCodeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        int firstHash;
        if (first != null) {
            firstHash = first.hashCode();
        } else {
            firstHash = 0;
        }

        int secondHash;
        if (second != null) {
            secondHash = second.hashCode();
        } else {
            secondHash = 0;
        }

        // Comparing explicitly avoids the int overflow that subtracting two hashes could cause.
        int result;
        if (firstHash < secondHash) {
            result = -1;
        } else if (firstHash == secondHash) {
            result = 0;
        } else {
            result = 1;
        }

        return result;
    }
}
