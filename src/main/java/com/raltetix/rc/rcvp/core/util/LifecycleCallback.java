/*
 * Three hooks that an implementer receives for resume, pause and start.
 */
package com.raltetix.rc.rcvp.core.util;

public interface LifecycleCallback {

    void onResume();
    void onPause();
    void onStart();

}
