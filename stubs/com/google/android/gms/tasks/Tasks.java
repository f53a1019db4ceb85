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

    /** A task that has succeeded with the given result (not kept: nothing here reads it back). */
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new DoneTask<>(null);
    }

    /** A task that has failed with the given exception. */
    public static <TResult> Task<TResult> forException(Exception e) {
        return new DoneTask<>(e);
    }

    private static final class DoneTask<TResult> extends Task<TResult> {

        private final Exception exception;

        DoneTask(Exception exception) {
            this.exception = exception;
        }

        @Override
        public boolean isSuccessful() {
            return exception == null;
        }

        @Override
        public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
            return this;
        }

        @Override
        public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
            if (exception != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(exception));
            }
            return this;
        }
    }
}
