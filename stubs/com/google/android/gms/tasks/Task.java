// Stand-in for com.google.android.gms.tasks.Task of Google Play services Tasks: a task that is
// already complete when it is handed out, so listeners run at once.
package com.google.android.gms.tasks;

public class Task<TResult> {
  private final boolean successful;

  public Task(boolean successful) {
    this.successful = successful;
  }

  public boolean isSuccessful() {
    return successful;
  }

  public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
    listener.onComplete(this);
    return this;
  }
}
