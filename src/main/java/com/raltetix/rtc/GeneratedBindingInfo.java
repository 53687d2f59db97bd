/*
 * An empty class whose single content is the @BindingBuildInfo annotation.
 */
package com.raltetix.rtc;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class GeneratedBindingInfo {
}
