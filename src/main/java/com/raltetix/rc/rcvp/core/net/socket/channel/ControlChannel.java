package com.raltetix.rc.rcvp.core.net.socket.channel;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import codec.AudioFlags;
import codec.PacketBuffer;
import com.raltetix.net.rc45.channel.Channel;
import com.raltetix.net.rc45.model.Message;
import com.raltetix.net.rc45.model.Request;
import com.raltetix.net.rc45.model.RequestBuilder;
import com.raltetix.rc.commons.net.voicchat.portsip.config.AccountConfig;
import com.raltetix.rc.commons.net.voicchat.portsip.config.AudioConfigBuilder;
import com.raltetix.rc.commons.net.voicchat.portsip.config.ConfigBuilder;
import com.raltetix.rc.commons.net.voicchat.portsip.config.ConnectionInfo;
import com.raltetix.rc.commons.net.voicchat.portsip.config.ServerAddress;
import com.raltetix.rc.rcvp.core.media.BitrateLevel;
import com.raltetix.rc.rcvp.core.media.MediaEncoder;
import com.raltetix.rc.rcvp.core.net.socket.SocketManager;
import com.raltetix.rc.rcvp.core.net.voice.VoiceChatController;
import com.raltetix.rc.rcvp.core.util.AppContext;
import com.raltetix.rc.rcvp.core.util.NetworkUtils;
import com.raltetix.rc.rcvp.impl.ui.toast.Direction;
import logging.Logger;
import appstate.AppState;

import java.io.UnsupportedEncodingException;

import packet.DrawingData;
import packet.DrawingInfo;

/**
 * Dispatches incoming control messages by payload type and id, and sends commands and text
 * payloads to the peer. Every handler is optional: each notify method does nothing while its
 * handler is unset. Text payloads are encoded as UTF-16LE, two bytes per character.
 */
public class ControlChannel extends QueuedChannelHandler {
    public static final String ENCODING = "UTF-16LE";
    private ChannelController mediaHandler;
    private ChannelCloseable voiceHandler;
    private ChannelPausable captureHandler;
    private ChannelLifecycle cameraHandler;
    private ChannelStateListener audioHandler;
    private ToastListener toastHandler;
    private ChannelEventListener frameHandler;
    private ChannelRunnable frontCameraHandler;

    private MessageListener chatListener;

