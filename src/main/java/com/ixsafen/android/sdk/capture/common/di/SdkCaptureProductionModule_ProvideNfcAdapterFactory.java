/*
 * Supplies an NfcAdapter on demand: get() resolves a Context from the stored provider and passes
 * it to the module singleton's provideNfcAdapter.
 */
package com.ixsafen.android.sdk.capture.common.di;

import android.content.Context;
import android.nfc.NfcAdapter;

import com.ixsafen.javax.inject.Provider;

public final class SdkCaptureProductionModule_ProvideNfcAdapterFactory implements Provider {
  private final Provider<Context> contextProvider;

  public SdkCaptureProductionModule_ProvideNfcAdapterFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NfcAdapter get() {
    return provideNfcAdapter(contextProvider.get());
  }

  public static SdkCaptureProductionModule_ProvideNfcAdapterFactory create(
      Provider<Context> contextProvider) {
    return new SdkCaptureProductionModule_ProvideNfcAdapterFactory(contextProvider);
  }

  /**
   * Returns the module's result without a null check, unlike the other factories here, which wrap
   * it in requireNonNull.
   */
  public static NfcAdapter provideNfcAdapter(Context context) {
    return SdkCaptureProductionModule.INSTANCE.provideNfcAdapter(context);
  }
}
