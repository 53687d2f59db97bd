package com.raltetix.rc.commons.net.voicchat.portsip.config;

/**
 * Voice Chat Config Limits (Check Rules)
 */
class ConfigConstants {
    //// Min/Max Bounds
    static final int MIN_PORT = 0;
    /**
     * ServerAddress.isValid treats both bounds as exclusive, so ports 0 and 65535 fail.
     */
    static final int MAX_PORT = 65535;
}
