/*
 * Backs the settings screen. requestSave either saves at once or, when a registered device's
 * server address would change, shows a dialog first. save resets stored preferences if the address
 * changed, writes every setting and then locks the model through the saved flag. Turning off
 * device registration or reverse connection on a registered device shows a confirmation dialog at
 * once, with button listeners built from this model.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;
import com.raltetix.rc.rcvp.core.util.AnalyticsEvents;
import com.raltetix.rs.preferences.PreferenceStore;
import com.raltetix.rs.preferences.ServerSettings;
import com.raltetix.rtc.ResourceIdsPrimary;

import logging.Logger;

/**
 * Edits server, update and proxy settings held by ServerSettings. Values are copied once here and
 * written back only by save().
 */
public class SettingsViewModel extends BaseViewModel {

    /**
     * Values are copied from this instance in the constructor and compared against it in save and
     * requestSave.
     */
    private final ServerSettings settings;
    /**
     * Holds the application context instead of the context passed in; it is used for preferences
     * and dialog texts.
     */
    private final Context applicationContext;
    private final PreferenceStore preferenceStore;
    private String serverAddress;
    private boolean ssl;
    private boolean autoUpdate;
    private boolean busy;
    private boolean proxyEnabled;
    private String proxyHost;
    private String proxyPort;
    private String proxyUser;
    private String proxyPassword;
    private boolean reverseConnEnabled;
    private boolean registerDeviceEnabled;
    /**
     * Once true, save and requestSave return at once, so later edits are never written by this
     * model.
     */
    private boolean saved;
    /**
     * Taken from the buildOnlyPhone flag and only read back by isEditable.
     */
    private final boolean editable;

    public SettingsViewModel(Context context, boolean buildOnlyPhone) {
        applicationContext = context.getApplicationContext();
        settings = ServerSettings.getInstance();
        preferenceStore = new PreferenceStore(applicationContext);
        editable = buildOnlyPhone;
        serverAddress = settings.getServerAddress();
        ssl = settings.isSsl();
        autoUpdate = settings.isAutoUpdate();
        busy = false;

        proxyEnabled = settings.isProxyEnabled();
        proxyHost = settings.getProxyAddress();
        // The port is kept as text for the input field and parsed back in save.
        proxyPort = String.valueOf(settings.getProxyPort());
        proxyUser = settings.getProxyUser();
        proxyPassword = settings.getProxyPassword();

        reverseConnEnabled = settings.isReverseConnEnabled();
        registerDeviceEnabled = settings.isRegDeviceEnabled();
    }

    /**
     * Package-level entry to the private save, for other classes in this package.
     */
    static void saveNow(SettingsViewModel viewModel) {
        viewModel.save();
    }

    private void save() {
        if (saved) {
            return;
        }
        //if server address is changed, reset the stored preferences
        if (!TextUtils.equals(serverAddress, settings.getServerAddress())) {
            preferenceStore.reset(applicationContext);
        }
        settings.saveServerConfig(serverAddress, ssl);
        settings.setAutoUpdate(autoUpdate);

        // Worked cases: "8080" gives 8080, while "" and "abc" keep -1. "70000" parses but is out
        // of range, and "99999999999" overflows int, throws and gives -1. The last four cases all
        // fall back to the stored port.
        int port = -1;
        // The isEmpty check also covers null and empty text, which isDigitsOnly alone would
        // accept. Any other text, or a number outside the port range, falls back to the stored port.
        if (!TextUtils.isEmpty(proxyPort) && TextUtils.isDigitsOnly(proxyPort)) {
            try {
                port = Integer.valueOf(proxyPort);
            } catch (NumberFormatException e) {
                port = -1;
            }
        }
        if (port < 0 || port > 65535) {
            Logger.d("Proxy server port is invalid :: port = " + proxyPort);
            port = settings.getProxyPort();
            // Only the saved port falls back. The proxyPort text keeps what was typed, and
            // observers are notified.
            notifyPropertyChanged(16);
        }
        settings.saveProxyConfig(proxyEnabled, proxyHost, port, proxyUser, proxyPassword);
        // Device registration is saved as on only together with reverse connection: reverse
        // connection off with registration on saves false.
        settings.saveReverseConnConfig(reverseConnEnabled, reverseConnEnabled && registerDeviceEnabled);

        saved = true;
        notifyPropertyChanged(25);

        AnalyticsEvents.logEvent("Settings", "Save");
    }

    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    public void setProxyPort(String proxyPort) {
        this.proxyPort = proxyPort;
    }

