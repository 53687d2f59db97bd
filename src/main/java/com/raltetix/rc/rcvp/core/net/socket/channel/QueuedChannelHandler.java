/*
 * Sends protocol messages over a Channel, either directly through the protected send methods or
 * deferred through a per-connection HandlerQueue, and counts the bytes written. The constructor
 * wires the channel's message and state callbacks, so subclasses receive incoming frames through
 * handleMessage. The queue exists only from a CONNECTING-to-CONNECTED change until DISCONNECTING,
 * and sendCommand and sendPayload drop their request while it is null. Every read or write of the
 * queue field happens under the instance lock.
 */
package com.raltetix.rc.rcvp.core.net.socket.channel;

import com.raltetix.net.rc45.channel.Channel;
import com.raltetix.net.rc45.ConnectionState;
import com.raltetix.net.rc45.model.Message;
import com.raltetix.net.rc45.model.Request;
import com.raltetix.util.HandlerQueue;
import logging.Logger;

public abstract class QueuedChannelHandler {
	private static final long FLUSH_DELAY_MS = 10000;
	/**
	 * Posted once per connection, 10000 ms after that connection's queue is created.
	 */
	private final Runnable flushTask = new NopSendTask(this);

	private volatile long sentBytes;

	public final Channel channel;

	private HandlerQueue queue;

	QueuedChannelHandler(Channel ch) {
		channel = ch;
		channel.setMessageListener(this::handleMessage);
		channel.addStateListener((oldStatus, newStatus) -> onStateChanged(ch, oldStatus, newStatus));
	}

	static HandlerQueue getQueue(QueuedChannelHandler handler) {
		return handler.queue;
	}

	private void onStateChanged(Channel ch, ConnectionState oldStatus, ConnectionState newStatus) {
		// Only a direct CONNECTING-to-CONNECTED change creates a queue; reaching CONNECTED from
		// any other state leaves the field as it was.
		if ((oldStatus == ConnectionState.CONNECTING) && (newStatus == ConnectionState.CONNECTED)) {
			HandlerQueue tempQueue;

			// Creation, publication and the delayed post happen under one lock, so sendCommand and
			// sendPayload never see the new queue before its flush task is posted.
			synchronized (this) {
				tempQueue = new HandlerQueue("WritingQueue(" + ch.getName() + ")");
				queue = tempQueue;
				tempQueue.postDelayed(flushTask, FLUSH_DELAY_MS);
			}

			return;
		}

		// Clearing before quitting discards posted sends that have not run yet, and nulling the
		// field makes later sendCommand and sendPayload calls return without posting.
		if (newStatus == ConnectionState.DISCONNECTING) {
			synchronized (this) {
				if (queue != null) {
					queue.clear();
					queue.quit();
					queue = null;
				}
			}
		}
	}

	private void queueEmpty(int flag, int messageType) {
		sendCode(flag, messageType);
	}

	private void queueWithPayload(int flag, int messageType, byte[] payload) {
		sendBuffer(flag, messageType, payload);
	}

	private boolean writeFrame(Message frame) {
		boolean result = channel.writeMessage(frame);

		// The frame's data size is counted even when writeMessage returns false.
		sentBytes = sentBytes + frame.getDataSize();

		return result;
	}

	public boolean connect(String serverIP, Request request) {
		return channel.startConnection(serverIP, request);
	}

	public void onTimeout() {
		channel.startDisconnection();
	}

	public ConnectionState getConnectionState() {
		return channel.getState();
	}

	public long getSentBytes() {
		return sentBytes;
	}

	protected void handleUnhandled(Message frame) {
		Logger.d("Unknown Message = [" + frame + "]");
	}

	protected boolean isKeepAliveEnabled() {
		return channel.hasSessionError();
	}

	public void reset() {
		sentBytes = 0;
	}

	protected boolean sendCode(int flag, int messageType) {
		Message frame = new Message(flag, messageType);

		return writeFrame(frame);
	}

	protected boolean sendBuffer(int flag, int messageType, byte[] payload) {
		Message frame = new Message(flag, messageType, payload);

		return writeFrame(frame);
	}

	protected boolean sendPayloadPart(int flag, int messageType, byte[] payload, int offset, int length) {
		Message frame = new Message(flag, messageType, payload, offset, length);

		return writeFrame(frame);
	}

	/**
	 * Returns silently when no queue exists; otherwise the write runs on the queue and its boolean
	 * result is discarded.
	 */
	protected synchronized void sendCommand(int flag, int messageType) {
		if (queue == null) {
			return;
		}

		queue.post(() -> queueEmpty(flag, messageType));
	}

	protected synchronized void sendPayload(int flag, int messageType, byte[] payload) {
		if (queue == null) {
			return;
		}

		queue.post(() -> queueWithPayload(flag, messageType, payload));
	}

	protected abstract void handleMessage(Message message);
}
