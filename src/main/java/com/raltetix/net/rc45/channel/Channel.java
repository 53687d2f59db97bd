/*
 * Drives one numbered channel of the Rc45Client protocol through its lifecycle. startConnection
 * spawns a ConnectRunner that creates and configures the channel, polls until the session is up,
 * then reads messages and hands each to the MessageListener. startDisconnection spawns a
 * DisconnectingRunner that closes the channel, and release returns it to idle, optionally passing
 * collected logs on. The shared ChannelState gates each step, so each public entry point acts only
 * in the states its transition allows. Reads run on the connecting thread, while writes may come
 * from any thread and serialize on writeBuffers.
 */
package com.raltetix.net.rc45.channel;

import com.raltetix.net.rc45.ConnectionState;
import com.raltetix.net.rc45.ConnectionStateListener;
import com.raltetix.net.rc45.model.Message;
import com.raltetix.net.rc45.model.Request;
import com.raltetix.net.rc45.protocol.Rc45Client;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

import logging.Logger;

public class Channel {
	private final BufferPool readBuffers = new BufferPool();
	private final BufferPool writeBuffers = new BufferPool();
	/**
	 * Set only through the three-argument constructor; connectSession sends command 21 when this
	 * is true but the Request does not ask for encryption.
	 */
	private final boolean encrypted;
	private MessageListener messageListener;

	final ChannelState state;
	final Rc45Client protocol;
	final String name;
	final int channelId;
	private boolean logEnabled;
	private LogCollectionListener logListener;

	public Channel(int channelId, String channelName, boolean streamEncryption) {
		this.protocol = Rc45Client.getInstance();
		this.channelId = channelId;
		this.name = channelName;
		this.encrypted = streamEncryption;
		this.state = new ChannelState(channelName);
	}

	public Channel(int channelId, String channelName) {
		this(channelId, channelName, false);
	}

	final void startReconnectChecker() {
		new ReconnectChecker(this, "ReconnectChecker(" + name + ")").start();
	}

	/**
	 * Reads the payload length announced by the basic header into a pooled buffer of at least 17
	 * bytes (length 4 still obtains 17, length 300 obtains 300), then rewinds it so
	 * Message.readPayload starts at byte 0; a non-zero result becomes an Exception that ends
	 * runMessageLoop.
	 */
	private ByteBuffer readExtraMessage(int length) throws Exception {
		ByteBuffer buffer = null;
		final int minSize = 17;
		int size = minSize < length ? length : minSize;
		buffer = readBuffers.obtain(size);
		int result = protocol.sendCommand14(channelId, buffer, length);
		if (result != 0) {
			throw new Exception("Failed to read a extra message :: Error Code = " + result);
		}
		buffer.position(0);

		return buffer;
	}

	private void releaseChannel() {
		protocol.sendCommand1(channelId);
	}

	private void notifyListener(Message msg) {
		MessageListener listener = messageListener;
		if (listener != null) {
			listener.onMessage(msg);
		}
	}

	private void logError(Exception e) {
		Logger.error(e.getMessage());
	}

	/**
	 * Setup runs under the channel's own lock, which closeChannel also takes, so a disconnection
	 * waits until creation, options and the connect request are sent. The state is checked first
	 * because startDisconnection may already have left CONNECTING. Polling then runs without the
	 * lock every 100 ms and gives up as soon as the state leaves CONNECTING.
	 */
	final boolean connectSession(String session, Request options) {
		int result;
		synchronized (this) {
			if (!state.isConnecting()) {
				Logger.error(name + " state is changed :: state = " + state.getState());
				return false;
			}

			// Create the channel
			result = protocol.sendCommand2(channelId);
			if (result != 0) {
				Logger.warn(name + " is failed to create a channel");
				return false;
			} else {
				Logger.trace(name + " create a channel successful");
			}

			// set options for the socket
			if (options.keepAlive) {
				protocol.sendCommand20(channelId);
			}

			if (logEnabled) {
				result = Rc45Client.getInstance().sendCommand31(channelId);
				Logger.debug(name + " log collection is created >> " + result);
			}

			if (!options.useEncryption && encrypted) {
				protocol.sendCommand21(channelId);
			}

			// Connect
			result = protocol.sendConnectRequest(channelId, session, options);
			if (result != 0) {
				Logger.warn(name + " is failed to make a session");
				return false;
			}
		}
		while (state.isConnecting()) {
			int status = protocol.sendCommand18WithValue(channelId);
			// 40404: session is connected, 40403: session failed
			switch (status) {
				case 40404:
					Logger.info(name + " connect a session successful");
					return true;
				case 40403:
					Logger.warn(name + " is failed to connect a session");
					return false;
				default:
					try {
						Logger.debug(name + " is waiting for connecting session");
						Thread.sleep(100);
					} catch (InterruptedException e) {
						Logger.error(name + " is interrupted");
						return false;
					}
					break;
			}
		}
		Logger.warn(name + " cannot connect session :: state = " + state.getState());
		return false;
	}

	final void closeChannel() {
		synchronized (this) {
			protocol.sendCommand11(channelId);
		}

		Logger.info(name + " is disconnected");
	}

	/**
	 * Blocks the ConnectRunner thread, reading and dispatching messages while CONNECTED or
	 * RECONNECTING; the first read error ends the loop, and readBuffers is stopped afterwards.
	 */
	final void runMessageLoop() {
		Message msg;
		Logger.info("Message loop is started :: Channel = " + name);
		readBuffers.start();

		try {
			while (state.isConnected() || state.isReconnecting()) {
				msg = readMessage();
				notifyListener(msg);
			}
		} catch (Exception e) {
			logError(e);
		}

		Logger.info("Message loop is finished :: Channel = " + name);
		readBuffers.stop();
	}

