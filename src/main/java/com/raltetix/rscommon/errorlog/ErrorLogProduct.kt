/*
 * Pairs a product name with a product type; toString prints both under the ELProduct label.
 */
package com.raltetix.rscommon.errorlog

data class ErrorLogProduct(
    val productName: String,
    val productType: String
) {
    override fun toString(): String = "ELProduct(productName=$productName, productType=$productType)"
}
