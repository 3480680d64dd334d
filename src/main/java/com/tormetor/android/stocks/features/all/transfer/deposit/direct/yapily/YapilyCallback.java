/*
 * Callback interface in the Yapily deposit flow that declares no methods.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily;

public interface YapilyCallback {
}
