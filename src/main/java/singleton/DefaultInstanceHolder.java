/*
 * Exposes one shared instance of this memberless contract.Contract implementation through the
 * static field instance.
 */
package singleton;

public final class DefaultInstanceHolder implements contract.Contract {

    public static final DefaultInstanceHolder instance = new DefaultInstanceHolder();

}
