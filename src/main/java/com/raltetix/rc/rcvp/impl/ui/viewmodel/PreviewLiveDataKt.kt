package com.raltetix.rc.rcvp.impl.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetix.rs.data.preview.PreviewData
import com.raltetix.rs.data.preview.PreviewMode

/**
 * 현재 preview 값, 없으면 null
 */
val MutableLiveData<PreviewData>.previewData: PreviewData? get() = this.value
/**
 * 현재 preview mode 값, 없으면 null
 */
val PreviewViewModel.currentPreviewMode: PreviewMode? get() = this.previewLiveData.value?.mode
