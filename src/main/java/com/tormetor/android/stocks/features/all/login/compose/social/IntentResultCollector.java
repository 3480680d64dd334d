/*
 * Collects a flow of Intent values and passes each one to the launcher's a method, then returns
 * Unit so every emit completes without suspending. The mode field is read, but every branch makes
 * the same call.
 */
package com.tormetor.android.stocks.features.all.login.compose.social;

import android.content.Intent;

import androidx.activity.compose.j_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class IntentResultCollector implements FlowCollector {
	public final int mode;
	public final j_2 launcher;

	public IntentResultCollector(j_2 launcher, int mode) {
		this.mode = mode;
		this.launcher = launcher;
	}

	@Override
	public final Object emit(Object value, Continuation continuation) {
		Unit unit = Unit.INSTANCE;
		j_2 launcher = this.launcher;
		int mode = this.mode;
		switch (mode) {
			case 0: {
				// A value that is not an Intent fails here with ClassCastException before the
				// launcher is reached.
				Intent intent = (Intent) value;
				switch (mode) {
					case 0:
						launcher.a(intent);
						break;
					default:
						launcher.a(intent);
						break;
				}
				return unit;
			}
			default: {
				Intent intent = (Intent) value;
				switch (mode) {
					case 0:
						launcher.a(intent);
						break;
					default:
						launcher.a(intent);
						break;
				}
				return unit;
			}
		}
	}
}
