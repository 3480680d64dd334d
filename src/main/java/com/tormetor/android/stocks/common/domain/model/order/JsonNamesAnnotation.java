/*
 * Represents a JsonNames annotation as a plain object that holds the alternative JSON names for
 * one property. Its identity rests on the names array alone. equals, hashCode and toString each
 * read only that array, so kind picks a branch but never changes a result. Two instances built
 * with the same names compare equal and hash alike, whatever their kind.
 */
package com.tormetor.android.stocks.common.domain.model.order;

import java.util.Arrays;
import kotlinx.serialization.json.JsonNames;

/**
 * Runtime instance of the {@link JsonNames} annotation; {@code kind} tells apart
 * the merged variants, which all behave the same.
 */
public final class JsonNamesAnnotation implements JsonNames {
    /**
     * Case selector read by the constructor and by the three switches below; it plays no part in
     * equality or hashing.
     */
    public final int kind;
    /**
     * The array passed to the constructor is stored as is. No null check is made, and
     * Arrays.equals, hashCode and toString each accept null.
     */
    public final String[] names;

    /**
     * Every kind path ends the same way, storing names without copying it.
     */
    public JsonNamesAnnotation(String[] names, int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            this.names = names;
                            return;
                        }
                        this.names = names;
                        return;
                    }
                    this.names = names;
                    return;
                }
                this.names = names;
                return;
            }
            this.names = names;
            return;
        }
        this.names = names;
    }

    /**
     * Returns the stored array itself, so a change made through it also changes equals, hashCode
     * and toString.
     */
    @Override
    public final String[] names() {
        return names;
    }

    /**
     * Reports JsonNames as the annotation type, as java.lang.annotation.Annotation requires.
     */
    @Override
    public final Class annotationType() {
        return JsonNames.class;
    }

    /**
     * Any JsonNames counts, not only this class, while null or another type gives false. Arrays
     * are compared element by element in order, so {"a","b"} equals {"a","b"} but not {"b","a"},
     * and two null arrays are equal.
     */
    @Override
    public final boolean equals(Object o) {
        String[] names = this.names;
        int kind = this.kind;
        boolean equal = true;
        switch (kind) {
            case 0:
                return !(o instanceof JsonNames)
                        || !Arrays.equals(names, ((JsonNames) o).names()) ? false : equal;
            case 1:
                return !(o instanceof JsonNames)
                        || !Arrays.equals(names, ((JsonNames) o).names()) ? false : equal;
            case 2:
                return !(o instanceof JsonNames)
                        || !Arrays.equals(names, ((JsonNames) o).names()) ? false : equal;
            case 3:
                return !(o instanceof JsonNames)
                        || !Arrays.equals(names, ((JsonNames) o).names()) ? false : equal;
            case 4:
                return !(o instanceof JsonNames)
                        || !Arrays.equals(names, ((JsonNames) o).names()) ? false : equal;
            default:
                return !(o instanceof JsonNames)
                        || !Arrays.equals(names, ((JsonNames) o).names()) ? false : equal;
        }
    }

    /**
     * Kind is left out here as it is in equals, so equal objects always share a hash.
     */
    @Override
    public final int hashCode() {
        int kind = this.kind;
        String[] names = this.names;
        int hashCode;
        switch (kind) {
            case 0:
                hashCode = Arrays.hashCode(names);
                break;
            case 1:
                hashCode = Arrays.hashCode(names);
                break;
            case 2:
                hashCode = Arrays.hashCode(names);
                break;
            case 3:
                hashCode = Arrays.hashCode(names);
                break;
            case 4:
                hashCode = Arrays.hashCode(names);
                break;
            default:
                hashCode = Arrays.hashCode(names);
                break;
        }
        // Arrays.hashCode of a null array is 0, so null names hashes to the fixed constant itself.
        return hashCode ^ 0x17afccb8;
    }

    @Override
    public final String toString() {
        int kind = this.kind;
        String[] names = this.names;
        switch (kind) {
            case 0:
                return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(names) + ")";
            case 1:
                return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(names) + ")";
            case 2:
                return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(names) + ")";
            case 3:
                return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(names) + ")";
            case 4:
                return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(names) + ")";
            default:
                return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(names) + ")";
        }
    }
}
