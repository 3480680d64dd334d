/*
 * Supplies a title, a description and a message for an HTTP code.
 */
package app.network.error;

public interface ErrorMessageProvider {
   String description();

   String messageFor(int code, HttpJsonError error);

   String title();
}
