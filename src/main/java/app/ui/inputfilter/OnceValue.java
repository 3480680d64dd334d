package app.ui.inputfilter;

public final class OnceValue {
   public boolean consumed;
   public final Object value;

   public OnceValue(Object value) {
      this.value = value;
   }

   /**
    * Returns value on the first call only; every later call returns null.
    */
   public final Object take() {
      Object result;
      if (this.consumed) {
         result = null;
      } else {
         this.consumed = true;
         result = this.value;
      }

      return result;
   }
}
