/*
 * Holds a key and value pair whose id and hash depend on the key alone, while equality compares
 * both fields.
 */
package com.tormetor.android.stocks.features.all.portfolio.widget

import identity.Identifiable

class KeyValueRowItem(val key: String, val value: String) : Identifiable {

    /**
     * Distinct keys with the same hash code produce the same id.
     */
    override val id: String get() = key.hashCode().toString()

    override fun equals(other: Any?): Boolean {
        if (other !is KeyValueRowItem) {
            return false
        }

        return key == other.key && value == other.value
    }

    override fun toString(): String {
        return "{$key,$value}"
    }

    override fun hashCode(): Int {
        // Equal items share a key, so a key-only hash stays consistent with equals; rows that
        // differ only in value collide.
        return key.hashCode()
    }
}
