/*
 * Immutable pair of flags for a button's visibility and enabled state, compared and hashed by
 * value, so two states with equal flags count as the same.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.recurring;

public final class RecurringDepositEducationalButtonState {
	public final boolean visible;
	public final boolean enabled;

	public RecurringDepositEducationalButtonState(boolean visible, boolean enabled) {
		this.visible = visible;
		this.enabled = enabled;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof RecurringDepositEducationalButtonState)) {
			return false;
		} else {
			RecurringDepositEducationalButtonState state = (RecurringDepositEducationalButtonState)other;
			if (this.visible != state.visible) {
				return false;
			} else {
				return this.enabled == state.enabled;
			}
		}
	}

	@Override
	public int hashCode() {
		int visibleHash = this.visible ? 1 : 0;
		int enabledHash = this.enabled ? 1 : 0;
		// Each flag becomes 0 or 1, so the hash lies between 0 and 32; visible and disabled gives
		// 1*31+0 = 31, and the four combinations hash to 0, 1, 31 and 32.
		return visibleHash * 31 + enabledHash;
	}

	@Override
	public String toString() {
		return "RecurringDepositEducationalItemButtonState(visible=" + this.visible + ", enabled=" + this.enabled + ")";
	}
}
