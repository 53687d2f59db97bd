/*
 * Maps each old and new ConnectionState pair onto the matching ConnectionCallback hook. It also
 * adds or removes callbacks as listeners on the SocketManager singleton's state machine. The
 * notify methods have empty bodies.
 */
package com.raltetix.rc.rcvp.core.net.socket.callback;

import com.raltetix.net.rc45.ConnectionState;
import com.raltetix.rc.rcvp.core.net.socket.SocketManager;

public final class CallbackDispatcher {
    public static void dispatchStateChange(ConnectionCallback cb, ConnectionState oldState, ConnectionState newState) {

        

        switch (newState) {
            case IDLE: {
                
                cb.onIdle();
                return;
            }
            case CONNECTING: {
                
                cb.onConnecting();
                return;
            }
            case CONNECTED: {
                
                // The hook depends on the prior state: after CONNECTING it is onConnected, after
                // RECONNECTING it is onReconnectSucceeded, and after any other state nothing is
                // called.
                if (oldState == ConnectionState.CONNECTING) {
                    
                    cb.onConnected();
                } else if (oldState == ConnectionState.RECONNECTING) {
                    
                    cb.onReconnectSucceeded();
                }
                return;
            }
            case RECONNECTING: {
                
                cb.onReconnecting();
                return;
            }
            case DISCONNECTING: {
                
                // A drop straight from RECONNECTING reports onReconnectFailed first and then
                // onDisconnecting. SocketManager therefore logs the failure before clearing its
                // state.
                if (oldState == ConnectionState.RECONNECTING) {
                    
                    cb.onReconnectFailed();
                }
                cb.onDisconnecting();
                return;
            }
            // Any other new state reaches no hook.
            default: {
                return;
            }
        }
    }
    
    public static void registerCallback(ConnectionCallback cb) {
        // Always targets the singleton's machine, whichever manager the callback refers to.
        SocketManager.getInstance().addEventListener(cb);
    }

    public static void unregisterCallback(ConnectionCallback cb) {
        SocketManager.getInstance().removeEventListener(cb);
    }


    public static void notifyAttach(ConnectionCallback cb) {
    }
    
    public static void notifyDetach(ConnectionCallback cb) {
    }
    
    public static void notifyConnecting(ConnectionCallback cb) {
    }
    
    public static void notifyIdle(ConnectionCallback cb) {
    }
    
    public static void notifyConnected(ConnectionCallback cb) {
    }
    
    public static void notifyReconnectFailed(ConnectionCallback cb) {

    }
    
    public static void notifyDisconnecting(ConnectionCallback cb) {

    }
}
