/*
 * Packages the arguments for one tab's content screen into a no-argument function object. Its
 * invoke renders TabContentScreen with those arguments, so it can fill a slot that expects a () ->
 * Unit composable.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.runtime.Composable

internal class SavingsPlanTabContentScreenLambda(
    public val id: @ParameterName(name = "id")
    Int,
    public val enabled: @ParameterName(name = "enabled")
    Boolean,
    public val searchItems: @ParameterName(name = "searchItems")
    List<SavingsPlanSearchItem>,
    public val onTagClick: @JvmSuppressWildcards
    @ParameterName(name = "onTagClick")
    Function1<SearchTag, Unit>,
    public val onProductClick: @JvmSuppressWildcards
    @ParameterName(name = "onProductClick")
    Function1<String, Unit>,
    public val onProductFollowClick: @JvmSuppressWildcards
    @ParameterName(name = "onProductFollowClick")
    Function1<String, Unit>?,
    public val onUrlClick: @JvmSuppressWildcards
    @ParameterName(name = "onUrlClick")
    Function1<String, Unit>,
) : Function0<Unit> {
    @Composable
    public override operator fun invoke() {
        // Every value is fixed when the object is constructed, so repeated invocations render the
        // same id, items and enabled flag, and new data needs a new instance. The nullable follow
        // callback is forwarded as is.
        TabContentScreen(
                id = id,
                enabled = enabled,
                searchItems = searchItems,
                onTagClick = onTagClick,
                onProductClick = onProductClick,
                onProductFollowClick = onProductFollowClick,
                onUrlClick = onUrlClick)
    }
}
