package listener;

/**
 * Told by the SIP client of each incoming call.
 */
public interface IncomingCallListener {

    void onIncomingCall(long sessionId, String remoteUser);

}
