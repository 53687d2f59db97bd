package com.raltetix.rc.rcvp.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import logging.Logger;

/**
 * Thin wrappers around Android Network API.
 * Aims to reduce boilerplate and make methods more descriptive.
 */
public class NetworkUtils {
    /**
     * Indicates whether or not there is connectivity.
     */
    public static boolean isConnected(@NonNull ConnectivityManager connectivityManager) {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives false.
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Indicates whether or not there is connectivity.
     */
    public static boolean isConnectedContext(@NonNull Context context) {
        var connectivityManager = getConnectivityManager(context);
        return isConnected(connectivityManager);
    }

    /**
     * Indicates whether or not the network connection via mobile.
     */
    public static boolean isOnline(@NonNull Context context) {
        var networkInfo = getActiveNetworkInfo(context);
        // True only for a connected mobile network. Wi-Fi gives false.
        return isMobileConnected(networkInfo);
    }

    /**
     * Indicates whether or not the network connection via mobile.
     */
    public static boolean isMobileConnected(@Nullable NetworkInfo networkInfo) {
        return (networkInfo != null &&
                networkInfo.isConnected() &&
                networkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * Convenience wrapper for {@link #isWifiNetwork(NetworkInfo)}
     * that takes in a Context.
     */
    public static boolean isWifiConnected(@NonNull Context context) {
        var activeNetworkInfo = getActiveNetworkInfo(context);
        return isWifiNetwork(activeNetworkInfo);
    }

    /**
     * Check if network is operating over Wifi.
     */
    public static boolean isWifiNetwork(@Nullable NetworkInfo networkInfo) {
        // A null argument, a disconnected network or any non-Wi-Fi type gives false.
        return (networkInfo != null &&
                networkInfo.isConnected() &&
                networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Acquire connection manager.
     */
    public static ConnectivityManager getConnectivityManager(@NonNull Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Acquire info about current network.
     */
    public static NetworkInfo getActiveNetworkInfoFrom(@NonNull ConnectivityManager connectivityManager) {
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Acquire info about current network.
     */
    public static NetworkInfo getActiveNetworkInfo(@NonNull Context context) {
        var connectivityManager = getConnectivityManager(context);
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Acquire telephony manager.
     */
    public static TelephonyManager getTelephonyManager(@NonNull Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Acquire type of current network.
     */
    public static int getNetworkType(Context context) {
        TelephonyManager manager = getTelephonyManager(context);
        return manager.getNetworkType();
    }

    /**
     * Operator name of current network; not provided, always null.
     */
    public static String getNetworkOperator(Context context) {
        // Always null, whatever the context.
        return null;
    }

    /**
     * Acquire Wifi manager.
     */
    public static WifiManager getWifiManager(@NonNull Context context) {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Convenience wrapper for {@link #isWifiReady(WifiManager)}
     * that takes in a Context.
     */
    public static boolean isWifiReady(@NonNull Context context) {
        var manager = getWifiManager(context);
        return isWifiReady(manager);
    }

    public static boolean isWifiReady(@NonNull WifiManager wifiManager) {
        // Disable?
        if (!wifiManager.isWifiEnabled()) {
            return false;
        }

        // Connected?
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Only a null SSID fails. A placeholder such as "<unknown ssid>" passes.
        if (wifiInfo == null || wifiInfo.getSSID() == null) {
            return false;
        }

        return true;
    }

    public static boolean isUrl(String url) {
        // The pattern is compiled on every call. matches() needs the whole string to fit.
        String pattern = "https?://[-\\w.]+(:\\d+)?(/([\\w/_.?=&{}-]*)?)?";
        Pattern p = Pattern.compile(pattern);
        // A null url throws NullPointerException.
        Matcher m = p.matcher(url);
        return m.matches();
    }

    /**
     * Determines the local IPv4 address of the device by iterating over
     * all NetworkInterfaces and all InetAddresses of every interface.
     * Skips loopback and IPV6 addresses.
     *
     * @return ip address.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                    networkInterfaces.hasMoreElements();) {
                NetworkInterface nextElement = networkInterfaces.nextElement();
                for (Enumeration<InetAddress> inetAddresses = nextElement.getInetAddresses();
                        inetAddresses.hasMoreElements();) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    // A ":" in the address marks IPv6, so the first non-loopback IPv4 address
                    // found wins.
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.getHostAddress().contains(":")) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Logger.d(e.getMessage());
        }
        // Null when no address qualifies or the interface list cannot be read.
        return null;
    }

    /**
     * Not instantiable.
     */
    private NetworkUtils() {   }
}
