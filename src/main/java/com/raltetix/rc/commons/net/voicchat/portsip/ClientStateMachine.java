/*
 * Tracks the SIP client lifecycle and accepts a move only from a listed predecessor: DEFAULT →
 * IDLE → CONNECTING → CONNECTED → DISCONNECTING → IDLE, plus IDLE → DEFAULT and the exits
 * CONNECTING → IDLE or DISCONNECTING. Each toX method returns whether the move happened, and the
 * call tasks read getState to refuse work outside CONNECTED.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

import logging.Logger;
import client.ClientState;

class ClientStateMachine {
  private ClientState state = ClientState.DEFAULT;

  /**
   * Checks whether the current state is an allowed predecessor of the target. Moving to the state
   * already held is refused, so toIdle while IDLE returns false.
   */
  private boolean canTransition(ClientState clientState) {
    switch (clientState) {
      case DEFAULT:
        return state == ClientState.IDLE;
      case IDLE:
        return state == ClientState.DEFAULT
            || state == ClientState.CONNECTING
            || state == ClientState.DISCONNECTING;
      case CONNECTING:
        return state == ClientState.IDLE;
      case CONNECTED:
        return state == ClientState.CONNECTING;
      case DISCONNECTING:
        return state == ClientState.CONNECTING
            || state == ClientState.CONNECTED;
    }
    // Any constant without a case above can never be entered.
    return false;
  }

  private boolean changeState(ClientState clientState) {
    ClientState old = state;
    if (canTransition(clientState)) {
      state = clientState;
      Logger.debug("PortSIP Sate is changed :: " + old + " -> " + clientState);
      return true;
    }
    // A refused self-transition is logged apart from a refused real move, and both return false.
    if (old == clientState)
      Logger.debug("PortSIP Sate is already changed :: " + clientState);
    else
      Logger.debug("Failed to change PortSIP Sate :: "
          + old + " -> " + clientState + ", current = " + state);
    return false;
  }

  boolean toConnected() {
    return changeState(ClientState.CONNECTED);
  }

  boolean toConnecting() {
    return changeState(ClientState.CONNECTING);
  }

  boolean toDefault() {
    return changeState(ClientState.DEFAULT);
  }

  boolean toDisconnecting() {
    return changeState(ClientState.DISCONNECTING);
  }

  boolean toIdle() {
    return changeState(ClientState.IDLE);
  }

  ClientState getState() {
    return state;
  }
}
