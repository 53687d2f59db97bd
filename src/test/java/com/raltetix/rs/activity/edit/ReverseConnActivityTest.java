package com.raltetix.rs.activity.edit;

import static com.raltetix.rs.activity.edit.ConnectScreens.find;
import static com.raltetix.rs.activity.edit.ConnectScreens.passStartQueue;
import static com.raltetix.rs.activity.edit.ConnectScreens.shows;
import static com.raltetix.rs.activity.edit.ConnectScreens.toastText;
import static com.raltetix.rs.activity.edit.ConnectScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.raltetix.rs.preferences.PreferenceStore;
import com.raltetix.rs.preferences.ServerSettings;
import com.raltetix.rtc.R;
import com.raltetix.rtc.databinding.LayoutReverseConnRetryBinding;

import error.CodedException;
import error.ErrorFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.ServerSocket;

import stubserver.GatewayStub;
import stubserver.MqttBrokerStub;
import stubserver.SupportRequest;

/**
 * The reverse-connection screen as Intro opens it when the setting is on, with no server to answer:
 * the reverse code state, then Retry; with device registration on, a failed registration. With the
 * stub gateway and broker: the code an agent connects with opens the session.
 * Native graphics only to run in the toast test's sandbox: see ConnectScreens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReverseConnActivityTest {

    @Before
    public void freshStart() throws Exception {
        ConnectScreens.freshStartWithoutServer();
    }

    @After
    public void defaultSettings() {
        ConnectScreens.defaultSettings();
    }

    private ReverseConnActivity openFromIntro(boolean registerDevice) {
        ServerSettings.getInstance().saveReverseConnConfig(true, registerDevice);
        Intent next = shadowOf(Robolectric.buildActivity(IntroActivity.class).setup().get()).getNextStartedActivity();
        return Robolectric.buildActivity(ReverseConnActivity.class, next).setup().get();
    }

    @Test
    public void showsTheReverseCodeStateThenRetryWhenNoServerAnswers() throws Exception {
        ReverseConnActivity activity = openFromIntro(false);
        ViewGroup root = (ViewGroup) activity.getFragment().getView();
        View code = find(root, activity.getString(R.string.reverse_code_message));
        LayoutReverseConnRetryBinding retryRow = DataBindingUtil.getBinding(root.getChildAt(2));
        View retry = retryRow.btnRetry;
        assertTrue(code.isShown());
        assertFalse(retry.isShown());

        passStartQueue(activity);
        assertEquals(ErrorFormatter.formatMessage(63904, CodedException.resolveMessage(63904, null)), toastText(activity));
        assertTrue(retry.isShown());

        retry.performClick();
        retryRow.executePendingBindings();
        assertFalse(retry.isShown());
        // The code is asked for again; with no server, Retry comes back.
        waitFor(retry::isShown);
    }

    @Test
    public void aFailedDeviceRegistrationLeadsToTheSettings() throws Exception {
        ReverseConnActivity activity = openFromIntro(true);
        passStartQueue(activity);
        assertEquals(ErrorFormatter.formatMessage(63906, CodedException.resolveMessage(63906, null)), toastText(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theDeviceCodeRowGoesOnceTheServerConfirmsTheRegistration() throws Exception {
        MqttBrokerStub broker = new MqttBrokerStub().start();
        GatewayStub gateway = new GatewayStub("127.0.0.1", 0).start();
        try {
            gateway.setBroker(broker);
            ServerSettings.getInstance().saveServerConfig(gateway.address(), false);
            ReverseConnActivity activity = openFromIntro(true);
            passStartQueue(activity);
            // The device code waits for the agent side to register it; REGISTER_OK over MQTT ends that.
            waitFor(() -> new PreferenceStore(activity).isDeviceRegistered());
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(shows(activity.getFragment().getView(), activity.getString(R.string.register_device_message)));
        } finally {
            gateway.close();
            broker.close();
        }
    }

    @Test
    public void theCodeTheAgentConnectsWithOpensTheSession() throws Exception {
        int closedRelayPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedRelayPort = socket.getLocalPort();
        }
        MqttBrokerStub broker = new MqttBrokerStub().start();
        GatewayStub gateway = new GatewayStub("127.0.0.1", closedRelayPort).start();
        try {
            gateway.setBroker(broker);
            ServerSettings.getInstance().saveServerConfig(gateway.address(), false);
            ReverseConnActivity activity = openFromIntro(false);
            passStartQueue(activity);
            waitFor(() -> !gateway.waitingReverseCodes().isEmpty());

            SupportRequest session = gateway.connectWithReverseCode(gateway.waitingReverseCodes().get(0), "Agent", 0, 0);

            // The app asks the gateway for that session, then fails at the relay (none listens).
            waitFor(() -> session.gatewayAnswers == 1);
            waitFor(() -> ErrorFormatter.getErrorMessage(63903).equals(toastText(activity)));
            waitFor(() -> toastText(activity) == null);
        } finally {
            gateway.close();
            broker.close();
        }
    }
}
