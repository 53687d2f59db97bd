package model;

/**
 * One SIP call as SipClient tracks it: the SDK session ID, the remote user and the call state.
 */
public class CallSession {

    private final long sessionId;
    private final String remoteUser;
    private CallState state;

    public CallSession(long sessionId, String remoteUser, CallState state) {
        this.sessionId = sessionId;
        this.remoteUser = remoteUser;
        this.state = state;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getRemoteUser() {
        return remoteUser;
    }

    public CallState getState() {
        return state;
    }

    public void setState(CallState state) {
        this.state = state;
    }
}
