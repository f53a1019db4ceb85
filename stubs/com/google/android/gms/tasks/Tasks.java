// Stand-in for Google Play services' com.google.android.gms.tasks.Tasks: makes finished tasks,
// which is how the other stand-ins (Firebase Auth's signInWithCredential, ...) answer. As with the
// real tasks, their listeners run later, on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Tasks {

    private Tasks() {
    }

    /** A task that has succeeded with the given result. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new DoneTask<>(result, null);
    }

    /** A task that has failed with the given exception. */
    public static <TResult> Task<TResult> forException(Exception e) {
        return new DoneTask<>(null, e);
    }

    private static final class DoneTask<TResult> extends Task<TResult> {

        private final TResult result;
        private final Exception exception;

        DoneTask(TResult result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override
        public boolean isComplete() {
            return true;
        }

        @Override
        public boolean isSuccessful() {
            return exception == null;
        }

        @Override
        public TResult getResult() {
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }

        @Override
        public Exception getException() {
            return exception;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Task<TResult> addOnCompleteListener(OnCompleteListener<? super TResult> listener) {
            new Handler(Looper.getMainLooper()).post(() -> ((OnCompleteListener<TResult>) listener).onComplete(this));
            return this;
        }

        @Override
        public Task<TResult> addOnCompleteListener(Activity activity,
                OnCompleteListener<? super TResult> listener) {
            return addOnCompleteListener(listener);
        }

        @Override
        public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            if (exception != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(exception));
            }
            return this;
        }

        @Override
        public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
            return addOnFailureListener(listener);
        }
    }
}
