/*
 * Composes the body of a content item as a single layout node: a 32 dp image requested for
 * item.image, then item.name and item.performance as bold text, with a Dimens.spacingSmall-high
 * call before each text. The item is the only input. The composer handles the group and node
 * bookkeeping, and its start and end calls must stay balanced and in the order shown.
 */
package com.tormetor.android.stocks.features.all.search.ui

import alignment.Alignments
import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.y4
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.runtime.z1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.s_2
import coil.compose.t_2
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.search.ContentAssetItem
import com.tormetor.android.stocks.ui.theme.Dimens
import com.google.android.gms.internal.mlkit_vision_barcode.m9_2
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import drawing.DrawDefaults

internal class ContentItemBody(
    private val item: ContentAssetItem,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Mask 0xb tests bits 0, 1 and 3. With changed = 2 the body is skipped while the composer
        // is skipping; with changed = 3 bit 0 is set, so the body is composed anyway.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val paddedModifier = androidx.compose.foundation.layout.a.m(Modifier, Dimens.contentPadding)
        // Column layout: image, name and performance stacked vertically
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = androidx.compose.foundation.layout.u_2.a(Arrangement.Top, Alignments.columnAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = m9_2.g(composer)
        val localMap = composer.currentCompositionLocalMap
        val factory = androidx.compose.ui.node.g_2.b
        val skippableContent = s_2.p(paddedModifier)
        if (composer.applier !is Applier<*>) {
            m9_2.i()
        }
        composer.startReusableNode()
        // inserting is true on the first composition, so a new node is made from factory; later
        // passes reuse the existing node.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        y_2.q(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
        y_2.q(composer, localMap, androidx.compose.ui.node.g_2.f)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
        // On insert this branch always runs; after that it runs only when the remembered value
        // differs from compositeKeyHash.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            android.support.v4.media.session.a.A(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        android.support.v4.media.session.a.C(0, skippableContent, z1_2(composer), composer, 2058660585)
        val imageModifier = Modifier.size(32.dp)
        val requestBuilder = coil.request.g_2(composer.consume(androidx.compose.ui.platform.j0_2.b) as Context)
        // item.image is set on the builder before the request is built, so each request is made
        // for this item's image.
        requestBuilder.c = item.image
        requestBuilder.b()
        val request = requestBuilder.a()
        // The same drawable resource is loaded for the placeholder and error painters, and
        // fallbackPainter reuses errorPainter rather than loading the resource a third time.
        val placeholderPainter = com.google.crypto.tink.internal.u_2.h(R.drawable.ic_default_asset, composer)
        val errorPainter = com.google.crypto.tink.internal.u_2.h(R.drawable.ic_default_asset, composer)
        val fallbackPainter = errorPainter
        // This group wraps only the image call and is closed right after it; dropping either the
        // start or the end leaves the groups unbalanced.
        composer.startReplaceableGroup(2027616330)
        val imageAlignment = Alignments.imageAlignment
        val contentScale = androidx.compose.ui.layout.ContentScale.Fit
        val filterQuality = DrawDefaults.filterQuality
        coil.compose.b_2.b(
            request,
            coil.compose.b_2.g(t_2.a, composer),
            imageModifier,
            placeholderPainter,
            errorPainter,
            fallbackPainter,
            null,
            null,
            null,
            imageAlignment,
            contentScale,
            1.0f,
            null,
            filterQuality,
            composer,
            2395704,
            0,
        )
        composer.endReplaceableGroup()
        val spacing = Dimens.spacingSmall
        com.google.android.gms.internal.mlkit_common.o_2.a(Modifier.height(spacing), composer, 0)
        // The name uses boldTextStyle with 16 as its first argument, while the performance text
        // below uses 14.
        y4.b(
            item.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 2, null,
            boldTextStyle(16, 0, 0L, 6), composer, 0, 27696, 38910,
        )
        com.google.android.gms.internal.mlkit_common.o_2.a(Modifier.height(spacing), composer, 0)
        y4.b(
            item.performance, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            boldTextStyle(14, 0, 0L, 6), composer, 0, 0, 65534,
        )
        android.support.v4.media.session.a.F(composer, false, true, false, false)
    }
}
