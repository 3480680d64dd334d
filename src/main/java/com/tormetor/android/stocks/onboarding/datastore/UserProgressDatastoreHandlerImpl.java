/*
 * Keeps the user's onboarding step and progress number in a message held in the store the
 * companion returns for the context. clearProgress and setCurrentUserProgress both rewrite it
 * through updateData, returning the suspension marker or Unit. getCurrentProgress exposes the
 * stored messages as a stream of view states.
 */
package com.tormetor.android.stocks.onboarding.datastore;

import android.content.Context;

import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep;
import com.tormetor.android.stocks.onboarding.datastore.models.CurrentUserProgress;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import progress.state.CurrentUserProgressViewState;
import progress.state.UserProgressStore;

public final class UserProgressDatastoreHandlerImpl implements UserProgressStore {

    public static final UserProgressDatastoreCompanion Companion = new UserProgressDatastoreCompanion();

    public final Context context;

    public UserProgressDatastoreHandlerImpl(Context context) {
        this.context = context;
    }

    @Override
    public final Object clearProgress(Continuation continuation) {
        Object result = UserProgressDatastoreCompanion.getDataStore(Companion, context)
                .updateData((progress, cont) -> ClearProgressTransformKt.clearProgressTransform(progress), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object setCurrentUserProgress(final ProgressStep step, final int progress, Continuation continuation) {
        Object result = UserProgressDatastoreCompanion.getDataStore(Companion, context)
                .updateData((current, cont) -> SetCurrentUserProgressTransformKt.setCurrentUserProgressTransform(current, step, progress), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Flow<CurrentUserProgressViewState> getCurrentProgress() {
        Flow<CurrentUserProgress> data = UserProgressDatastoreCompanion.getDataStore(Companion, context).getData();
        // Nothing is read until the returned flow is collected; each collection collects the
        // store's data again, passing every message through a UserProgressCollector wrapped around
        // the caller's collector.
        return (collector, continuation) -> data.collect(new UserProgressCollector(collector), continuation);
    }
}
