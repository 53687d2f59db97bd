package com.raltetix.rc.commons.net.voicchat.portsip.config;

import android.text.TextUtils;

/**
 * The SIP account: user name (also used as the auth name), display name and password.
 */
public class AccountConfig {

    public final String userName;
    public final String displayName;
    public final String password;

    public AccountConfig(String userName, String displayName, String password) {
        this.userName = userName;
        this.displayName = displayName;
        this.password = password;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password);
    }
}
