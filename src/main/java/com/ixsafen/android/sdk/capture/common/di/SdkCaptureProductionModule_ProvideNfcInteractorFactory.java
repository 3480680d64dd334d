/*
 * Builds an NfcInteractor on demand by resolving an NfcAdapter and a PassportNfcReader from two
 * stored providers and passing them, adapter first, to the module singleton. The static create
 * wraps construction, and provideNfcInteractor lets callers skip the factory entirely.
 */
package com.ixsafen.android.sdk.capture.common.di;

import android.nfc.NfcAdapter;

import com.ixsafen.android.sdk.capture.internal.nfc.NfcInteractor;
import com.ixsafen.android.sdk.capture.internal.nfc.PassportNfcReader;
import com.ixsafen.javax.inject.Provider;

import java.util.Objects;

public final class SdkCaptureProductionModule_ProvideNfcInteractorFactory implements Provider {
  private final Provider<NfcAdapter> nfcAdapterProvider;

  private final Provider<PassportNfcReader> passportReaderProvider;

  public SdkCaptureProductionModule_ProvideNfcInteractorFactory(
      Provider<NfcAdapter> nfcAdapterProvider,
      Provider<PassportNfcReader> passportReaderProvider) {
    this.nfcAdapterProvider = nfcAdapterProvider;
    this.passportReaderProvider = passportReaderProvider;
  }

  @Override
  public NfcInteractor get() {
    // Both providers are resolved on each call, so this factory caches no instance.
    return provideNfcInteractor(nfcAdapterProvider.get(), passportReaderProvider.get());
  }

  public static SdkCaptureProductionModule_ProvideNfcInteractorFactory create(
      Provider<NfcAdapter> nfcAdapterProvider,
      Provider<PassportNfcReader> passportReaderProvider) {
    return new SdkCaptureProductionModule_ProvideNfcInteractorFactory(nfcAdapterProvider, passportReaderProvider);
  }

  public static NfcInteractor provideNfcInteractor(NfcAdapter nfcAdapter,
      PassportNfcReader passportNfcReader) {
    // A null from the module becomes a NullPointerException carrying the message below instead of
    // being returned.
    return Objects.requireNonNull(SdkCaptureProductionModule.INSTANCE.provideNfcInteractor(nfcAdapter, passportNfcReader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
