package com.raltetix.rc.rcvp.core.util;

import java.util.concurrent.CountDownLatch;

/**
 * Blocking getter that waits for async initialization.
 */
public class BlockingValue<T> {
    private final CountDownLatch latch = new CountDownLatch(1);
    private T value;

    /**
     * Retrieve initialized value. May block until initialized.
     */
    public T get() {
        await();
        return value;
    }

    /**
     * Indicates that the active object is ready and will never block.
     */
    public boolean isReady() {
        return latch.getCount() == 0;
    }

    /**
     * Set the object value.
     * Unblocks any callers to {@link #get()}.
     */
    public void set(T value) {
        // Written before countDown, so threads released by await see this value.
        this.value = value;
        // Only the first set releases waiters. Later sets only overwrite the value.
        latch.countDown();
    }

    /**
     * Wait for async initialization.
     */
    public void await() {
        try {
            latch.await();
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }
}