    public void setRegisterDeviceEnabled(boolean registerDeviceEnabled) {
        // The same value returns early, so neither the notification nor the dialog repeats.
        if (this.registerDeviceEnabled == registerDeviceEnabled) {
            return;
        }
        this.registerDeviceEnabled = registerDeviceEnabled;
        notifyPropertyChanged(19);
        // The dialog appears only when switching off while the device is registered; turning the
        // option on never shows it.
        if (!registerDeviceEnabled && preferenceStore.isDeviceRegistered()) {
            showDialog(new SimpleDialogBuilder(applicationContext)
                    .setTitleResId(ResourceIdsPrimary.settingsDialogTitle)
                    .setMessageText(applicationContext.getText(ResourceIdsPrimary.regDeviceOffMessage))
                    .setNegativeButtonResId(ResourceIdsPrimary.negativeButtonText, new KeepClickListener(this))
                    .setPositiveButtonResId(ResourceIdsPrimary.positiveButtonText, new ExitClickListener(this))
                    .setIconResId(-2));
        }
    }

    public void setReverseConnEnabled(boolean reverseConnEnabled) {
        // There is no same-value guard here, so every call notifies.
        this.reverseConnEnabled = reverseConnEnabled;
        notifyPropertyChanged(24);
        // Both texts are shown because save stores registration as off whenever reverse connection
        // is off.
        if (!reverseConnEnabled && registerDeviceEnabled && preferenceStore.isDeviceRegistered()) {
            showDialog(new SimpleDialogBuilder(applicationContext)
                    .setTitleResId(ResourceIdsPrimary.settingsDialogTitle)
                    .setMessageText(applicationContext.getText(ResourceIdsPrimary.reverseConnOffMessage) + "\n" + applicationContext.getText(ResourceIdsPrimary.regDeviceOffMessage))
                    .setNegativeButtonResId(ResourceIdsPrimary.negativeButtonText, new DismissClickListener(this))
                    .setPositiveButtonResId(ResourceIdsPrimary.positiveButtonText, new ConfirmClickListener(this))
                    .setIconResId(-2));
        }
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public void setSsl(boolean ssl) {
        this.ssl = ssl;
    }

    public String getProxyPassword() {
        return proxyPassword;
    }

    public String getProxyUser() {
        return proxyUser;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    @Bindable
    public String getProxyPort() {
        return proxyPort;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public boolean getAutoUpdate() {
        return autoUpdate;
    }

    public boolean isBusy() {
        return busy;
    }

    @Bindable
    public boolean isProxyEnabled() {
        return proxyEnabled;
    }

    @Bindable
    public boolean isRegisterDeviceEnabled() {
        return registerDeviceEnabled;
    }

    @Bindable
    public boolean isReverseConnEnabled() {
        return reverseConnEnabled;
    }

    @Bindable
    public boolean isSaved() {
        return saved;
    }

    public boolean isSsl() {
        return ssl;
    }

    public boolean isEditable() {
        return editable;
    }

    public void requestSave() {
        if (saved) {
            return;
        }
        // serverAddress must be non-null here. The trimmed value is stored back, so an address
        // that differs only by surrounding spaces counts as unchanged.
        serverAddress = serverAddress.trim();
        if (preferenceStore.isDeviceRegistered() && !TextUtils.equals(serverAddress, settings.getServerAddress())) {

            // The dialog has only one button, using RetryClickListener; this branch itself never
            // calls save.
            showDialog(new SimpleDialogBuilder(applicationContext)
                    .setTitleResId(ResourceIdsPrimary.settingsDialogTitle)
                    .setMessageText("<" + serverAddress + ">" + "\n" + applicationContext.getText(ResourceIdsPrimary.serverAddressChangedMessage))
                    .setNegativeButtonResId(ResourceIdsPrimary.confirmButtonText, new RetryClickListener(this)));
        } else {
            save();
        }
    }

    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    public void setProxyPassword(String proxyPassword) {
        this.proxyPassword = proxyPassword;
    }

    public void setProxyUser(String proxyUser) {
        this.proxyUser = proxyUser;
    }

    public void setProxyEnabled(boolean proxyEnabled) {
        this.proxyEnabled = proxyEnabled;
        // Of the proxy setters, only this one notifies; the host, port and credential setters
        // change their fields silently.
        notifyPropertyChanged(15);
    }
}
