/*
 * Keeps the set of held LockType values and turns its transitions into LockStateListener
 * callbacks: the first lock held and the last released fire preview callbacks, and the
 * camera-category count moving between zero and one fires open callbacks unless paused. Every type
 * starts held, so the camera count starts at three. setListener must be called before any
 * state-changing acquire, release or setPaused, since the listener is used without a null check.
 */
package com.raltetix.rc.hardware.rcamera.control;

import java.util.HashSet;
import java.util.Set;

class LockManager {

    private final Set<LockType> locks;
    private LockStateListener listener;
    private int cameraLockCount;
    private boolean paused = false;

    LockManager() {
        LockType[] lockList = LockType.values();
        locks = new HashSet<LockType>(lockList.length);

        cameraLockCount = 0;
        for (LockType l : lockList) {
            locks.add(l);
            if (l.category == LockCategory.CAMERA_LOCK_TYPE) {
                ++cameraLockCount;
            }
        }
    }

    boolean isLocked() {
        return lockCount() > 0;
    }

    boolean hasLock(LockType lockType) {
        return locks.contains(lockType);
    }

    /**
     * Duplicate acquires do nothing; the preview callback fires before the camera one when both
     * apply.
     */
    synchronized void acquire(LockType lockType) {
        if (hasLock(lockType)) {
            return;
        }

        locks.add(lockType);
        if (lockCount() == 1) {
            // 1 : flag of no locks inserted!
            listener.onCameraPreviewLocked();
        }
        if (lockType.category == LockCategory.CAMERA_LOCK_TYPE) {
            ++cameraLockCount;
            if (paused == false && cameraLockCount == 1) {
                // 1 : flag of no locks of lock-on-pause category exist
                listener.onCameraOpenLocked();
            }
        }
    }

    void setListener(LockStateListener listener) {
        this.listener = listener;
    }

    /**
     * With camera locks held, pausing fires the unlocked callback and resuming fires the locked
     * one; with none held it only records the flag.
     */
    synchronized void setPaused(boolean paused) {
        if (this.paused == paused) {
            return;
        }

        this.paused = paused;
        if (cameraLockCount > 0) {
            if (paused) {
                // release camera, then open camera when unlock
                listener.onCameraOpenUnlocked();
            } else {
                // open camera, then release camera when lock
                listener.onCameraOpenLocked();
            }
        }
    }

    int lockCount() {
        return locks.size();
    }

    /**
     * From the starting state, releasing the three camera types fires onCameraOpenUnlocked on the
     * third, and releasing the two preview types then fires onCameraPreviewUnlocked.
     */
    synchronized void release(LockType lockType) {
        if (!hasLock(lockType)) {
            return;
        }

        locks.remove(lockType);
        if (lockType.category == LockCategory.CAMERA_LOCK_TYPE) {
            --cameraLockCount;
            if (paused == false && cameraLockCount == 0) {
                // 0 : flag of no locks of lock-on-pause category
                listener.onCameraOpenUnlocked();
            }
        }
        if (lockCount() <= 0) {
            // 0 : flag of no locks
            listener.onCameraPreviewUnlocked();
        }
    }
}
