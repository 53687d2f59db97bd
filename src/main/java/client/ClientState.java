package client;

/**
 * States of the SIP voice client (PortSipManager), moved by its ClientStateMachine.
 */
public enum ClientState {
    DEFAULT,
    IDLE,
    CONNECTING,
    CONNECTED,
    DISCONNECTING
}
