/*
 * Stand-in for the PortSIP VoIP SDK's com.portsip.OnPortSIPEvent (a native vendor SDK that is not
 * available here): the SDK event callbacks, exactly as the app's DefaultSipEventListener overrides them.
 */
package com.portsip;

import java.util.Set;

public interface OnPortSIPEvent {
    void onWaitingVoiceMessage(String s, int i, int i1, int i2, int i3);

    void onWaitingFaxMessage(String s, int i, int i1, int i2, int i3);

    void onRecvDtmfTone(long sessionId, int tone);

    void onRecvOptions(String s);

    void onRecvInfo(String s);

    void onPresenceRecvSubscribe(long sessionId, String subscribeId, String fromDisplayName, String from);

    void onPresenceOnline(String s, String s1, String s2);

    void onPresenceOffline(String s, String s1);

    void onRecvMessage(long sessionId, String mimeType, String subMimeType, byte[] messageData, int messageDataLength);

    void onReceivedSignaling(long sessionId, String s);

    void onSendingSignaling(long sessionId, String s);

    void onRecvOutOfDialogMessage(String s, String s1, String s2, String s3, String mimeType, String subMimeType, byte[] messageData, int messageDataLength, String s4);

    void onSendMessageSuccess(long sessionId, long messageId, String from);

    void onSendMessageFailure(long sessionId, long messageId, String s1, int statusCode, String reason);

    void onSendOutOfDialogMessageSuccess(long sessionId, String fromDisplayName, String from, String toDisplayName, String to, String msg);

    void onSendOutOfDialogMessageFailure(long messageId, String fromDisplayName, String from, String toDisplayName, String to, String msg, int statusCode, String reason);

    void onRegisterSuccess(String s, int i, String s1);

    void onSubscriptionFailure(long sessionId, int statusCode);

    void onSubscriptionTerminated(long sessionId);

    void onRegisterFailure(String s, int i, String s1);

    void onPlayFileFinished(long sessionId, String s);

    void onStatistics(long sessionId, String s);

    void onAudioRawCallback(long sessionId, int i, byte[] bytes, int i1, int s1);

    void onVideoRawCallback(long sessionId, int i, int i1, int s1, byte[] bytes, int i2);

    void onRTPPacketCallback(long sessionId, int i, int i1, byte[] bytes, int i2);

    void onAudioFocusChange(int i);

    void onAudioDeviceChanged(PortSipEnumDefine.AudioDevice audioDevice, Set<PortSipEnumDefine.AudioDevice> set);

    void onACTVTransferSuccess(long sessionId);

    void onACTVTransferFailure(long sessionId, String s, int i);

    void onInviteConnected(long sessionId);

    void onInviteUpdated(long sessionId, String s, String s1, String s2, boolean b, boolean b1, boolean b2, String s3);

    void onInviteBeginingForward(String s);

    void onInviteAnswered(long l, String s, String s1, String s2, String s3, String s4, String s5, boolean b, boolean b1, String s6);

    void onRemoteHold(long l);

    void onRemoteUnHold(long l, String s, String s1, boolean b, boolean b1);

    void onInviteRinging(long l, String s, int i, String s1);

    void onInviteFailure(long l, String s, String s1, String s2, String s3, String s4, int i, String s5);

    void onReceivedRefer(long l, long l1, String s, String s1, String s2);

    void onDialogStateUpdated(String s, String s1, String s2, String s3);

    void onInviteTrying(long l);

    void onInviteSessionProgress(long l, String s, String s1, boolean b, boolean b1, boolean b2, String s2);

    void onInviteClosed(long l, String s);

    void onInviteIncoming(long l, String s, String s1, String s2, String s3, String s4, String s5, boolean b, boolean b1, String s6);

    void onRecvNotifyOfSubscription(long l, String s, byte[] bytes, int i);

    void onTransferTrying(long l);

    void onTransferRinging(long l);

    void onReferAccepted(long l);

    void onReferRejected(long l, String s, int i);
}
