/*
 * Host and port pair for a server, with a check that both are usable.
 */
package com.raltetix.rc.commons.net.voicchat.portsip.config;

import android.text.TextUtils;

public class ServerAddress {

    public final String host;
    public final int port;

    public ServerAddress(String host, int port){
        this.host = host;
        this.port = port;
    }

    public boolean isValid() {
        // Target Host Url
        if(TextUtils.isEmpty(host)){
            return false;
        }

        // Target Host Port
        if((port <= ConfigConstants.MIN_PORT) || (port >= ConfigConstants.MAX_PORT)){
            return false;
        }
        return true;
    }
}
