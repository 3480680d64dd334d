package com.tormetor.android.stocks.common.utils.format.decimal;

import java.math.BigDecimal;

public abstract class DecimalFormatterKt {
    public static String format(DecimalFormatter decimalFormatter, BigDecimal bigDecimal) {
        // Always formats with the shared no-op option block, never with caller options.
        return decimalFormatter.format(bigDecimal, DecimalFormatOptionsNoOp.INSTANCE);
    }
}
