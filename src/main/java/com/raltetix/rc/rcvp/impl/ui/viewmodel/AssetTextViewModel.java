/*
 * Lazily reads a named asset into a string and caches it; getText reads again whenever the cache
 * is empty or holds the "Error" placeholder, which readAsset returns when opening or reading
 * throws IOException.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

public class AssetTextViewModel extends BaseViewModel {
    private final String assetName;
    private String text;

    private final Context appContext;

    public AssetTextViewModel(Context context, String assetName) {
        this.appContext = context.getApplicationContext();
        this.assetName = assetName;
    }

    private String readAsset() {
        String text;
        try {
            InputStream in = appContext.getAssets().open(assetName);
            int size = in.available();

            byte[] buffer = new byte[size];

            in.read(buffer);
            in.close();

            // new String(byte[]) decodes with the platform default charset.
            text = new String(buffer);
        } catch (IOException e) {
            text = "Error";
        }
        return text;
    }

    public String getText() {
        // An asset whose whole content is "Error" is read again on every call.
        if (TextUtils.isEmpty(text) || text.equals("Error")) {
            text = readAsset();
        }

        return text;
    }
}
