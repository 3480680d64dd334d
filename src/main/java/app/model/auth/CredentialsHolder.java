/*
 * Wraps one ServiceCredentials reference, set by the constructor and replaceable through the
 * public mutable field.
 */
package app.model.auth;

import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials;

/**
 * Holds service credentials
 */
public final class CredentialsHolder {

  public ServiceCredentials credentials;

  public CredentialsHolder(ServiceCredentials serviceCredentials) {
  	credentials = serviceCredentials;
  }
}
