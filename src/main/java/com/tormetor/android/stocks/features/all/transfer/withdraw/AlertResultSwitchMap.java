/*
 * Maps AlertResult ordinals to case numbers, with ACTION mapped to 1 and CANCEL to 2; any other
 * constant is left at 0.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw;

import com.tormetor.android.stocks.common.app.alert.AlertResult;

public abstract class AlertResultSwitchMap {
	public static final int[] $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult;

	static {
		int[] mapping = new int[AlertResult.values().length];
		// A NoSuchFieldError for one constant only leaves that slot at 0.
		try {
			mapping[AlertResult.ACTION.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[AlertResult.CANCEL.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult = mapping;
	}
}
