// Stands in for one support request as the web gateway keeps it: what the agent's program is
// given when it opens the request (access code, session GUID, relay address, viewer, feature
// flags) and what the gateway has since seen of the customer's app. GatewayStub creates these;
// the agent side reads them and may set the session options before the app asks for them.
package stubserver;

import java.util.ArrayList;
import java.util.List;

public final class SupportRequest {

    /** The code the customer enters; null for a window request no agent has taken yet. */
    public volatile String accessCode;
    public final String guid;
    public final String roomId;
    public final String agentId;
    public final String viewerId;
    public volatile String viewerName;
    /** The relay the app and the agent's viewer both join with this GUID. */
    public final String relayHost;
    public final int relayPort;
    public volatile long configFunction;
    public volatile long configOption;

    // Session options in the GATE100M answer; the agent side may change them before the app asks.
    public volatile String productKey = "RCALL";
    public volatile int ctrlCode;
    public volatile boolean realSsl;
    public volatile boolean peerToPeer;
    public volatile boolean beforeAgree;
    public volatile boolean afterAgree;
    public volatile boolean logCollect = true;
    public volatile int camPictureResolution = 1;

    // A request made from a window (relay/support_request/save).
    public final String windowKey;
    public final String clientTel;
    public final String requestContent;
    public final String clientKey;

    // What the gateway has seen of the customer's app.
    public volatile int gatewayAnswers;
    public volatile String customerOs;
    public volatile String customerAddress;
    public volatile String appVersion;
    public volatile int reconnects;
    public volatile String disconnectTime;
    public volatile boolean rejected;
    public volatile boolean closed;
    /** Session pages the app called (init, connect, reject, close...), in order. */
    public final List<String> pages = new ArrayList<>();

    SupportRequest(int number, String guid, String relayHost, int relayPort, String windowKey, String clientTel,
                   String requestContent, String clientKey) {
        this.guid = guid;
        this.roomId = String.valueOf(1000 + number);
        this.agentId = "agent" + number;
        this.viewerId = "viewer" + number;
        this.relayHost = relayHost;
        this.relayPort = relayPort;
        this.windowKey = windowKey;
        this.clientTel = clientTel;
        this.requestContent = requestContent;
        this.clientKey = clientKey;
    }

    /** The product type the app derives from ProductKey (RCALL 0, RHELP 1, RSALE 2). */
    int applicationType() {
        return "RHELP".equals(productKey) ? 1 : "RSALE".equals(productKey) ? 2 : 0;
    }
}
