/*
 * Empty package-private class in the configuration package; declares no members.
 */
package com.raltetix.rc.commons.net.voicchat.portsip.config;

class ConfigUtils {
}
