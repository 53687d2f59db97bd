package com.raltetix.rc.rcvp.core.util;

class RemoveListenerTask implements Runnable {
    final ThrottledCallback owner;

    RemoveListenerTask(ThrottledCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // While the callback is pending, nothing is removed or advanced.
        if (ThrottledCallback.isPending(owner)) {
            return;
        }

        ThrottledCallback.setPending(owner, true);

        // remove the current listener that just returned
        TaskQueue.getQueue(owner.owner).remove(TaskQueue.getCurrent(owner.owner));

        // call the next one, if there is one
        TaskQueue.advanceStatic(owner.owner);
    }
}
