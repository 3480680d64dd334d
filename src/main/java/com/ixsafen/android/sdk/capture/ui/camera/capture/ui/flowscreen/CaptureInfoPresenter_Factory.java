/*
 * Dagger factory for CaptureInfoPresenter, which takes no dependencies, so create returns one
 * shared factory while get still builds a new presenter on each call.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import com.ixsafen.dagger.internal.Factory;

public final class CaptureInfoPresenter_Factory implements Factory<CaptureInfoPresenter> {

    /**
     * The holder defers creating the shared factory until create first reads INSTANCE, relying on
     * JVM class initialisation to run exactly once.
     */
    public static final class InstanceHolder {
        private static final CaptureInfoPresenter_Factory INSTANCE = new CaptureInfoPresenter_Factory();

        private InstanceHolder() {
        }
    }

    @Override // com.ixsafen.javax.inject.Provider
    public CaptureInfoPresenter get() {
        return newInstance();
    }

    public static CaptureInfoPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CaptureInfoPresenter newInstance() {
        return new CaptureInfoPresenter();
    }
}
