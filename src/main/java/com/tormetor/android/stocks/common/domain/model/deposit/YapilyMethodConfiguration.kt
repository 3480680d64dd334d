package com.tormetor.android.stocks.common.domain.model.deposit

/**
 * The configuration for all Yapily methods (Yapily, Yapily Bank)
 */
abstract class YapilyMethodConfiguration : DepositMethodConfiguration() {

    /**
     * Both Yapily configurations write this to parcels as a non-null string.
     */
    abstract val beneficiaryName: String
}
