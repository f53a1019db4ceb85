// Stand-in for Google Play services' com.google.android.gms.common.api.PendingResult. The
// stand-ins do their work before answering, so every PendingResult here already holds its result:
// await returns it at once, and setResultCallback delivers it on the main thread, posted to the
// main looper as the real client does (under Robolectric: after the main looper idles).
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {

    public abstract R await(long time, TimeUnit units);

    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
