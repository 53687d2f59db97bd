package com.raltetix.rc.rcvp.core.net.socket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raltetix.net.rc45.ConnectionState;
import com.raltetix.net.rc45.model.Request;
import com.raltetix.net.rc45.model.RequestBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.FutureTask;

import connection.HostAddress;
import stubserver.AgentViewer;
import stubserver.RelayStub;

/**
 * The command channel joins a session at the relay (through Rc45Client and the RC45 stand-in) the
 * way the access-code connect does it, and one frame goes each way with the agent's viewer; a
 * session the relay does not hold is refused and the connect ends back at IDLE.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketManagerTest {
    private RelayStub relay;

    @Before
    public void startRelay() throws Exception {
        relay = new RelayStub();
    }

    @After
    public void stopSession() throws Exception {
        SocketManager.getInstance().stop();
        for (int i = 0; i < 100 && SocketManager.getInstance().getMachineState() != ConnectionState.IDLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        relay.close();
    }

    /** On a worker, as ConnectThread does it; the main looper runs meanwhile (the voice client starts there). */
    private boolean connect(String guid) throws Exception {
        FutureTask<Boolean> connect = new FutureTask<>(() -> SocketManager.getInstance().connect(guid, gatewayRequest()));
        new Thread(connect).start();
        while (!connect.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return connect.get();
    }

    /** As ConnectThread builds it from the gateway's reply (VhubAddr/VhubPort = the relay). */
    private Request gatewayRequest() {
        HostAddress vhub = new HostAddress(relay.getHost(), relay.getPort());
        return new RequestBuilder().withEncryption(false).withCompression(true).withServerAddress(vhub)
                .withDeviceName("viewer-1").withProxyAddress(vhub).withKeepAlive(true).build();
    }

    @Test
    public void commandChannelJoinsTheSessionAndAnswersTheViewer() throws Exception {
        AgentViewer viewer = relay.openSession("guid-1");

        assertTrue(connect("guid-1"));
        assertTrue(viewer.awaitChannel(AgentViewer.COMMAND, 5000));

        viewer.openSession();
        AgentViewer.Frame terminalInfo = viewer.awaitFrame(AgentViewer.COMMAND, 239, 1, 5000);
        assertNotNull(terminalInfo);
        assertArrayEquals(new byte[]{4, 0, 2, 0, 1, 0, 0, 0}, terminalInfo.data);
    }

    @Test
    public void sessionTheRelayDoesNotHoldIsRefused() throws Exception {
        assertFalse(connect("guid-unknown"));
        assertEquals(ConnectionState.IDLE, SocketManager.getInstance().getMachineState());
    }
}
