/*
 * Stand-in for the PortSIP VoIP SDK's com.portsip.PortSipEnumDefine (a native vendor SDK that is
 * not available here): only the audio device constants the app selects.
 */
package com.portsip;

public class PortSipEnumDefine {

    /** Audio output/input routes the app chooses between. */
    public enum AudioDevice {
        SPEAKER_PHONE,
        BLUETOOTH
    }
}
