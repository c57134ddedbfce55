// Stand-in for Google Play services' com.google.android.gms.tasks.Task, for work that is already
// finished when the task is handed out: a listener added later hears the outcome at once.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<TResult> {
    private final Exception exception;

    public Task(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        // Called synchronously; Play services posts it to the main thread.
        listener.onComplete(this);
        return this;
    }
}
