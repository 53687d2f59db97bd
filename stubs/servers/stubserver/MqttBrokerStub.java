// Stands in for the push (MQTT) brokers that the gateway lists in "servers" of
// reverse_device/register and reverse_device/accesscode: the served Moquette broker on loopback,
// TLS only ("ssl://" is all the app dials), with the certificate the build makes
// (system properties stubserver.keyStore / stubserver.keyStorePassword; the test JVM trusts it
// through javax.net.ssl.trustStore). A client is let in when its password is a pnsAuth token the
// gateway handed out (MqttSubscriber sends its fixed user name and that token).
package stubserver;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthorizatorPolicy;
import io.moquette.broker.subscriptions.Topic;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MqttBrokerStub implements AutoCloseable {

    private final Server server = new Server();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** Topic filters each connected client has subscribed to. */
    private final Map<String, Set<String>> subscriptions = new HashMap<>();
    private int port;

    /** Binds a free TLS port on 127.0.0.1. */
    public MqttBrokerStub start() throws IOException {
        String keyStore = System.getProperty("stubserver.keyStore");
        if (keyStore == null) {
            throw new IllegalStateException("stubserver.keyStore is not set (surefire's argLine sets it)");
        }
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", "disabled");
        config.setProperty("websocket_port", "disabled");
        // A free port chosen here: asking Moquette for the port it bound races its event loop.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        config.setProperty("ssl_port", String.valueOf(port));
        config.setProperty("jks_path", keyStore);
        config.setProperty("key_store_type", "pkcs12");
        config.setProperty("key_store_password", System.getProperty("stubserver.keyStorePassword"));
        config.setProperty("key_manager_password", System.getProperty("stubserver.keyStorePassword"));
        config.setProperty("allow_anonymous", "false");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        config.setProperty("netty.epoll", "false");
        IAuthorizatorPolicy anyTopic = new IAuthorizatorPolicy() {
            @Override
            public boolean canWrite(Topic topic, String user, String client) {
                return true;
            }

            @Override
            public boolean canRead(Topic topic, String user, String client) {
                return true;
            }
        };
        server.startServer(new MemoryConfig(config), Collections.singletonList(new SubscriptionTracker()), null,
                (clientId, userName, password) -> userName != null && password != null
                        && tokens.contains(new String(password, StandardCharsets.UTF_8)),
                anyTopic);
        return this;
    }

    /** "host:port" as the gateway lists it in "servers" (the app puts "ssl://" before it). */
    public String address() {
        return "127.0.0.1:" + port;
    }

    /** Lets clients in with this password (a pnsAuth token). */
    public void allowToken(String token) {
        tokens.add(token);
    }

    /** Waits until some client has subscribed to exactly this topic; false when the time ran out. */
    public synchronized boolean awaitSubscriber(String topic, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!hasSubscriber(topic)) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    private boolean hasSubscriber(String topic) {
        for (Set<String> filters : subscriptions.values()) {
            if (filters.contains(topic)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void close() {
        server.stopServer();
    }

    private final class SubscriptionTracker extends AbstractInterceptHandler {
        @Override
        public String getID() {
            return "stub-subscription-tracker";
        }

        @Override
        public void onSessionLoopError(Throwable error) {
        }

        @Override
        public void onSubscribe(InterceptSubscribeMessage msg) {
            synchronized (MqttBrokerStub.this) {
                subscriptions.computeIfAbsent(msg.getClientID(), id -> new HashSet<>()).add(msg.getTopicFilter());
                MqttBrokerStub.this.notifyAll();
            }
        }

        @Override
        public void onUnsubscribe(InterceptUnsubscribeMessage msg) {
            synchronized (MqttBrokerStub.this) {
                Set<String> filters = subscriptions.get(msg.getClientID());
                if (filters != null) {
                    filters.remove(msg.getTopicFilter());
                }
            }
        }

        @Override
        public void onDisconnect(InterceptDisconnectMessage msg) {
            forget(msg.getClientID());
        }

        @Override
        public void onConnectionLost(InterceptConnectionLostMessage msg) {
            forget(msg.getClientID());
        }

        private void forget(String clientId) {
            synchronized (MqttBrokerStub.this) {
                subscriptions.remove(clientId);
            }
        }
    }
}
