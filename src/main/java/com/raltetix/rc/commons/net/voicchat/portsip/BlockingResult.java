/*
 * Hands one value from the thread that calls set to any thread blocked in get, using a latch
 * released once.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

import java.util.concurrent.CountDownLatch;

class BlockingResult<T> {
    private final CountDownLatch latch = new CountDownLatch(1);
    private T value;

    public T get() {
        await();
        return value;
    }

    public void set(T value) {
        this.value = value;
        latch.countDown();
    }

    public void await() {
        try {
            // An interrupt ends the wait early, so get can then return null.
            latch.await();
        } catch (InterruptedException e) {
            // ignored.
        }
    }
}
