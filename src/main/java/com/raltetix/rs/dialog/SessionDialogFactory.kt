/*
 * Builds the consent and confirmation dialogs of a support session. Each factory method wires
 * button handlers that answer the remote side through the command channel of the SocketManager
 * singleton, or act on the PreviewViewModel or the VoiceChatController. Every call creates a new
 * Dialog from MessageDialog2 or, for the location terms, AnimatedMessageDialog. The only shared
 * state read here is step, which decides at dismissal of the terms dialog whether the flow
 * advances or location consent is refused.
 */
package com.raltetix.rs.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import camera.CameraFacing
import com.raltetix.rc.rcvp.core.net.socket.SocketManager
import com.raltetix.rc.rcvp.core.net.voice.VoiceChatController
import com.raltetix.rc.rcvp.core.ui.dialog.CustomDialogBuilder
import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder
import com.raltetix.rc.rcvp.core.util.AnalyticsEvents
import com.raltetix.rc.rcvp.impl.ui.dialog.AnimatedMessageDialog
import com.raltetix.rc.rcvp.impl.ui.dialog.MessageDialog2
import com.raltetix.rc.rcvp.impl.ui.viewmodel.PreviewViewModel
import com.raltetix.rs.net.web.LocationTerms
import com.raltetix.rtc.ResourceIds
import logging.Logger

