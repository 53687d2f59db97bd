/*
 * Empty final class with no constants or members.
 */
package com.raltetix.rc.rcvp.core.net.voice;

public final class VoiceChatConstants {}
