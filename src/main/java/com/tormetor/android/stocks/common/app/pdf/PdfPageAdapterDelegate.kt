package com.tormetor.android.stocks.common.app.pdf

import app.ui.binding.PhotoViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun pdfPageAdapterDelegate(bitmapPool: PdfBitmapPool) =
    adapterDelegateViewBinding<PdfPage, PdfPage, PhotoViewBinding>(
        { layoutInflater, root -> PhotoViewBinding.inflate(layoutInflater, root, false) }
    ) {
        // Runs on every bind, so scrolling to a page also moves the prefetch window around it.
        bind {
            // Null when rendering that page failed.
            binding.image = bitmapPool.getBitmapByPage(item.index)

            // Prefetch the neighbouring pages and drop the ones that moved out of range
            bitmapPool.updateBitmapPool(item.index)
        }
    }