class SessionDialogFactory(
    val context: Context,
    val viewModel: PreviewViewModel
) {
    /**
     * The annotation is kept only in source, so it has no runtime effect. The terms dialog's
     * dismiss listener reads step: 5 hands step 5 to the view action, while the default 0 or any
     * other value sends a refused location consent.
     */
    @SourceOnlyAnnotation
    var step = 0
    var option = 0

    /**
     * Asks for location access: No sends a refused location consent over the command channel, and
     * Yes asks the view model to request location. It builds the same title and message as
     * createEndSessionDialog, with Yes/No labels instead of OK/Cancel.
     */
    fun createStopDialog(): Dialog {
        return MessageDialog2.create(
            context, SimpleDialogBuilder(context)
                .setTitleResId(ResourceIds.locationRequestTitle)
                .setMessageResId(ResourceIds.locationRequestMessage)
                .setNegativeButtonResId(
                    ResourceIds.buttonNo
                ) { dialog: DialogInterface?, which: Int ->
                    SocketManager.getInstance().commandChannel.sendLocationConsent(false)
                }
                .setPositiveButtonResId(
                    ResourceIds.buttonYes
                ) { dialog: DialogInterface?, id: Int -> viewModel.requestLocation() })
    }

    /**
     * Points the user to the system location settings. The OK label sits on the negative button
     * and opens the settings screen, and Cancel, on the positive button, sends a refused location
     * consent. Opening settings sends no consent by itself.
     */
    fun createLocationDialog(): Dialog {
        return MessageDialog2.create(
            context, SimpleDialogBuilder(context)
                .setTitleResId(ResourceIds.locationSettingsTitle)
                .setMessageResId(ResourceIds.locationSettingsMessage)
                .setNegativeButtonResId(
                    ResourceIds.buttonOk
                ) { dialog: DialogInterface?, which: Int ->
                    try {
                        // This is an implicit intent for the system location source settings
                        // screen. startActivity throws ActivityNotFoundException when no activity
                        // handles it, so the catch logs the failure instead of letting it escape
                        // the click handler.
                        context.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                    } catch (e: Exception) {
                        Logger.logException(e)
                    }
                }
                .setPositiveButtonResId(
                    ResourceIds.buttonCancel
                ) { dialog: DialogInterface?, which: Int ->
                    SocketManager.getInstance().commandChannel.sendLocationConsent(
                        false
                    )
                })
    }

    /**
     * Shows the location terms text and has only a Close button, whose handler onIgnore does
     * nothing. The consent outcome is therefore decided entirely in the dismiss listener, which
     * runs however the dialog is closed.
     */
    fun createMessageDialog(): Dialog {
        return AnimatedMessageDialog.create(
            context, CustomDialogBuilder(context)
                .setTitleResId(
                    ResourceIds.locationTermsTitle
                )
                .setContentView {
                    buildMessage()
                }
                .setNegativeButtonResId(
                    ResourceIds.buttonClose
                ) { dialog: DialogInterface?, which: Int -> onIgnore(dialog, which) }
                .setDismissListener { dialog: DialogInterface? ->
                    if (step == 5) {
                        // Reached only when step was set to 5 before dismissal; otherwise,
                        // including the default 0, dismissing the terms counts as a refusal.
                        viewModel.viewAction.handleStep(5)
                    } else {
                        SocketManager.getInstance().commandChannel.sendLocationConsent(
                            false
                        )
                    }
                })
    }

    /**
     * OK first reports front-camera consent as granted and then switches the view to the front
     * camera. Cancel only reports a refusal and leaves the camera unchanged.
     */
    fun createFrontCameraDialog(): Dialog {
        return MessageDialog2.create(
            context, SimpleDialogBuilder(context)
                .setTitleResId(
                    ResourceIds.frontCameraTitle
                )
                .setMessageResId(
                    ResourceIds.frontCameraMessage
                )
                .setNegativeButtonResId(
                    ResourceIds.buttonOk
                ) { dialog: DialogInterface?, which: Int ->
                    SocketManager.getInstance().commandChannel.sendFrontCameraConsent(
                        true
                    )
                    viewModel.viewAction.setCameraFacing(
                        CameraFacing.FRONT, true
                    )
                }
                .setPositiveButtonResId(
                    ResourceIds.buttonCancel
                ) { dialog: DialogInterface?, which: Int ->
                    SocketManager.getInstance().commandChannel.sendFrontCameraConsent(
                        false
                    )
                })
    }

    /**
     * Follows the same accept/refuse pattern for feature consent: OK sends true, Cancel sends
     * false, and nothing else changes locally.
     */
    fun createFeatureDialog(): Dialog {
        return MessageDialog2.create(
            context, SimpleDialogBuilder(context)
                .setTitleResId(
                    ResourceIds.featureTitle
                )
                .setMessageResId(
                    ResourceIds.featureMessage
                )
                .setNegativeButtonResId(
                    ResourceIds.buttonOk
                ) { dialog: DialogInterface?, which: Int ->
                    SocketManager.getInstance().commandChannel.sendFeatureConsent(
                        true
                    )
                }
                .setPositiveButtonResId(
                    ResourceIds.buttonCancel
                ) { dialog: DialogInterface?, which: Int ->
                    SocketManager.getInstance().commandChannel.sendFeatureConsent(
                        false
                    )
                })
    }

    /**
     * Unlike the other consent dialogs, this one sends nothing over the command channel directly.
     * OK starts voice chat and Cancel cancels it, both through the VoiceChatController singleton.
     */
    fun createVoiceDialog(): Dialog {
        return MessageDialog2.create(
            context, SimpleDialogBuilder(context)
                .setTitleResId(
                    ResourceIds.voiceChatTitle
                )
                .setMessageResId(
                    ResourceIds.voiceChatMessage
                )
                .setNegativeButtonResId(
                    ResourceIds.buttonOk
                ) { dialog: DialogInterface?, which: Int ->
                    VoiceChatController.getInstance()
                        .startVoiceChat()
                }
                .setPositiveButtonResId(
                    ResourceIds.buttonCancel
                ) { dialog: DialogInterface?, which: Int ->
                    VoiceChatController.getInstance()
                        .cancel()
                })
    }

    /**
     * Reports auto-start consent: OK sends true and Cancel sends false.
     */
    fun createAutoStartDialog(): Dialog {
        return MessageDialog2.create(
            context, SimpleDialogBuilder(context)
                .setTitleResId(
                    ResourceIds.autoStartTitle
                )
                .setMessageResId(
                    ResourceIds.autoStartMessage
                )
                .setNegativeButtonResId(
                    ResourceIds.buttonOk
                ) { dialog: DialogInterface?, which: Int ->
                    SocketManager.getInstance().commandChannel.sendAutoStartConsent(
                        true
                    )
                }
                .setPositiveButtonResId(
                    ResourceIds.buttonCancel
                ) { dialog: DialogInterface?, which: Int ->
                    SocketManager.getInstance().commandChannel.sendAutoStartConsent(
                        false
                    )
                })
    }

    /**
     * Confirms ending support. Yes, on the negative button, resumes the session through the view
     * model and then logs an analytics event labelled Yes. No only logs the event labelled No.
     */
    fun createEndSupportDialog(): Dialog {
        return MessageDialog2.create(
            context, SimpleDialogBuilder(context)
                .setTitleResId(ResourceIds.endSupportTitle)
                .setMessageResId(ResourceIds.endSupportMessage)
                .setNegativeButtonResId(
                    ResourceIds.buttonYes
                ) { dialog: DialogInterface?, which: Int ->
                    viewModel.resumeSession()
                    AnalyticsEvents.logEventWithLabel("Left_Menu", "EndSupport", "Yes")
                }
                .setPositiveButtonResId(
                    ResourceIds.buttonNo
                ) { dialog: DialogInterface?, which: Int ->
                    AnalyticsEvents.logEventWithLabel(
                        "Left_Menu", "EndSupport", "No"
                    )
                })
    }

    /**
     * Shows a location request with OK/Cancel labels. OK asks the view model to request location
     * and Cancel sends a refused location consent, matching createStopDialog's handlers.
     */
    fun createEndSessionDialog(): Dialog {
        return MessageDialog2.create(
            context, SimpleDialogBuilder(context)
                .setTitleResId(
                    ResourceIds.locationRequestTitle
                )
                .setMessageResId(
                    ResourceIds.locationRequestMessage
                )
                .setNegativeButtonResId(
                    ResourceIds.buttonOk
                ) { dialog: DialogInterface?, which: Int -> viewModel.requestLocation() }
                .setPositiveButtonResId(
                    ResourceIds.buttonCancel
                ) { dialog: DialogInterface?, which: Int ->
                    SocketManager.getInstance().commandChannel.sendLocationConsent(
                        false
                    )
                })
    }

    companion object {
        private fun onIgnore(dialog: DialogInterface?, which: Int) {}

        /**
         * Supplies the terms dialog's content from LocationTerms each time that dialog is built.
         */
        private fun buildMessage(): CharSequence {
            return LocationTerms.getLocationTerms()
        }
    }
}
