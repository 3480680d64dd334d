/*
 * Handles messages on the given looper for pending results. Message 2 carries a BasePendingResult,
 * which receives Status.i through its i method. Any code other than 1 or 2 is logged through
 * Log.wtf.
 */
package apiclient;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.tormetor.android.stocks.features.all.renravo.RenravoFormatter;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultHandler extends androidx.loader.content.j_2 {
    public ResultHandler(final Looper looper) {
        super(looper, 1);
    }

    @Override
    public final void handleMessage(Message message) {
        final int what = message.what;
        if (what == 1) {
            final Pair obj = (Pair) message.obj;
            android.support.v4.media.session.a.G(obj.first);
            final com.google.android.gms.common.api.j_2 result = (com.google.android.gms.common.api.j_2) obj.second;
            try {
                throw null;
            }
            catch (final RuntimeException ex) {
                final androidx.camera.core.impl.utils.f_2 pending = BasePendingResult.j;
                throw ex;
            }
        }
        if (what != 2) {
            Log.wtf("BasePendingResult", RenravoFormatter.format(
                "Don't know how to handle message: ", what), new Exception());
        }
        else {
            ((BasePendingResult) message.obj).i(Status.i);
        }
    }
}
