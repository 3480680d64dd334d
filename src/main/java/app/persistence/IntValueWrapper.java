/*
 * Holds one int as a ValueHolder, fixed once constructed.
 */
package app.persistence;

public final class IntValueWrapper implements ValueHolder {
    public final int value;

    public IntValueWrapper(int value) {
        this.value = value;
    }
}
