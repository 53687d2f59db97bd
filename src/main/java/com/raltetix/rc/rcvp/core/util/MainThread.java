package com.raltetix.rc.rcvp.core.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Manages Android Main Thread (also known as UI Thread).
 */
public class MainThread {
    /**
     * Both fields are read once, when the class loads.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final long mainThreadId = Looper.getMainLooper().getThread().getId();

    /**
     * Enqueue to main thread.
     */
    public static boolean post(Runnable runnable) {
        // A delay of 0 has the same effect as post(). Returns false if the main looper is
        // quitting.
        return handler.postDelayed(runnable, 0);
    }

    /**
     * Enqueue to front of main thread.
     */
    public static boolean postAtFront(Runnable runnable) {
        // Runs ahead of everything already queued.
        return handler.postAtFrontOfQueue(runnable);
    }

    /**
     * Run the Runnable, if called from Main Thread.
     * Otherwise, enqueue to Main Thread.
     *
     * @param runnable Runnable.
     * @return True if it was run now or successfully enqueued.
     */
    public static boolean runNowOrPost(Runnable runnable) {
        var currentThreadId = Thread.currentThread().getId();
        if (mainThreadId == currentThreadId) {
            // Runs at once on the main thread, ahead of anything already posted.
            runnable.run();
            return true;
        }
        return post(runnable);
    }

    /**
     * Enqueue to main thread with a delay.
     */
    public static boolean postDelayed(Runnable r, long delay) {
        return handler.postDelayed(r, delay);
    }

    /**
     * Detach enqueued Runnable from queue.
     */
    public static void removeCallbacks(Runnable runnable) {
        // Removes every pending post of this exact Runnable instance.
        handler.removeCallbacks(runnable);
    }

    /**
     * Retrieve main thread handler.
     */
    public static Handler getHandler() {
        return handler;
    }
}
