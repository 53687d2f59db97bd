/*
 * Completion callback for a TaskQueue: onComplete posts a RemoveListenerTask to the queue's
 * handler, which removes the current listener and advances the queue.
 */
package com.raltetix.rc.rcvp.core.util;

class ThrottledCallback implements SimpleCallback {
    /**
     * RemoveListenerTask checks and sets this flag, so further completions do nothing while it is
     * true.
     */
    private boolean pending;

    final TaskQueue owner;

    ThrottledCallback(TaskQueue owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        // take the completed one out of the list
        TaskQueue.getHandler(owner).post(new RemoveListenerTask(this));
    }

    static boolean isPending(ThrottledCallback callback) {
        return callback.pending;
    }

    static void setPending(ThrottledCallback callback, boolean pending) {
        callback.pending = pending;
    }
}
