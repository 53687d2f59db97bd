package model;

/**
 * States of one SIP call session kept by SipClient.
 */
public enum CallState {
    INVITING,
    INVITED,
    CONNECTED,
    DISCONNECTED
}
