/*
 * Holds a value that take() returns on the first call only; every later call returns null.
 */
package app.ui.inputfilter;

public final class OnceValue<T> {
   public boolean consumed;
   public final T value;

   public OnceValue(T value) {
      this.value = value;
   }

   public final T take() {
      T result;
      if (this.consumed) {
         result = null;
      } else {
         this.consumed = true;
         result = this.value;
      }

      return result;
   }
}
