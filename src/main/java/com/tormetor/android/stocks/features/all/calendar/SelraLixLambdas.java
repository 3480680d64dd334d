/*
 * Keeps twelve composable lambdas for the SelraLix screen in static fields a through l, built in
 * field order when the class is first initialised. Because the fields are static and final, each
 * lambda exists once and all readers share it, so no new instance is made on each use.
 */
package com.tormetor.android.stocks.features.all.calendar;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SelraLixLambdas {
    /**
     * Each field pairs one singleton block with its own fixed integer key, and no two fields share
     * a key. Fields a to l take blocks 1 to 12 in order. The false flag turns tracking off, which
     * fits blocks that are shared singletons.
     */
    public static final androidx.compose.runtime.internal.a a = ComposableLambdaKt.composableLambdaInstance(-769996189, false, ComposableSingletons$SelraLixScreenKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a b = ComposableLambdaKt.composableLambdaInstance(1905835276, false, ComposableSingletons$SelraLixScreenKt$lambda_2$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a c = ComposableLambdaKt.composableLambdaInstance(1524579176, false, ComposableSingletons$SelraLixScreenKt$lambda_3$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a d = ComposableLambdaKt.composableLambdaInstance(1466708959, false, ComposableSingletons$SelraLixScreenKt$lambda_4$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a e = ComposableLambdaKt.composableLambdaInstance(-240553385, false, ComposableSingletons$SelraLixScreenKt$lambda_5$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a f = ComposableLambdaKt.composableLambdaInstance(2123075075, false, ComposableSingletons$SelraLixScreenKt$lambda_6$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a g = ComposableLambdaKt.composableLambdaInstance(1032387512, false, ComposableSingletons$SelraLixScreenKt$lambda_7$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a h = ComposableLambdaKt.composableLambdaInstance(2037951471, false, ComposableSingletons$SelraLixScreenKt$lambda_8$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a i = ComposableLambdaKt.composableLambdaInstance(-968432703, false, ComposableSingletons$SelraLixScreenKt$lambda_9$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a j = ComposableLambdaKt.composableLambdaInstance(-703683720, false, ComposableSingletons$SelraLixScreenKt$lambda_10$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a k = ComposableLambdaKt.composableLambdaInstance(829101158, false, ComposableSingletons$SelraLixScreenKt$lambda_11$1.INSTANCE);
    /**
     * Field l is the twelfth and last. A new lambda would need its own field, a key distinct from
     * the eleven others and its own singleton block.
     */
    public static final androidx.compose.runtime.internal.a l = ComposableLambdaKt.composableLambdaInstance(-390191808, false, ComposableSingletons$SelraLixScreenKt$lambda_12$1.INSTANCE);
}
