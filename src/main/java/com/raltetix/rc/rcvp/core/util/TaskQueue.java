/*
 * Runs ResultListener tasks one after another, each registered with a fresh ThrottledCallback. It
 * tells a LifecycleCallback when work begins and when the list runs dry. enqueue and setStopped
 * post their work to the handler instead of changing the list directly.
 */
package com.raltetix.rc.rcvp.core.util;

import android.os.Handler;

import java.util.ArrayList;

/**
 * 등록된 ResultListener 들을 순차적으로 하나씩 끝까지 실행하는 큐형태 작업목록
 */
public class TaskQueue {

    private final Handler handler;
    private final LifecycleCallback callback;
    private final ArrayList<ResultListener> queue = new ArrayList<>();
    private ResultListener current;
    private boolean running;

    public TaskQueue(Handler handler, LifecycleCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    private SimpleCallback createCallback() {
        return new ThrottledCallback(this);
    }

    private ResultListener peek() {
        return queue.isEmpty() ? null : queue.get(0);
    }

    /**
     * With nothing current and a non-empty list, onStart fires before the head is registered. With
     * a task current, that task is dropped; then either the next head is registered or, if the
     * list is empty, onResume fires. peek does not remove the head.
     */
    private void advance() {
        ResultListener next = peek();
        if (current == null) {
            if (next == null) return;
            callback.onStart();
        } else {
            current = null;
            if (next == null) {
                callback.onResume();
                return;
            }
        }
        current = next;
        current.register(createCallback());
    }

    public void enqueue(ResultListener task) {
        handler.post(new AddListenerTask(this, task));
    }

    public void stop() {
        setStopped(true);
    }

    public void setStopped(boolean stopped) {
        handler.post(new ListClearTask(this, stopped));
    }

    // Accessors for the package's tasks (AddListenerTask, ListClearTask, RemoveListenerTask,
    // ThrottledCallback), which run on the handler thread.
    static boolean isRunning(TaskQueue queue) {
        return queue.running;
    }

    static void setRunning(TaskQueue queue, boolean running) {
        queue.running = running;
    }

    static ArrayList<ResultListener> getQueue(TaskQueue queue) {
        return queue.queue;
    }

    static ResultListener getCurrent(TaskQueue queue) {
        return queue.current;
    }

    static Handler getHandler(TaskQueue queue) {
        return queue.handler;
    }

    static void advanceStatic(TaskQueue queue) {
        queue.advance();
    }
}
