/*
 * Each invocation calls the stored onProductClick with the stored product.
 */
package com.tormetor.android.stocks.features.raltatec.search

internal class SavingsPlanProductClickLambda(
    private val onProductClick: (Product) -> Unit,
    private val item: Product
) : Function0<Unit> {
    override fun invoke() {
        onProductClick(item)
    }
}
