/*
 * Creates an IxsafenApiService from an API client, a token provider, an identity interactor, a
 * token expiration handler and an executor interface, delegating construction to an SdkModule
 * object held by the factory. Unlike the capture factories that call a module singleton, this one
 * receives its module through the constructor and passes it to the static method as an explicit
 * argument. Each get() resolves all five providers afresh and rejects a null result.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor;
import com.ixsafen.android.sdk.capture.network.IxsafenApiService;
import com.ixsafen.android.sdk.capture.network.SardineExecutorInterface;
import com.ixsafen.android.sdk.capture.token.IxsafenTokenProvider;
import com.ixsafen.android.sdk.capture.token.TokenExpirationHandler;
import com.ixsafen.api.client.IxsafenAPI;
import com.ixsafen.javax.inject.Provider;

import java.util.Objects;

public final class SdkModule_ProvideIxsafenApiServiceFactory implements Provider {
  /**
   * Held directly rather than through a Provider, so every service this factory builds comes from
   * the same module object.
   */
  private final SdkModule module;

  private final Provider<IxsafenAPI> ixsafenApiProvider;

  private final Provider<IxsafenTokenProvider> tokenProvider;

  private final Provider<IdentityInteractor> identityInteractorProvider;

  private final Provider<TokenExpirationHandler> expirationHandlerProvider;

  private final Provider<SardineExecutorInterface> sardineExecutorInterfaceProvider;

  /**
   * Arguments are stored as given with no null checks; a null module or provider fails only when
   * get() runs.
   */
  public SdkModule_ProvideIxsafenApiServiceFactory(SdkModule module,
      Provider<IxsafenAPI> ixsafenApiProvider,
      Provider<IxsafenTokenProvider> tokenProvider,
      Provider<IdentityInteractor> identityInteractorProvider,
      Provider<TokenExpirationHandler> expirationHandlerProvider,
      Provider<SardineExecutorInterface> sardineExecutorInterfaceProvider) {
    this.module = module;
    this.ixsafenApiProvider = ixsafenApiProvider;
    this.tokenProvider = tokenProvider;
    this.identityInteractorProvider = identityInteractorProvider;
    this.expirationHandlerProvider = expirationHandlerProvider;
    this.sardineExecutorInterfaceProvider = sardineExecutorInterfaceProvider;
  }

  @Override
  public IxsafenApiService get() {
    // Providers are resolved in the order API client, token, identity, expiration handler,
    // executor, matching the static method's parameter list.
    return provideIxsafenApiService(module, ixsafenApiProvider.get(), tokenProvider.get(), identityInteractorProvider.get(), expirationHandlerProvider.get(), sardineExecutorInterfaceProvider.get());
  }

  public static SdkModule_ProvideIxsafenApiServiceFactory create(SdkModule module,
      Provider<IxsafenAPI> ixsafenApiProvider,
      Provider<IxsafenTokenProvider> tokenProvider,
      Provider<IdentityInteractor> identityInteractorProvider,
      Provider<TokenExpirationHandler> expirationHandlerProvider,
      Provider<SardineExecutorInterface> sardineExecutorInterfaceProvider) {
    return new SdkModule_ProvideIxsafenApiServiceFactory(module, ixsafenApiProvider, tokenProvider, identityInteractorProvider, expirationHandlerProvider, sardineExecutorInterfaceProvider);
  }

  /**
   * This static form takes the module explicitly so it can run without a factory. The argument
   * order must match provideIxsafenApiService.
   */
  public static IxsafenApiService provideIxsafenApiService(SdkModule instance, IxsafenAPI ixsafenApi,
      IxsafenTokenProvider tokenProvider, IdentityInteractor identityInteractor,
      TokenExpirationHandler expirationHandler,
      SardineExecutorInterface sardineExecutorInterface) {
    // requireNonNull turns a null from the module into a NullPointerException with this message,
    // so a returned service is never null.
    return Objects.requireNonNull(instance.provideIxsafenApiService(ixsafenApi, tokenProvider, identityInteractor, expirationHandler, sardineExecutorInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
