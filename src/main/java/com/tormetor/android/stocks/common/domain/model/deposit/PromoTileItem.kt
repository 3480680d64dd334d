/*
 * Wraps a PromotionalTile as a DepositItem whose id is the tile type's name, while equality and
 * hash use only the tile.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

class PromoTileItem(
    val tile: PromotionalTile
) : DepositItem() {
    /**
     * Two items whose tiles share a type get the same id even when the tiles themselves differ.
     */
    val tileId = tile.type.name

    override val id: String
        get() = tileId

    override fun toString(): String {
        return "PromoTile(tile=$tile)"
    }

    override fun hashCode(): Int {
        return tile.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoTileItem) return false

        if (tile != other.tile) return false

        return true
    }
}
