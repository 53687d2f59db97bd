// Stands in for the outside servers of a support session, all on this machine: the web gateway
// (GatewayStub), the relay with the agent's viewer (RelayStub, AgentViewer) and the push broker
// (MqttBrokerStub), each on a port chosen free at run time. The start command and the session
// tests start them here, then point the app's server setting at the gateway.
package stubserver;

public final class StubServers implements AutoCloseable {

    public final RelayStub relay;
    public final MqttBrokerStub broker;
    public final GatewayStub gateway;

    private StubServers(RelayStub relay, MqttBrokerStub broker, GatewayStub gateway) {
        this.relay = relay;
        this.broker = broker;
        this.gateway = gateway;
    }

    public static StubServers start() throws Exception {
        RelayStub relay = new RelayStub();
        MqttBrokerStub broker = new MqttBrokerStub().start();
        GatewayStub gateway = new GatewayStub(relay.getHost(), relay.getPort()).start();
        gateway.setBroker(broker);
        return new StubServers(relay, broker, gateway);
    }

    /** An agent opens a support request: the gateway issues the access code, the relay awaits the session. */
    public AgentViewer openSupportRequest(SupportRequest request) {
        return relay.openSession(request.guid);
    }

    @Override
    public void close() throws Exception {
        gateway.close();
        broker.close();
        relay.close();
    }
}
