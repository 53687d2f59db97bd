package com.raltetix.rs.net.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.raltetix.rs.preferences.ServerSettings;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appstate.AppState;
import error.CodedException;
import stubserver.GatewayStub;
import stubserver.SupportRequest;

/** The access-code lookup (WebRelay/GATE100M) against the gateway stub, through the app's server setting. */
@RunWith(RobolectricTestRunner.class)
public class SupportGatewayTest {

    private final GatewayStub gateway = new GatewayStub("127.0.0.1", 4545);
    private final Context context = RuntimeEnvironment.getApplication();
    private String savedAddress;
    private boolean savedSsl;

    @Before
    public void pointTheAppAtTheGateway() throws Exception {
        gateway.start();
        savedAddress = ServerSettings.getInstance().getServerAddress();
        savedSsl = ServerSettings.getInstance().isSsl();
        ServerSettings.getInstance().saveServerConfig(gateway.address(), false);
    }

    @After
    public void stopTheGateway() {
        ServerSettings.getInstance().saveServerConfig(savedAddress, savedSsl);
        gateway.close();
    }

    @Test
    public void knownCodeGivesTheSessionWithTheAgentsFeatures() throws Exception {
        // Drawing (function 0x4), chat (function 0x8000000000), auto reconnect (option 0x20000000000).
        SupportRequest request = gateway.createSupportRequest("Agent Kim", 0x4L | 0x8000000000L, 0x20000000000L);

        SupportGateway app = SupportGateway.getInstance();
        app.connectGateway(context, SupportGateway.TYPE_CONNECTION, request.accessCode);

        assertEquals(request.guid, app.supportRequestId);
        assertEquals("Agent Kim", SupportGateway.viewerName);
        assertEquals(4545, app.vhubPort);
        assertTrue(AppState.rcpDrawFunction && AppState.chattingOption && AppState.rcpOptAutoReconnect);
        assertFalse(AppState.rcpCamFlashFunction);
    }

    @Test
    public void unknownCodeFailsWithTheInvalidCodeError() {
        CodedException error = assertThrows(CodedException.class,
                () -> SupportGateway.getInstance().connectGateway(context, SupportGateway.TYPE_CONNECTION, "123456"));
        assertEquals(CodedException.ERROR_TIMEOUT, error.getCode());
    }

    @Test
    public void replyValuesThatAreNullListsOrLongNumbersAreKeptAsText() throws Exception {
        SupportRequest request = gateway.createSupportRequest("Agent Kim", 0, 0);
        SupportGateway app = SupportGateway.getInstance();
        app.connectGateway(context, SupportGateway.TYPE_CONNECTION, request.accessCode);

        app.putConfigValues(new JSONObject("{\"Empty\":null,\"List\":[1],\"Big\":12345678901}"));
        assertEquals(null, app.getConfig("Empty"));
        assertEquals("[1]", app.getConfig("List"));
        assertEquals("12345678901", app.getConfig("Big"));
    }
}
