/*
 * Yields an IxsafenApiService by resolving five dependencies and handing them, together with a
 * directly held SdkModule, to the module's provideIxsafenApiServiceV4. get() is the only path that
 * consults the providers; the static create mirrors the constructor, and the static
 * provideIxsafenApiServiceV4 can be called with objects already in hand. Nothing is cached, so
 * every get() produces whatever the module returns for that call.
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

/**
 * Same shape as the ProvideIxsafenApiServiceFactory, and it also yields an IxsafenApiService. The
 * only difference is that it calls the module's V4 method.
 */
public final class SdkModule_ProvideIxsafenApiServiceV4Factory implements Provider {
  /**
   * The module object is stored directly and reused by every get(), so all services built here
   * come from one SdkModule.
   */
  private final SdkModule module;

  private final Provider<IxsafenAPI> ixsafenApiProvider;

  private final Provider<IxsafenTokenProvider> tokenProvider;

  private final Provider<IdentityInteractor> identityInteractorProvider;

  private final Provider<TokenExpirationHandler> expirationHandlerProvider;

  private final Provider<SardineExecutorInterface> sardineExecutorInterfaceProvider;

  /**
   * Takes parameters in the same order and types as the non-V4 factory's constructor; values are
   * stored unchecked, so a null fails only inside get().
   */
  public SdkModule_ProvideIxsafenApiServiceV4Factory(SdkModule module,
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
    // The five providers are resolved left to right before the module is called, so a provider
    // that throws stops the call before the module runs.
    return provideIxsafenApiServiceV4(module, ixsafenApiProvider.get(), tokenProvider.get(), identityInteractorProvider.get(), expirationHandlerProvider.get(), sardineExecutorInterfaceProvider.get());
  }

  public static SdkModule_ProvideIxsafenApiServiceV4Factory create(SdkModule module,
      Provider<IxsafenAPI> ixsafenApiProvider,
      Provider<IxsafenTokenProvider> tokenProvider,
      Provider<IdentityInteractor> identityInteractorProvider,
      Provider<TokenExpirationHandler> expirationHandlerProvider,
      Provider<SardineExecutorInterface> sardineExecutorInterfaceProvider) {
    return new SdkModule_ProvideIxsafenApiServiceV4Factory(module, ixsafenApiProvider, tokenProvider, identityInteractorProvider, expirationHandlerProvider, sardineExecutorInterfaceProvider);
  }

  /**
   * Callers must pass a non-null SdkModule because the method dereferences it; a null service from
   * the module becomes a NullPointerException with the message below.
   */
  public static IxsafenApiService provideIxsafenApiServiceV4(SdkModule instance, IxsafenAPI ixsafenApi,
      IxsafenTokenProvider tokenProvider, IdentityInteractor identityInteractor,
      TokenExpirationHandler expirationHandler,
      SardineExecutorInterface sardineExecutorInterface) {
    return Objects.requireNonNull(instance.provideIxsafenApiServiceV4(ixsafenApi, tokenProvider, identityInteractor, expirationHandler, sardineExecutorInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
