/*
 * Shows a Yapily bank as a DepositItem built from its configuration and a simple subtitle, and id,
 * equality and hash all come from those two.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import com.tormetor.android.stocks.common.domain.BoxedString

class YapilyBankMethod(
    val configuration: YapilyBankConfiguration,
    val subtitle: BoxedString.Simple
) : DepositItem() {
    /**
     * The id is the bank's name rather than YapilyBank.id, so two methods for banks with the same
     * name share an id.
     */
    val bankId = configuration.bank.name

    override val id: String
        get() = bankId

    override fun hashCode(): Int {
        return (31 * configuration.hashCode()) + subtitle.resId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YapilyBankMethod) return false
        if (configuration != other.configuration) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    override fun toString(): String {
        return "YapilyBankMethod(configuration=$configuration, subtitle=$subtitle)"
    }
}
