/*
 * Single shared instance through INSTANCE, exposing a raw set wrapped by
 * Collections.synchronizedSet; iterating over items still requires synchronizing on the set
 * itself.
 */
package app.session;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SynchronizedSetHolder {
   public static final SynchronizedSetHolder INSTANCE = new SynchronizedSetHolder();
   public final Set items = Collections.synchronizedSet(new HashSet<>());

   public SynchronizedSetHolder() {
      Collections.synchronizedSet(new HashSet<>());
   }
}
