package listener;

/**
 * Told by the SIP client when a call is connected or has ended.
 */
public interface CallStatusListener {

    void onCallConnected(long sessionId, String remoteUser);

    void onCallDisconnected(long sessionId, String remoteUser);

}
