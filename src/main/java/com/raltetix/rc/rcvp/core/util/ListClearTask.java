/*
 * A Runnable that marks its TaskQueue as running and, when built with clearList true, empties that
 * queue's listener list.
 */
package com.raltetix.rc.rcvp.core.util;

class ListClearTask implements Runnable {
    final TaskQueue owner;
    final boolean clearOnRun;

    ListClearTask(TaskQueue owner, boolean clearList) {
        this.owner = owner;
        this.clearOnRun = clearList;
    }

    @Override
    public void run() {
        TaskQueue.setRunning(owner, true);
        if (clearOnRun) {
            TaskQueue.getQueue(owner).clear();
        }
    }
}
