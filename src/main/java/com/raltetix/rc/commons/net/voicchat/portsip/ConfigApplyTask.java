/*
 * Runnable that passes the given client settings to the SIP client's applyConfig, so
 * PortSipManager can run it on the client thread.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

class ConfigApplyTask implements Runnable {
    final PortSipManager manager;
    final com.raltetix.rc.commons.net.voicchat.portsip.config.ClientSettings mediaOptions;

    ConfigApplyTask(PortSipManager manager, com.raltetix.rc.commons.net.voicchat.portsip.config.ClientSettings mediaOptions) {
        this.manager = manager;
        this.mediaOptions = mediaOptions;
    }

    @Override
    public void run() {
        manager.portSip.applyConfig(mediaOptions);
    }
}
