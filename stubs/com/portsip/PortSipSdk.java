/*
 * Stand-in for the PortSIP VoIP SDK's com.portsip.PortSipSdk (a native vendor SDK that is not
 * available here). It keeps the members the app calls and acts as a SIP stack whose registrar
 * accepts every account: registerServer reports onRegisterSuccess on the main looper, calls get
 * session IDs from 1 up, and every other call succeeds with 0. No audio is sent or received.
 * It cannot verify the vendor's licence key, so setLicenseKey always refuses it (-60086, wrong key).
 */
package com.portsip;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;
import java.util.Set;

public class PortSipSdk {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPortSIPEvent listener;
    private boolean initialized;
    private boolean userSet;
    private long lastSessionId;

    public PortSipSdk(Context context) {
    }

    public void setOnPortSIPEvent(OnPortSIPEvent listener) {
        this.listener = listener;
    }

    public int initialize(int transport, String localIp, int localSipPort, int logLevel, String logPath,
                          int maxLines, String agent, int audioDeviceLayer, int videoDeviceLayer,
                          String tlsCertificatesRootPath, String tlsCipherList, boolean verifyTLSCertificate,
                          String dnsServers) {
        initialized = true;
        return 0;
    }

    public void unInitialize() {
        initialized = false;
        userSet = false;
    }

    public String getVersion() {
        return "stand-in";
    }

    public int setLicenseKey(String key) {
        return -60086;
    }

    public int setRtpPortRange(int minimumRtpPort, int maximumRtpPort) {
        return 0;
    }

    public int setSrtpPolicy(int policy) {
        return 0;
    }

    public int setUser(String userName, String displayName, String authName, String password, String userDomain,
                       String sipServer, int sipServerPort, String stunServer, int stunServerPort,
                       String outboundServer, int outboundServerPort) {
        if (!initialized) return -60003;
        userSet = true;
        return 0;
    }

    public void removeUser() {
        userSet = false;
    }

    public int registerServer(int expires, int retryTimes) {
        if (!userSet) return -60003;
        mainHandler.post(() -> {
            if (listener != null && userSet) listener.onRegisterSuccess("OK", 200, "");
        });
        return 0;
    }

    public int unRegisterServer(int waitMs) {
        return 0;
    }

    public void enableVAD(boolean state) {
    }

    public void enableAEC(boolean state) {
    }

    public void enableANS(boolean state) {
    }

    public void enableAGC(boolean state) {
    }

    public void enableCNG(boolean state) {
    }

    public void clearAudioCodec() {
    }

    public int addAudioCodec(int codecType) {
        return 0;
    }

    public long call(String callee, boolean sendSdp, boolean videoCall) {
        if (!userSet) return -60003;
        return ++lastSessionId;
    }

    public int answerCall(long sessionId, boolean videoCall) {
        return 0;
    }

    public int hangUp(long sessionId) {
        return 0;
    }

    public int rejectCall(long sessionId, int code) {
        return 0;
    }

    public int createVideoConference(Object conferenceVideoWindow, int videoWidth, int videoHeight,
                                     int layout) {
        return 0;
    }

    public int joinToConference(long sessionId) {
        return 0;
    }

    public int removeFromConference(long sessionId) {
        return 0;
    }

    public void destroyConference() {
    }

    public Set<PortSipEnumDefine.AudioDevice> getAudioDevices() {
        return EnumSet.of(PortSipEnumDefine.AudioDevice.SPEAKER_PHONE);
    }

    public int setAudioDevice(PortSipEnumDefine.AudioDevice device) {
        return 0;
    }
}
