/*
 * Produces the IxsafenPresenter by gathering analytics, permissions, liveness intro video,
 * document configuration, SDK config, NFC data and scheduler dependencies and forwarding them to
 * the module singleton. The instance get() path resolves every dependency and calls the static
 * provideIxsafenPresenter, which can also be called directly when the caller already holds the
 * objects. The static create is a thin wrapper over the constructor, and nothing is cached or
 * shared between calls beyond the seven stored providers.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor;
import com.ixsafen.android.sdk.capture.common.permissions.RuntimePermissionsManager;
import com.ixsafen.android.sdk.capture.document.DocumentConfigurationManager;
import com.ixsafen.android.sdk.capture.internal.config.SDKConfigRepository;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.ui.IxsafenPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.intro.LivenessIntroVideoRepository;
import com.ixsafen.android.sdk.capture.ui.nfc.NfcDataRepository;
import com.ixsafen.javax.inject.Provider;

import java.util.Objects;

/**
 * Assembles the IxsafenPresenter from seven providers through the shared SdkIxsafenProductionModule
 * instance.
 */
public final class SdkIxsafenProductionModule_ProvideIxsafenPresenterFactory implements Provider {
  /**
   * The seven provider fields are assigned once in the constructor and are final, so they never
   * change; each one is consulted only inside get().
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<RuntimePermissionsManager> runtimePermissionsManagerProvider;

  private final Provider<LivenessIntroVideoRepository> livenessIntroVideoRepositoryProvider;

  private final Provider<DocumentConfigurationManager> documentConfigurationManagerProvider;

  private final Provider<SDKConfigRepository> sdkConfigRepositoryProvider;

  private final Provider<NfcDataRepository> nfcDataRepositoryProvider;

  /**
   * This field is itself a Provider wrapping a SchedulersProvider, so get() unwraps it once before
   * the module sees it.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Parameters are stored without null checks, so a null provider shows up only later, as a
   * NullPointerException when get() dereferences it.
   */
  public SdkIxsafenProductionModule_ProvideIxsafenPresenterFactory(
      Provider<AnalyticsInteractor> analyticsInteractorProvider,
      Provider<RuntimePermissionsManager> runtimePermissionsManagerProvider,
      Provider<LivenessIntroVideoRepository> livenessIntroVideoRepositoryProvider,
      Provider<DocumentConfigurationManager> documentConfigurationManagerProvider,
      Provider<SDKConfigRepository> sdkConfigRepositoryProvider,
      Provider<NfcDataRepository> nfcDataRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.runtimePermissionsManagerProvider = runtimePermissionsManagerProvider;
    this.livenessIntroVideoRepositoryProvider = livenessIntroVideoRepositoryProvider;
    this.documentConfigurationManagerProvider = documentConfigurationManagerProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.nfcDataRepositoryProvider = nfcDataRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IxsafenPresenter get() {
    // All seven providers are resolved on every call, so each get() asks the module for a
    // presenter again. The argument order must match provideIxsafenPresenter.
    return provideIxsafenPresenter(analyticsInteractorProvider.get(), runtimePermissionsManagerProvider.get(), livenessIntroVideoRepositoryProvider.get(), documentConfigurationManagerProvider.get(), sdkConfigRepositoryProvider.get(), nfcDataRepositoryProvider.get(), schedulersProvider.get());
  }

  /**
   * Static shortcut equivalent to the constructor, taking the same seven providers in the same
   * order; because all seven parameter types differ, passing them in the wrong order fails to
   * compile.
   */
  public static SdkIxsafenProductionModule_ProvideIxsafenPresenterFactory create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider,
      Provider<RuntimePermissionsManager> runtimePermissionsManagerProvider,
      Provider<LivenessIntroVideoRepository> livenessIntroVideoRepositoryProvider,
      Provider<DocumentConfigurationManager> documentConfigurationManagerProvider,
      Provider<SDKConfigRepository> sdkConfigRepositoryProvider,
      Provider<NfcDataRepository> nfcDataRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new SdkIxsafenProductionModule_ProvideIxsafenPresenterFactory(analyticsInteractorProvider, runtimePermissionsManagerProvider, livenessIntroVideoRepositoryProvider, documentConfigurationManagerProvider, sdkConfigRepositoryProvider, nfcDataRepositoryProvider, schedulersProvider);
  }

  /**
   * Runs the module singleton's provideIxsafenPresenter and rejects a null result with
   * requireNonNull, so callers of this method or of get() never receive null; a null module result
   * throws NullPointerException with the message on the return line.
   */
  public static IxsafenPresenter provideIxsafenPresenter(
      AnalyticsInteractor analyticsInteractor,
      RuntimePermissionsManager runtimePermissionsManager,
      LivenessIntroVideoRepository livenessIntroVideoRepository,
      DocumentConfigurationManager documentConfigurationManager,
      SDKConfigRepository sdkConfigRepository, NfcDataRepository nfcDataRepository,
      SchedulersProvider schedulersProvider) {
    return Objects.requireNonNull(SdkIxsafenProductionModule.INSTANCE.provideIxsafenPresenter(analyticsInteractor, runtimePermissionsManager, livenessIntroVideoRepository, documentConfigurationManager, sdkConfigRepository, nfcDataRepository, schedulersProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
