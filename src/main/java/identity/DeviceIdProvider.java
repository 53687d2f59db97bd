package identity;

import android.content.Context;

import java.util.UUID;

/**
 * Makes the device key the reverse connection registers with. PreferenceStore keeps the first one
 * made, so it stays the same for the installation.
 */
public class DeviceIdProvider {

    public static String getDeviceId(Context context) {
        return UUID.randomUUID().toString();
    }
}
