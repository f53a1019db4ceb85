// Stand-in for Google Play services' com.google.android.gms.tasks.Task (the result of an
// asynchronous call). Stand-ins here complete their work before handing back a Task; a listener
// added to a Task runs later, on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** The result; throws RuntimeExecutionException (holding the failure) if the task failed. */
    public abstract TResult getResult();

    public abstract Exception getException();

    // The listener may be typed for a supertype of the result (the app passes an
    // OnCompleteListener<Object> to a Task<AuthResult>).
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<? super TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Activity activity,
            OnCompleteListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener);
}
