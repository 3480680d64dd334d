/*
 * Single-method callback from Object to Object; implementations cast the input themselves.
 */
package app.persistence;

public interface SqlFunction {
  Object apply(Object input);
}
