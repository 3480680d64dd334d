/*
 * Passes each fragment result it receives on to the export screen's permission handler, together
 * with the view model this listener was built with.
 */
package com.tormetor.android.stocks.features.all.logbook.export.request;

import android.os.Bundle;

import androidx.fragment.app.b1_2;

public final class RequestLogbookExportResultListener implements b1_2 {

    public final RequestLogbookExportViewModel viewModel;

    public RequestLogbookExportResultListener(RequestLogbookExportViewModel requestLogbookExportViewModel) {
        this.viewModel = requestLogbookExportViewModel;
    }

    @Override // androidx.fragment.app.b1_2
    public final void c(Bundle bundle, String str) {
        // The arguments are reordered here: the string now comes before the bundle.
        RequestLogbookExportScreen$HandleEffects$1.onPermissionResult(this.viewModel, str, bundle);
    }
}
