/*
 * Accepts a SimpleCallback through register; TaskQueue keeps these listeners in its list.
 */
package com.raltetix.rc.rcvp.core.util;

public interface ResultListener {

    void register(SimpleCallback callback);

}