    public ControlChannel(Channel channel) {
        super(channel);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.getPayloadType()) {
            case 200:
                handleChannelMessage(msg);
                break;
            // Type 201 is the code NopSendTask sends every 10 seconds, so incoming ones are
            // accepted with no action.
            case 201:
                break;
            case 204:
                handleFrameMessage(msg);
                break;
            case 239:
                handleTerminalInfoRequest(msg);
                break;
            case 240:
                handleControlMessage(msg);
                break;
            case 221:
                handleVoiceChatMessage(msg);
                break;
            case 231:
                handleChatMessage(msg);
                break;

            case 232:
                handleMediaStopped();
                break;

            case 235:
                handleMediaPausedResumed();
                break;
            default:
                handleUnhandled(msg);
                break;
        }
    }

    public void sendConnectAck() {
        sendCommand(240, 0);
    }

    public void sendStreamStart() {
        sendCommand(204, 0);
    }

    public void sendForegroundApp() {
        Logger.debug("sendForegroundApp");
        sendCommand(240, 35);
    }

    public void sendDrawingInfo(byte[] buffer) {
        sendPayload(204, 2, buffer);
    }

    public void sendDrawingData(byte[] buffer) {
        sendPayload(204, 3, buffer);
    }

    public void sendStreamStop() {
        sendCommand(204, 1);
    }

    public void sendFeatureConsent(boolean agree) {
        Logger.debug("sendCaptureAgreed : " + agree);
        int subCmd = agree ? 1 : 2;
        sendCommand(235, subCmd);
    }

    public void sendBitrate(BitrateLevel level) {
        // Any failure is logged and not rethrown; in that case nothing is sent.
        try {
            Logger.info("sendBitrateInfo : " + level);
            // Level 2 with bitrate 1000 gives "2;1000", which is 12 bytes in UTF-16LE. Unlike the
            // mobile info messages, this payload has no zero terminator.
            String data = level.level + ";" + level.bitrate;
            byte[] bitrate = data.getBytes(ENCODING);
            sendPayload(240, 18, bitrate);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public void sendVoiceChatDisconnect() {
        sendCommand(221, 9);
    }

    public void sendVoiceChatResponse(boolean agree) {
        sendCommand(221, agree ? 7 : 8);
    }

    public void sendVoiceChatClosed() {
        sendCommand(221, 12);
    }

    public void sendCameraReady() {
        sendCommand(240, 51);
    }

    public void sendCameraDisconnected() {
        sendCommand(240, 52);
    }

    public void sendPowerRequest() {
        sendCommand(240, 6);
    }

    public void sendHomeRequest() {
        sendCommand(240, 7);
    }

    public void sendBackgroundRequest() {
        sendCommand(240, 8);
    }

    public void sendLockState(boolean lockState) {
        // Unlocking sends sub-command 3, the same value that sendScreenOff sends.
        sendCommand(240, lockState ? 49 : 3);
    }

    public void clearPreview() {
        sendCommand(240, 3);
    }

    public void sendSpeakerphoneState() {
        // Reports the current speakerphone state, not a requested one.
        boolean speakerState = SocketManager.getInstance().getCallbackList().isSpeakerphoneOn();
        sendSpeakerphoneAgreed(speakerState);
    }

    public void sendAutoStartConsent(boolean agree) {
        Logger.debug("sendRecordAgreed : " + agree);
        int subCmd = agree ? 3 : 4;
        sendCommand(232, subCmd);
    }

    public void sendStreamingState(boolean hasFlash) {
        Logger.debug("sendHasBackFacingFlash : " + hasFlash);
        int subCmd = hasFlash ? 25 : 26;
        sendCommand(240, subCmd);
    }

    public void sendTorch(boolean portrait) {
        int rotation = portrait ? 23 : 24;
        sendCommand(240, rotation);
    }

    public void sendNetworkInfo() {
        Context context = AppContext.getInstance().getContext();
        // Wi-Fi takes precedence. It is reported as 100 even when a mobile network is also
        // available.
        if (NetworkUtils.isWifiReady(context)) {
            Logger.debug("writeNetworkInfoMessage() :: wifi");
            sendCommand(231, 100);
        } else {
            int networkType = NetworkUtils.getTelephonyManager(context).getNetworkType();
            Logger.debug("rcpMobileMobileNetworkResponse - " + networkType);
            sendCommand(231, mapNetworkType(networkType));
        }
    }

    public void sendLocation(double latitude, double longitude) {
        try {
            // Double.toString is used, so 37.5 and 127.0 give "37.5;127.0". Values below 0.001 in
            // magnitude switch to exponent form, such as "1.0E-4".
            String data = latitude + ";" + longitude;
            byte[] location = data.getBytes(ENCODING);
            sendPayload(240, 10, location);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendMobileKeyMapInfo() {
        Logger.debug("sendMobileInfoForKeyMap()");

        // Fields are joined with "&/". Width and height are fixed at 640 and 480, matching
        // sendResolution.
        String data = Build.VERSION.RELEASE + "&/" +
                Build.MANUFACTURER + "&/" +
                String.valueOf(640) + "&/" +
                String.valueOf(480);

        try {
            byte[] rcpMobileInformation;
            rcpMobileInformation = data.getBytes(ENCODING);

            // the payload ends with a two-byte null terminator
            byte[] data2 = new byte[rcpMobileInformation.length + 2];
            // New Java arrays are zero-filled, so after this copy the last two bytes stay 0 and
            // form the terminator.
            System.arraycopy(rcpMobileInformation, 0, data2, 0, rcpMobileInformation.length);

            Logger.info("rcpMobileInformation : " + data);
            sendPayload(231, -101, data2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendMultiMode() {
        sendCommand(240, 16);
    }

    public void sendActiveMode() {
        sendCommand(240, 17);
    }

    public void sendSingleMode() {
        sendCommand(240, 19);
    }

    public void sendLocationConsent(boolean agree) {
        Logger.debug("sendRecordGpsAgreed : " + agree);
        int subCmd = agree ? 10 : 11;
        sendCommand(240, subCmd);
    }

    private void handleVoiceChatMessage(Message msg) {
        switch (msg.getId()) {
            case 6:
                Logger.info("Viewer request the Voice Chat");
                handleVoiceChatRequest(msg.getPayload());
                break;
            case 9:
                Logger.info("Viewer finish the Voice Chat");
                finishVoiceChat();
                break;
            // Cancel is only logged here.
            case 12:
                Logger.info("Viewer cancel the Voice Chat");
                break;
            case 13:
                Logger.info("Viewer change a Voice Chat Audio Effect");
                handleVoiceEffectChange(msg.getPayload());
                break;
            default:
                handleUnhandled(msg);
                break;
        }
    }

    /**
     * Layout: three fixed 256-byte UTF-16LE fields (128 characters each) for caller, password and
     * server address, then port, media type and audio flags as ints. That is 780 bytes in all.
     * trim() strips the zero padding, because it removes every char up to U+0020.
     */
    private void handleVoiceChatRequest(byte[] buffer) {
        PacketBuffer packetBuffer = new PacketBuffer(buffer);
        try {
            String caller = new String(packetBuffer.readBytes(128 * 2), ENCODING)
                    .trim();
            String callerPw = new String(packetBuffer.readBytes(128 * 2), ENCODING)
                    .trim();
            String serverAddress = new String(packetBuffer.readBytes(128 * 2), ENCODING)
                    .trim();
            int serverPort = packetBuffer.readInt();
            int mediaType = packetBuffer.readInt();
            AudioFlags flags = new AudioFlags(packetBuffer.readInt());

            ConfigBuilder builder = new ConfigBuilder();
            builder.setAccount(new AccountConfig(caller, caller, callerPw));
            builder.setServer(new ServerAddress(serverAddress, serverPort));

            AudioConfigBuilder audioBuilder = new AudioConfigBuilder(mediaType);
            audioBuilder.setEchoCancel(flags.echoCancel);
            audioBuilder.setAutoGain(flags.autoGain);
            audioBuilder.setNoiseSuppress(flags.noiseSuppress);
            audioBuilder.setVad(flags.vad);
            audioBuilder.setSpeakerphone(flags.speakerphone);

            builder.setAudioConfig(audioBuilder.build());

            ConnectionInfo connectionInfo = builder.build();

            VoiceChatController.getInstance().connect(connectionInfo);
        } catch (UnsupportedEncodingException e) {
            Logger.warn("Failed to parse a voice chat request message" + e.getMessage());
        }
    }

    /**
     * The payload is a single int of audio flags, in the same form as the last field of a voice
     * chat request.
     */
    private void handleVoiceEffectChange(byte[] buffer) {
        PacketBuffer commandBuffer = new PacketBuffer(buffer);
        int data = commandBuffer.readInt();

        AudioFlags flags = new AudioFlags(data);
        VoiceChatController controller = VoiceChatController.getInstance();
        controller.configureAudio(flags.echoCancel,
                flags.autoGain,
                flags.noiseSuppress,
                flags.vad,
                flags.speakerphone);

    }

    private void finishVoiceChat() {
        VoiceChatController controller = VoiceChatController.getInstance();
        controller.disconnect();
    }

    private void notifyVoiceChatCancelled() {
        if (voiceHandler != null) {
            voiceHandler.close();
        }
    }

    private void handleChannelMessage(Message msg) {
        switch (msg.getId()) {
            case 4:
                Logger.info("receive a connect Channel message");
                connectToChannel(msg);
                break;
            case 8:
                Logger.info("receive a Close Channel message");
                handleCloseChannelMessage();
                break;
            default:
                handleUnhandled(msg);
                break;
        }
    }

    /**
     * Id 2 carries a StreamPacketB for onPacket. Id 3 carries a StreamPacketC for onError.
     */
    private void handleFrameMessage(Message msg) {
        switch (msg.getId()) {
            case 0:
                notifyStreamReleased();
                break;
            case 1:
                notifyStreamStopped();
                break;
            case 7:
                notifyStreamTerminated();
                break;
            case 2:
                notifyStreamPacketB(new DrawingInfo(msg.getPayload()));
                break;
            case 3:
                notifyStreamPacketC(new DrawingData(msg.getPayload()));
                break;
            default:
                handleUnhandled(msg);
                break;
        }
    }

    /**
     * Only id 0 is answered. Every sender that encodes text catches its own failure, so one failed
     * message does not stop the ones after it.
     */
    private void handleTerminalInfoRequest(Message msg) {
        if (msg.getId() != 0) {
            handleUnhandled(msg);
            return;
        }
        Logger.debug("received Terminal Info Req Message");
        sendTerminalInfo();
        sendResolution();
        sendBitrate(MediaEncoder.getDefaultBitrate());
        sendSpeakerphoneState();
        sendMobileInfo();
        sendMobileKeyMapInfo();
        sendNetworkInfo();
    }

    // 모바일 정보
    private void sendMobileInfo() {
        Logger.debug("writeMobileInfoMessage");
        String deviceManufacturer = "android".toLowerCase();
        String deviceName = Build.MODEL;
        // For example, "android&/" followed by the model name. It ends with two zero bytes, like
        // the key map info.
        String data = deviceManufacturer + "&/" + deviceName;

        try {
            byte[] rcpMobileInformation;
            rcpMobileInformation = data.getBytes(ENCODING);

            byte[] data2 = new byte[rcpMobileInformation.length + 2];
            System.arraycopy(rcpMobileInformation, 0, data2, 0, rcpMobileInformation.length);

            Logger.info("rcpMobileInformation : " + data);
            sendPayload(231, -96, data2);
        } catch (Exception e) {
            Logger.logWarning(e);
        }

    }

    private void sendResolution() {
        try {
            // No terminator here, unlike the mobile info payloads.
            byte[] data = "640;480".getBytes(ENCODING);
            sendPayload(240, 20, data);
        } catch (Exception e) {
            Logger.logWarning(e);
        }
    }

    /**
     * short 4, short 2 and int 1 fill the 8 bytes exactly (2 + 2 + 4).
     */
    private void sendTerminalInfo() {
        byte[] data = new byte[8];
        PacketBuffer dataBuffer = new PacketBuffer(data, 0, 8);
        dataBuffer.writeShort((short) 4);
        dataBuffer.writeShort((short) 2);
        dataBuffer.writeInt(1);

        sendPayload(239, 1, data);
    }

    private void handleCloseChannelMessage() {
        SocketManager.getInstance().stop();
    }

    private void connectToChannel(Message msg) {
        try {
            // the GUID starts at offset 5 and is followed by a two-byte terminator
            byte[] tempGUID = new byte[msg.getDataSize() - 7];

            System.arraycopy(msg.getPayload(), 5, tempGUID, 0, msg.getDataSize() - 7);

            // The channel type is a signed byte. Only 1 (media) and 16 (event) are connected.
            byte tempChannel = msg.getPayload()[0];

            String guid = new String(tempGUID, ENCODING);
            Logger.debugFormat("Channel: %s, GUID: %s  ", (int) tempChannel, guid);
            connectChannel(tempChannel, guid);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    private void connectChannel(int channelType, String guid) {
        Request connectionState = buildRelayInfo();
        if (connectionState == null) {
            Logger.warn("Cannot find a relay info");
            return;
        }

        SocketManager manager = SocketManager.getInstance();
        if (channelType == 1) {
            manager.getMediaChannel().connect(guid, connectionState);
        } else if (channelType == 16) {
            manager.getEventChannel().connect(guid, connectionState);
        } else {
            Logger.debug("Invalid Channel Number : " + channelType);
        }
    }

    private Request buildRelayInfo() {
        SocketManager manager = SocketManager.getInstance();
        Request connectionState = manager.getConnectionState();
        RequestBuilder builder = new RequestBuilder(connectionState);

        // Keep-alive is enabled if either this handler or the current connection state asks for
        // it. A set flag is never cleared here.
        builder.withKeepAlive(isKeepAliveEnabled() || connectionState.keepAlive);
        return builder.build();
    }

    public void sendSpeakerphoneAgreed(boolean agree) {
        int subCmd = agree ? 21 : 22;
        sendCommand(240, subCmd);
    }

    public void sendErrorMode() {
        sendCommand(240, 4);
    }

    /**
     * 배터리 Low 정보 전송
     */
    public void sendLowBatteryWarning() {
        Logger.debug("sendLowBatteryWarning");
        sendCommand(240, 34);
    }

    private void handleControlMessage(Message msg) {
        switch (msg.getId()) {
            case 0:
                notifyCaptureStopped();
                break;
            case 4:
                notifyCaptureStarted();
                break;
            case 5:
                notifyFrontCameraStopped();
                break;
            case 6:
                notifyFrontCameraStarted();
                break;
            case 7:
                notifyCameraStopped();
                break;
            case 8:
                notifyCameraStarted();
                break;
            case 9:
                // When AppState.S is set the session is terminated, otherwise it is only stopped.
                if (AppState.S) {
                    notifySessionTerminated();
                } else {
                    notifySessionStopped();
                }
                break;
            case 37:
                try {
                    // The payload is a decimal level followed by a two-byte terminator, which is
                    // excluded. For example, "3" plus the terminator is 4 bytes, and 2 are
                    // decoded. Text that is not a number, or a dataSize below 2, throws and is
                    // logged. An unknown level maps to null and is ignored.
                    String data = new String(msg.getPayload(), 0, msg.getDataSize() - 2, ENCODING);
                    Logger.info("received a Change Bitrate message :: " + data);

                    BitrateLevel level = BitrateLevel.fromLevel(Integer.valueOf(data));
                    if (level != null) {
                        MediaEncoder.Companion.getInstance().setBitrate(level);
                    }
                } catch (Exception e) {
                    Logger.logError(e);
                }
                break;
            case 38:
                notifyVoiceChatCancelled();
                break;
            case 39: {
                // Byte 0 holds the direction code and byte 4 the show flag (1 means show). The
                // payload must hold at least 5 bytes, and bytes 1 to 3 are not read.
                Direction direction = Direction.fromCode(msg.getPayload()[0]);
                boolean isShow = msg.getPayload()[4] == 1;
                if (direction != null) {
                    notifyToastResult(direction, isShow);
                }
                break;
            }
            case 41:
                // Ids 41 and 42 set speakerphone on and off. The reply reports the state that was
                // actually reached.
                applySpeakerphone(true);
                break;
            case 42:
                applySpeakerphone(false);
                break;
            case 43:
                notifyAudioEnabled();
                break;
            case 44:
                notifyAudioDisabled();
                break;
            default:
                handleUnhandled(msg);
                break;
        }
    }

    public void sendBackgroundAppChange() {
        Logger.debug("sendBackgroundAppChange");
        sendCommand(240, 28);
    }

    public void sendBackgroundHomeKey() {
        Logger.debug("sendBackgroundHomeKey");
        sendCommand(240, 29);
    }

    public void sendBackgroundPowerKey() {
        Logger.debug("sendBackgroundPowerKey");
        sendCommand(240, 27);
    }

    public void sendDisconnect() {
        sendCode(200, 8);
    }

    /**
     * 2G types map to 103 and LTE to 104. Everything else, including unknown types, maps to 101.
     * Wi-Fi is reported separately as 100.
     */
    private int mapNetworkType(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 103;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 104;
            default:
                return 101;
        }
    }

    public void sendFrontCameraConsent(boolean agree) {
        Logger.debug("sendOpenFrontCameraAgreed : " + agree);
        // Uses the same sub-commands 1 and 2 as sendCaptureAgreed, but under type 240.
        int subCmd = agree ? 1 : 2;
        sendCommand(240, subCmd);
    }

    private void handleMediaStopped() {
        if (mediaHandler != null) {
            mediaHandler.stop();
        }
    }

    private void handleMediaPausedResumed() {
        if (mediaHandler != null) {
            mediaHandler.pause();
        }
    }

    private void notifySessionStopped() {
        if (mediaHandler != null) {
            mediaHandler.resume();
        }
    }

    private void notifySessionTerminated() {
        if (mediaHandler != null) {
            mediaHandler.start();
        }
    }

    private void notifyStreamPacketC(DrawingData streamPacket) {
        if (frameHandler != null) {
            frameHandler.onError(streamPacket);
        }
    }

    private void notifyStreamPacketB(DrawingInfo streamPacket) {
        if (frameHandler != null) {
            frameHandler.onPacket(streamPacket);
        }
    }

    private void notifyStreamStopped() {
        if (frameHandler != null) {
            frameHandler.stop();
        }
    }

    private void notifyStreamTerminated() {
        if (frameHandler != null) {
            frameHandler.start();
        }
    }

    private void notifyStreamReleased() {
        if (frameHandler != null) {
            frameHandler.release();
        }
    }

    private void notifyAudioDisabled() {
        if (audioHandler != null) {
            audioHandler.onClose();
        }
    }

    private void notifyAudioEnabled() {
        if (audioHandler != null) {
            audioHandler.onOpen();
        }
    }

    private void notifyCameraStopped() {
        if (cameraHandler != null) {
            cameraHandler.stop();
        }
    }

    private void notifyCameraStarted() {
        if (cameraHandler != null) {
            cameraHandler.start();
        }
    }


    private void notifyCaptureStopped() {
        if (captureHandler != null) {
            captureHandler.pause();
        }
    }

    private void notifyCaptureStarted() {
        if (captureHandler != null) {
            captureHandler.resume();
        }
    }

    private void notifyFrontCameraStopped() {
        if (frontCameraHandler != null) {
            frontCameraHandler.onStop();
        }
    }

    private void notifyFrontCameraStarted() {
        if (frontCameraHandler != null) {
            frontCameraHandler.onStart();
        }
    }

    private void notifyToastResult(Direction gravity, boolean isShownToast) {
        if (toastHandler != null) {
            toastHandler.showToast(gravity, isShownToast);
        }
    }

    private void applySpeakerphone(boolean apply) {
        boolean isApply = SocketManager.getInstance().getCallbackList().setSpeakerphone(apply);
        Logger.debug("Set speakerphone mode[request = " + (apply ? "Enable" : "Disable") +
                ", result = " + (isApply ? "Enable" : "Disable") + "]");
        // Sends the result returned by setSpeakerphone, not the requested value, so the peer sees
        // the real state.
        sendSpeakerphoneAgreed(isApply);
    }

    public void sendDrawingClear() {
        sendCommand(204, 7);
    }

    public void setAutoFocusListener(ChannelCloseable voiceHandler) {
        this.voiceHandler = voiceHandler;
    }

    public void setFacingListener(ChannelPausable captureHandler) {
        this.captureHandler = captureHandler;
    }

    public void setCaptureModeListener(ChannelLifecycle cameraHandler) {
        this.cameraHandler = cameraHandler;
    }

    public void setCommandListener(ChannelController mediaHandler) {
        this.mediaHandler = mediaHandler;
    }

    public void setToastListener(ToastListener toastHandler) {
        this.toastHandler = toastHandler;
    }

    public void setDrawingHandler(ChannelEventListener frameHandler) {
        this.frameHandler = frameHandler;
    }

    public void setFlashListener(ChannelStateListener audioHandler) {
        this.audioHandler = audioHandler;
    }

    public void setPreviewListener(ChannelRunnable frontCameraHandler) {
        this.frontCameraHandler = frontCameraHandler;
    }

    private void handleChatMessage(Message msg) {
        switch (msg.getId()) {
            case 40:
                try {
                    String rcpMobileInformation = new String(msg.getPayload(), ENCODING);
                    // Viewer line breaks are normalised to "\n". The pattern has no regex
                    // metacharacters, so replaceAll matches it literally.
                    rcpMobileInformation = rcpMobileInformation.replaceAll("\r\n", "\n");
                    Logger.debug("receive a Chat Message [" + rcpMobileInformation + "]");
                    notifyChatMessage(rcpMobileInformation);
                } catch (UnsupportedEncodingException e) {
                    Logger.logError(e);
                }
                break;

            default:
                handleUnhandled(msg);
                break;
        }
    }

    private void notifyChatMessage(String message) {
        if (chatListener != null) {
            chatListener.showMessage(message);
        }
    }

    public void setMessageListener(MessageListener chatListener) {
        this.chatListener = chatListener;
    }
}
