/*
 * Filled once at class load, the table gives ACTION 1, CANCEL 2 and every other AlertResult
 * constant 0.
 */
package com.tormetor.android.stocks.features.all.main;

import com.tormetor.android.stocks.common.app.alert.AlertResult;

// Maps AlertResult ordinals to switch case labels.
public abstract class AlertResultMapThree {
	public static final int[] $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult;

	static {
		int[] map = new int[AlertResult.values().length];
		// Swallowing NoSuchFieldError keeps a constant missing from AlertResult at runtime from
		// failing class setup; its slot just stays 0.
		try {
			map[AlertResult.ACTION.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[AlertResult.CANCEL.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult = map;
	}
}
