/*
 * Adapts two file-name predicates to FilenameFilter so one object can be passed to File.list and
 * test each entry against the matcher on CaptureFlowPresenter or the one on
 * DocumentLivenessService.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui;

import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;

public final class CaptureFileFilter implements FilenameFilter {
    public final int mode;
    public final Object source;

    public CaptureFileFilter(Object obj, int i) {
        this.mode = i;
        this.source = obj;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        // Mode 0 casts source to List; every other mode casts it to String, so a mismatched source
        // throws ClassCastException on the first entry tested.
        switch (this.mode) {
            case 0:
                return CaptureFlowPresenter.matchesCaptureFile((List) this.source, file, str);
            default:
                return DocumentLivenessService.matchesLivenessFile((String) this.source, file, str);
        }
    }
}
