package reconnect;

/**
 * Reply of the gateway's retry_info request: its retcode and, on success, the session GUID and the
 * gateway server to reconnect to.
 */
public class RetryInfo {
    private String retCode;
    private String guid;
    private String gatewayServerAddress;
    private int gatewayServerPort;

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setGatewayServerAddress(String gatewayServerAddress) {
        this.gatewayServerAddress = gatewayServerAddress;
    }

    public void setGatewayServerPort(int gatewayServerPort) {
        this.gatewayServerPort = gatewayServerPort;
    }
}
