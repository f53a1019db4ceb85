// Stand-in for Google Play services' com.google.android.gms.tasks.Task (the result of an
// asynchronous call). Stand-ins here complete their work before handing back a Task; a listener
// added to a Task runs later, on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener);
}
