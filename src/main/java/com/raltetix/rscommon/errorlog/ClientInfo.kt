/*
 * Describes the device and app an error came from. OS and device fields are filled from
 * android.os.Build at construction, and product and app fields come from the secondary
 * constructor. The database writes these fields as a ClientInfo row and reads them back through
 * the no-arg constructor. toJson renders them through the JsonHelper extensions and leaves out
 * androidId, which toString does include.
 */
package com.raltetix.rscommon.errorlog

import android.os.Build

open class ClientInfo() : JsonSerializable {
    var clientType: String = "Mobile"
    var productName: String? = null
    var productType: String? = null
    var appType: String? = null
    var appVersion: String? = null
    var osCode: String = "Android"
    /**
     * Joins the release and SDK level; for example, "13" and 33 give "13 (API 33)".
     */
    var osVersion: String = Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
    var osName: String = Build.FINGERPRINT
    var engineCode: String = "N/A"
    var engineVersion: String = "N/A"
    var deviceModel: String = Build.MODEL
    /**
     * Stays empty unless the secondary constructor or a database read sets it.
     */
    var androidId = ""

    /**
     * Keeps the Build-derived defaults from the primary constructor and stores the AppType by its
     * enum name.
     */
    constructor(product: ErrorLogProduct, type: AppType, version: String, androidId: String) : this() {
        this.appType = type.name
        this.appVersion = version
        this.productName = product.productName
        this.productType = product.productType
        this.androidId = androidId
    }

    override fun toJson() : String {
        // Each value goes through buildJsonPair, so a null field is written as an empty string,
        // never as JSON null.
        return "{" + toJsonPair("client_type", clientType) + ", " +
                toJsonPair("product_name", productName) + ", " +
                toJsonPair("product_type", productType) + ", " +
                toJsonPair("app_type", appType) + ", " +
                toJsonPair("app_version", appVersion) + ", " +
                toJsonPair("os_code", osCode) + ", " +
                toJsonPair("os_version", osVersion) + ", " +
                toJsonPair("os_name", osName) + ", " +
                toJsonPair("engine_code", engineCode) + ", " +
                toJsonPair("engine_version", engineVersion) + ", " +
                toJsonPair("device_model", deviceModel) + "}"
    }

    override fun escapeJsonValue(str: String) : String = escapeJsonString(str)
    override fun toJsonPair(key: String, value: String?) = buildJsonPair(key, value)
    override fun toString(): String {
        return "clientType=$clientType" +
                ",productName=$productName" +
                ",productType=$productType" +
                ",appType=$appType" +
                ",appVersion=$appVersion" +
                ",osCode=$osCode" +
                ",osVersion=$osVersion" +
                ",osName=$osName" +
                ",engineCode=$engineCode" +
                ",engineVersion=$engineVersion" +
                ",deviceModel=$deviceModel" +
                ",androidID=$androidId"

    }
}
