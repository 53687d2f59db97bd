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
 * written back only by save(); username holds the server address and proxyEnabled the SSL flag.
 */
public class SettingsViewModel extends BaseViewModel {

    private final ServerSettings settings;
    private final Context applicationContext;
    private final PreferenceStore proxyPreferences;
    private String username;
    private boolean proxyEnabled;
    private boolean autoStart;
    private boolean busy;
    private boolean useSystemProxy;
    private String proxyHost;
    private String proxyPort;
    private String proxyUser;
    private String proxyPassword;
    private boolean proxyAuth;
    private boolean certValidation;
    private boolean saved;
    private final boolean editable;

    public SettingsViewModel(Context context, boolean buildOnlyPhone) {
        applicationContext = context.getApplicationContext();
        settings = ServerSettings.getInstance();
        proxyPreferences = new PreferenceStore(applicationContext);
        editable = buildOnlyPhone;
        username = settings.getServerAddress();
        proxyEnabled = settings.isSsl();
        autoStart = settings.isAutoUpdate();
        busy = false;

        useSystemProxy = settings.isProxyEnabled();
        proxyHost = settings.getProxyAddress();
        // The port is kept as text for the edit field; save() parses it back.
        proxyPort = String.valueOf(settings.getProxyPort());
        proxyUser = settings.getProxyUser();
        proxyPassword = settings.getProxyPassword();

        // proxyAuth mirrors the reverse-connection flag and certValidation the device-registration
        // flag.
        proxyAuth = settings.isReverseConnEnabled();
        certValidation = settings.isRegDeviceEnabled();
    }

    /**
     * Package-level entry so the dialog click listeners can save without exposing save().
     */
    static void saveNow(SettingsViewModel viewModel) {
        viewModel.save();
    }

    private void save() {
        // Once set, saved is never cleared here, so a view model saves at most once.
        if (saved) {
            return;
        }
        //if server address is changed, reset the stored preferences
        if (!TextUtils.equals(username, settings.getServerAddress())) {
            // This must run before saveServerConfig writes the new address, or the change is never
            // detected.
            proxyPreferences.reset(applicationContext);
        }
        settings.saveServerConfig(username, proxyEnabled);
        settings.setAutoUpdate(autoStart);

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
            notifyPropertyChanged(16);
        }
        settings.saveProxyConfig(useSystemProxy, proxyHost, port, proxyUser, proxyPassword);
        // Registration is stored on only while reverse connection is also on: (false, true) saves
        // false.
        settings.saveReverseConnConfig(proxyAuth, proxyAuth && certValidation);

        // Set before the notification so observers read true.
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

    public void setCertValidation(boolean certValidation) {
        // Returning early keeps the dialog from reappearing when the binding writes the same value
        // back.
        if (this.certValidation == certValidation) {
            return;
        }
        this.certValidation = certValidation;
        notifyPropertyChanged(19);
        // The new value is already applied when the dialog appears; only its buttons can react.
        if (!certValidation && proxyPreferences.isDeviceRegistered()) {
            showDialog(new SimpleDialogBuilder(applicationContext)
                    .setTitleResId(ResourceIdsPrimary.settingsDialogTitle)
                    .setMessageText(applicationContext.getText(ResourceIdsPrimary.regDeviceOffMessage))
                    .setNegativeButtonResId(ResourceIdsPrimary.negativeButtonText, new KeepClickListener(this))
                    .setPositiveButtonResId(ResourceIdsPrimary.positiveButtonText, new ExitClickListener(this))
                    .setIconResId(-2));
        }
    }

    public void setProxyAuth(boolean proxyAuth) {
        this.proxyAuth = proxyAuth;
        notifyPropertyChanged(24);
        // Turning reverse connection off would also clear registration on save, so both messages
        // are shown.
        if (!proxyAuth && certValidation && proxyPreferences.isDeviceRegistered()) {
            showDialog(new SimpleDialogBuilder(applicationContext)
                    .setTitleResId(ResourceIdsPrimary.settingsDialogTitle)
                    .setMessageText(applicationContext.getText(ResourceIdsPrimary.reverseConnOffMessage) + "\n" + applicationContext.getText(ResourceIdsPrimary.regDeviceOffMessage))
                    .setNegativeButtonResId(ResourceIdsPrimary.negativeButtonText, new DismissClickListener(this))
                    .setPositiveButtonResId(ResourceIdsPrimary.positiveButtonText, new ConfirmClickListener(this))
                    .setIconResId(-2));
        }
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setProxyEnabled(boolean proxyEnabled) {
        this.proxyEnabled = proxyEnabled;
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

    public String getUsername() {
        return username;
    }

    public boolean getAutoStart() {
        return autoStart;
    }

    public boolean isBusy() {
        return busy;
    }

    @Bindable
    public boolean isUseSystemProxy() {
        return useSystemProxy;
    }

    @Bindable
    public boolean isCertValidation() {
        return certValidation;
    }

    @Bindable
    public boolean isProxyAuth() {
        return proxyAuth;
    }

    @Bindable
    public boolean isSaved() {
        return saved;
    }

    public boolean isProxyEnabled() {
        return proxyEnabled;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * The address is trimmed and kept trimmed, so save() stores the trimmed form. A changed
     * address on a registered device shows a dialog and saves nothing here.
     */
    public void requestSave() {
        if (saved) {
            return;
        }
        username = username.trim();
        if (proxyPreferences.isDeviceRegistered() && !TextUtils.equals(username, settings.getServerAddress())) {

            showDialog(new SimpleDialogBuilder(applicationContext)
                    .setTitleResId(ResourceIdsPrimary.settingsDialogTitle)
                    .setMessageText("<" + username + ">" + "\n" + applicationContext.getText(ResourceIdsPrimary.serverAddressChangedMessage))
                    .setNegativeButtonResId(ResourceIdsPrimary.confirmButtonText, new RetryClickListener(this)));
        } else {
            save();
        }
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setProxyPassword(String proxyPassword) {
        this.proxyPassword = proxyPassword;
    }

    public void setProxyUser(String proxyUser) {
        this.proxyUser = proxyUser;
    }

    public void setUseSystemProxy(boolean useSystemProxy) {
        this.useSystemProxy = useSystemProxy;
        notifyPropertyChanged(15);
    }
}
