package com.raltetix.rc.rcvp.impl.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltetix.rs.net.web.AccessCodeInfo;
import com.raltetix.rs.net.web.DeviceRegistrationInfo;
import com.raltetix.rs.net.web.ReverseDeviceApi;
import com.raltetix.rs.preferences.ServerSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.GatewayStub;
import stubserver.MqttBrokerStub;

/**
 * The reverse connection's push messages: the app's tasks subscribe over TLS to the broker the
 * gateway lists, with the pnsAuth token it hands out, and hear what the gateway publishes.
 */
@RunWith(RobolectricTestRunner.class)
public class MqttReverseTaskTest {

    private static final String DEVICE = "device-under-test";

    private final MqttBrokerStub broker = new MqttBrokerStub();
    private final GatewayStub gateway = new GatewayStub("127.0.0.1", 4545);
    /** What the task's listener heard, in order. */
    private final BlockingQueue<String> heard = new ArrayBlockingQueue<>(10);
    private String savedAddress;
    private boolean savedSsl;

    @Before
    public void startServers() throws Exception {
        broker.start();
        gateway.start();
        gateway.setBroker(broker);
        savedAddress = ServerSettings.getInstance().getServerAddress();
        savedSsl = ServerSettings.getInstance().isSsl();
        ServerSettings.getInstance().saveServerConfig(gateway.address(), false);
    }

    @After
    public void stopServers() {
        ServerSettings.getInstance().saveServerConfig(savedAddress, savedSsl);
        gateway.close();
        broker.close();
    }

    @Test
    public void registrationIsConfirmedOverMqtt() throws Exception {
        DeviceRegistrationInfo info = ReverseDeviceApi.registerDevice(DEVICE);
        assertFalse(info.register);

        RegisterDeviceTask task = new RegisterDeviceTask(info.servers, DEVICE, info.pnsToken, info.pnsTopicPrefix,
                new RegisterListener() {
                    public void onSubscribed(RegisterDeviceTask task) {
                        heard.add("subscribed");
                    }

                    public void onError(RegisterDeviceTask task, String message) {
                        heard.add(message);
                    }

                    public void onRegistered(RegisterDeviceTask task) {
                        heard.add("registered");
                    }
                });
        task.register(() -> { });

        assertEquals("subscribed", heard.poll(20, TimeUnit.SECONDS));
        assertEquals("registered", heard.poll(20, TimeUnit.SECONDS));
        task.cancel();
        assertTrue(ReverseDeviceApi.registerDevice(DEVICE).register);
    }

    @Test
    public void waitingDeviceHearsTheCodeTheAgentConnectsWith() throws Exception {
        AccessCodeInfo code = ReverseDeviceApi.requestAccessCode(DEVICE, null);

        ZViewerWaitTask task = new ZViewerWaitTask(code.servers, DEVICE, code.accessCode, code.pnsToken,
                code.pnsTopicPrefix, new ZViewerListener() {
                    public void onError(ZViewerWaitTask task, String message) {
                        heard.add(message);
                    }

                    public void onAccessCodeReceived(ZViewerWaitTask task, String accessCode) {
                        heard.add(accessCode);
                    }

                    public void onSubscribed(ZViewerWaitTask task) {
                        heard.add("subscribed");
                    }
                });
        task.register(() -> { });
        assertEquals("subscribed", heard.poll(20, TimeUnit.SECONDS));

        gateway.connectWithReverseCode(code.accessCode, "Agent Kim", 0, 0);

        assertEquals(code.accessCode, heard.poll(20, TimeUnit.SECONDS));
        task.cancel();
    }
}
