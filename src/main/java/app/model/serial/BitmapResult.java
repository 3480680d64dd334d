/*
 * serializer() returns the shared CredentialsSerializer.INSTANCE; the class holds no state.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class BitmapResult {

  public final KSerializer serializer() {
    return CredentialsSerializer.INSTANCE;
  }
}
