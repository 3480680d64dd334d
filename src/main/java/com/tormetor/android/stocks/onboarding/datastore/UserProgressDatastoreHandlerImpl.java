package com.tormetor.android.stocks.onboarding.datastore;

import android.content.Context;

import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep;
import com.google.android.gms.internal.mlkit_vision_text_common.d9_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import progress.state.UserProgressStore;

/**
 * Keeps the user's progress in the file user_progress_store.pb; both methods write through
 * updateData and suspend.
 */
public final class UserProgressDatastoreHandlerImpl implements UserProgressStore {

    public static final UserProgressDatastoreCompanion Companion = new UserProgressDatastoreCompanion();
    public static final androidx.datastore.b_2 dataStoreDelegate = androidx.datastore.a.a("user_progress_store.pb", d9_2.g);

    public final Context context;

    public UserProgressDatastoreHandlerImpl(Context context) {
        this.context = context;
    }

    @Override
    public final Object clearProgress(Continuation continuation) {
        Object result = UserProgressDatastoreCompanion.getDataStore(Companion, context)
                .updateData(new UserProgressDatastoreHandlerImpl$clearProgress$2(null), continuation);
        // The suspension marker must be returned as is; Unit comes back only once the write has
        // finished.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object setCurrentUserProgress(final ProgressStep step, final int progress, Continuation continuation) {
        // step and progress are captured by the transform, which runs later inside updateData;
        // progress gets no range check here.
        Object result = UserProgressDatastoreCompanion.getDataStore(Companion, context)
                .updateData(new UserProgressDatastoreHandlerImpl$setCurrentUserProgress$2(step, progress, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