	final void beginWriting() {
		synchronized (writeBuffers) {
			writeBuffers.start();
		}
	}

	private ByteBuffer readBasicMessage() throws Exception {
		ByteBuffer buffer = null;
		buffer = readBuffers.obtain(17);
		int result = protocol.sendCommand14(channelId, buffer, 5);
		if (result != 0) {
			throw new Exception("Failed to read a basic message :: Error Code = " + result);
		}
		buffer.position(0);

		return buffer;
	}

	/**
	 * Two reads per message: a fixed 5-byte header, from which Message learns whether a payload
	 * follows and how long it is, then the payload itself.
	 */
	private Message readMessage() throws Exception {
		Message message;
		ByteBuffer basicBuffer = readBasicMessage();
		message = new Message(basicBuffer);

		if (message.hasPayload()) {
			ByteBuffer payloadBuffer = readExtraMessage(message.getLength());
			message.readPayload(payloadBuffer);
		}
		return message;
	}

	private void endWriting() {
		synchronized (writeBuffers) {
			writeBuffers.stop();
		}
	}

	public ConnectionState getState() {
		return this.state.getState();
	}

	public boolean hasSessionError() {
		int result = protocol.sendCommand16(channelId);
		return result == 43001;
	}

	/**
	 * Allowed only from DISCONNECTED, since setIdle refuses any other state. A set log listener is
	 * called once either way: log is null when the reported size is 0 or less or decoding fails,
	 * otherwise it holds the first size bytes as UTF-8.
	 */
	public void release() {
		if (!state.setIdle()) {
			return;
		}
		// collect log if need
		if (logListener != null) {
			String log = null;
			Rc45Client client = Rc45Client.getInstance();
			int size = client.sendCommand29();
			if (size > 0) {
				ByteBuffer buffer = Rc45Client.getInstance().allocateBuffer(size + 5);
				client.sendCommand30(buffer, size);
				try {
					log = new String(buffer.array(), 0, size, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					Logger.warn("Failed to get log collection :: " + e.getMessage());
				}
			}
			logListener.onLogCollected(log, size);
		}
		releaseChannel();
		// endWriting takes the writeBuffers lock, so it waits for a write in progress before
		// stopping the pool.
		endWriting();
		Logger.info(name + " is released");
	}

	public void removeStateListener(ConnectionStateListener listener) {
		state.removeListener(listener);
	}

	public void setLogCollector(boolean enabled, LogCollectionListener log) {
		this.logEnabled = enabled;
		this.logListener = !enabled ? null : log;
	}

	public void setMessageListener(MessageListener messageListener) {
		this.messageListener = messageListener;
	}

	/**
	 * Sends the MessageBuffer's whole backing array with no channel argument; the channel id
	 * travels in the header that MessageBuffer writes. The state check and the send hold the
	 * writeBuffers lock, so a send never overlaps stopping the pool.
	 */
	public boolean writeBuffer(MessageBuffer buffer) {
		int result;
		synchronized (writeBuffers) {
			if (!state.isConnected() && !state.isReconnecting()) {
				Logger.error("Cannot write on " + name + " :: State = " + state.getState() + ", Buffer = " + buffer);
				return false;
			}
			result = protocol.sendBytes(buffer.getArray());
		}
		if (result != 0) {
			Logger.warn("Cannot write a message on " + name + " :: ErrorCode : " + result + ", Buffer = " + buffer);
			return false;
		}
		return true;
	}

	public boolean writeMessage(Message msg) {
		int result;
		synchronized (writeBuffers) {
			if (!state.isConnected() && !state.isReconnecting()) {
				Logger.error("Cannot write on " + name + " :: State = " + state.getState() + ", Message = " + msg);
				return false;
			}
			// Room for the message plus 9 bytes, e.g. a total size of 100 obtains a 109-byte
			// pooled buffer, passed with the message to command 12.
			int expectedSize = msg.getTotalSize() + 9;
			ByteBuffer buffer = writeBuffers.obtain(expectedSize);
			result = protocol.sendCommand12WithMessage(channelId, buffer, msg);
		}
		if (result != 0) {
			Logger.warn("Cannot write a message on " + name + " :: ErrorCode : " + result + ", Message = " + msg);
			return false;
		}
		return true;
	}

	public void addStateListener(ConnectionStateListener listener) {
		state.addListener(listener);
	}

	/**
	 * Succeeds only from IDLE; the work runs on a new ConnectRunner thread, so true means only
	 * that it started, and the outcome shows through state listeners.
	 */
	public boolean startConnection(String session, Request options) {
		if (!state.setConnecting()) {
			Logger.warn(name + " connection cannot be started :: state = " + state.getState());
			return false;
		}
		new ConnectRunner(this, name, session, options).start();
		return true;
	}

	public MessageBuffer newBuffer() {
		return new MessageBuffer(channelId);
	}

	public MessageBuffer newSizedBuffer(int payloadSize) {
		return new MessageBuffer(channelId, payloadSize);
	}

	public void startDisconnection() {
		// The pre-check keeps repeated calls quiet: ConnectRunner always calls this when it ends,
		// and ReconnectChecker may already have done so, leaving DISCONNECTING, where
		// setDisconnecting would log an error. setDisconnecting rechecks under its lock, so only
		// one caller spawns the runner.
		if (state.canStartDisconnecting() && state.setDisconnecting()) {
			Logger.info(name + " start disconnection");
			new DisconnectingRunner(this, "DisconnectingRunner(" + name + ")").start();
		}
	}

	public String getName() {
		return name;
	}

	public int getChannelId() {
		return channelId;
	}
}
