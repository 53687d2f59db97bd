package com.raltetix.rc.rcvp.core.util;

class AddListenerTask implements Runnable {
    final TaskQueue owner;
    final ResultListener listener;


    AddListenerTask(TaskQueue owner, ResultListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        // if the queue is currently running
        // then we can return here
        if (TaskQueue.isRunning(owner)) {
            // Listeners added while the owner is running are dropped, not queued.
            return;
        }

        // otherwise, add callback to our handler list
        // we don't allow the same listener to be added multiple times
        if (!TaskQueue.getQueue(owner).contains(listener)) {
            TaskQueue.getQueue(owner).add(listener);
        }

        // start the next listener if none is active
        if (TaskQueue.getCurrent(owner) == null) {
            // Starts a listener only when none is current, so at most one is active.
            TaskQueue.advanceStatic(owner);
        }
    }
}
