/*
 * Extends the data-binding BaseObservable to hold the retry callback given at construction; the
 * field is final, so it cannot be swapped later.
 */
package com.tormetor.android.stocks.features.all.maintenance;

import kotlin.jvm.functions.Function0;

public final class MaintenanceRetryBinding extends androidx.databinding.BaseObservable {
	public final Function0 onRetry;
	
	public MaintenanceRetryBinding(Function0 onRetry) {
		this.onRetry = onRetry;
	}
}
