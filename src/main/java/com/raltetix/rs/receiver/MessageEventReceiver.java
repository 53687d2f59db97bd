/*
 * Receives WAP push broadcasts and its own delayed read broadcasts, finds the text of the newest
 * MMS, and extracts from it a ten-character code in parentheses and a six-digit access code. A WAP
 * push does not read the message directly. It schedules an alarm broadcast one second later, and
 * each read that finds no text schedules another one; the attempt count travels in an intent extra
 * and is capped at 30. Launching IntroActivity and aborting the broadcast both depend on
 * shouldHandleMessage.
 */
package com.raltetix.rs.receiver;

import logging.Logger;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageEventReceiver extends BroadcastReceiver {
	private static final String TAG = "MessageEventReceiver";
	private static final String ACTION_WAP_PUSH_RECEIVED = "android.provider.Telephony.WAP_PUSH_RECEIVED";
	private static final String ACTION_MMS_READ = "com.raltetix.rtc.rsup.ACTION_MMS_READ";
	private static final String EXTRA_MMS_READ_COUNT = "EXTRA_MMS_READ_COUNT";
    private static final int READ_DELAY_MS = 1000;

    // Message-triggered launch is disabled: no message is ever accepted.
    private boolean shouldHandleMessage(Context context, String hashCode) {
        return false;
    }

    /**
     * Scans every row of the MMS part table and keeps the last text/plain part whose mid equals
     * the given id. The text comes from the inline text column when the part has no _data file,
     * and from the part's stream otherwise. Returns null when no part matches; an exception is
     * logged and whatever was found so far is returned.
     */
    private String findMmsText(String mmsID, Context context) {
        Uri partURI = Uri.parse("content://mms/part");
        ContentResolver contentResolver = context.getContentResolver();

        String result = null;
        Cursor cursor = contentResolver.query(partURI,
                new String[] {
                        "mid", "_id", "ct", "_data", "text"
                },
                null, null, null);
        try {
            // This early return still runs the finally block, so the cursor is closed.
            if (cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String mid = cursor.getString(cursor.getColumnIndex("mid"));
                if (mmsID.equals(mid)) {
                    String partID = cursor.getString(cursor.getColumnIndex("_id"));
                    String contentType = cursor.getString(cursor.getColumnIndex("ct"));

                    if ("text/plain".equals(contentType)) {
                        String data = cursor.getString(cursor.getColumnIndex("_data"));
                        result = TextUtils.isEmpty(data) ?
                                cursor.getString(cursor.getColumnIndex("text")) :
                                readMmsPartText(partID, context);
                    }
                }
                cursor.moveToNext();
            }
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Reads the part as UTF-8 lines and joins them without separators, stopping at end of stream
     * or at the first empty line, so "ab\n\ncd" yields "ab". A null stream yields "", and on an
     * IOException the text read so far is returned.
     */
    private String readMmsPartText(String partID, Context context) {
        Uri partURI = Uri.parse("content://mms/part/" + partID);
        InputStream is = null;
        StringBuilder sb = new StringBuilder();
        try {
            is = context.getContentResolver().openInputStream(partURI);
            if (is != null) {
                InputStreamReader isr = new InputStreamReader(is, "UTF-8");
                BufferedReader reader = new BufferedReader(isr);
                String temp = reader.readLine();
                while (!TextUtils.isEmpty(temp)) {
                    sb.append(temp);
                    temp = reader.readLine();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {}
            }
        }
        return sb.toString();

    }

	/**
	 * The sort order "_id desc limit 1" fetches only the MMS row with the highest _id. Non-empty
	 * text goes to handleMessage; otherwise another read is scheduled with the next count. Traced:
	 * a push schedules count 1, each empty read adds one, and the broadcast carrying 30 stops
	 * here, so at most 29 parses run per push.
	 */
	private void parseLatestMms(Context context, int readCount) {
        Logger.debug(String.format("procParseMMS() : %d", readCount));
        final int MAX_MMS_PARSE_COUNT = 30;
        if (readCount >= MAX_MMS_PARSE_COUNT) {
            Logger.debug("procParseMMS() is stopped.");
            return;
        }

		ContentResolver contentResolver = context.getContentResolver();
		Uri mmsContent = Uri.parse("content://mms");
		String columnID = "_id";
		String[] projection = new String[] {columnID};
		String sortOrder = String.format("%s desc limit 1", columnID);
		String msgID;
		String msgBody;
        Cursor cursor = contentResolver.query(mmsContent, projection, null, null, sortOrder);
		try {
			Logger.debug("cursor count : " + cursor.getCount());

			if (cursor.getCount() != 0) {
				cursor.moveToFirst();
				msgID = cursor.getString(cursor.getColumnIndex("_id"));
				msgBody = findMmsText(msgID, context);

				if (msgBody != null && !msgBody.equals("")) {
					Logger.debug("Received message is not empty.");
					handleMessage(msgBody, context);
				} else {
                    // The message text may not be stored yet; try again later.
                    Logger.debug("Received message is empty.");
                    scheduleMmsRead(context, readCount);
                }
			}
		} catch (Exception e) {
			Logger.exception(e);
		} finally {
			cursor.close();
		}
	}

	/**
	 * The pre-increment makes the broadcast carry readCount + 1. With request code 0 and
	 * FLAG_UPDATE_CURRENT the same PendingIntent is reused, so a new alarm replaces a pending one
	 * instead of adding a second. From M onward FLAG_IMMUTABLE is added. The alarm fires at
	 * wall-clock now plus 1000 ms and may wake the device.
	 */
	private void scheduleMmsRead(Context context, int readCount) {
        Logger.debug("procReadMMS()");
        Intent intent = new Intent(ACTION_MMS_READ);
        intent.putExtra(EXTRA_MMS_READ_COUNT, ++readCount);

        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE :
                PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flag);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + READ_DELAY_MS, pendingIntent);
    }

	/**
	 * Joins the bodies of all PDUs in bundle order into one string, skipping PDUs that don't parse
	 * or have no body, then passes the whole text to handleMessage; a missing bundle is only
	 * logged.
	 */
	private void parseSmsPdus(Context context, Intent intent) {
        final String extraSMSPDU = "pdus";
		Bundle bundle = intent.getExtras();

		if (bundle != null) {
			Object[] pdusObj = (Object[])bundle.get(extraSMSPDU);
			int smsCount = pdusObj.length;
			SmsMessage[] message = new SmsMessage[smsCount];
			String messageText = "";

			for (int i = 0; i < smsCount; i++) {
			    message[i] = SmsMessage.createFromPdu((byte[])pdusObj[i]);
			    if (message[i] != null && message[i].getMessageBody() != null) {
			        messageText += (message[i].getMessageBody().toString());
			    }
			}
            handleMessage(messageText, context);
		} else {
			Logger.debug("bundle is null.");
		}
	}

	/**
	 * Null or empty text is ignored. Both codes are extracted and logged before the check, and
	 * either may be null.
	 */
	private void handleMessage(String msgBody,Context context) {
	    if (msgBody == null || msgBody.isEmpty()) {
	        return;
        }

		Logger.debug("message:" + msgBody);
		String hashCode = extractHashCode(msgBody);
		Logger.debug("hashCode:" + hashCode);
		String accessCode = extractAccessCode(msgBody);
		Logger.debug("accessCode:" + accessCode);

		if (shouldHandleMessage(context, hashCode)) {
            launchIntroActivity(context, accessCode);
            abortBroadcast();
		}
	}

	/**
	 * Finds the first "?a=" or "&a=" followed by six digits and returns those digits, so
	 * "x?a=123456" gives "123456". Only the first six digits are kept, so "&a=1234567" gives
	 * "123456"; null means no match.
	 */
	public String extractAccessCode(String msg) {
		Pattern pattern = Pattern.compile("[\\?&]a=\\d{6}");
		Matcher matcher = pattern.matcher(msg);

		if (matcher.find()) {
			String accessCode = matcher.group(0);
			pattern = Pattern.compile("\\d{6}");
			matcher = pattern.matcher(accessCode);
			if (matcher.find()) {
				accessCode = matcher.group(0);
				return accessCode;
			}
		}
		return null;
	}

	/**
	 * Finds the first run of exactly ten letters or digits inside parentheses and returns it
	 * without them, so "(AbC1234567)" gives "AbC1234567". Eleven characters inside the parentheses
	 * do not match, and null means no match.
	 */
	public String extractHashCode(String msg) {
		Pattern pattern = Pattern.compile("\\([a-zA-Z0-9]{10}\\)");
		Matcher matcher = pattern.matcher(msg);

		if (matcher.find()) {
			String hashCode = matcher.group(0);
			pattern = Pattern.compile("[a-zA-Z0-9]{10}");
			matcher = pattern.matcher(hashCode);
			if (matcher.find()) {
				hashCode = matcher.group(0);
				return hashCode;
			}
		}
		return null;
	}

	/**
	 * Targets IntroActivity by class name in this package, passing the access code as "conncode"
	 * and Update as true. FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context has no
	 * activity task. A failed launch is logged, not thrown.
	 */
	public void launchIntroActivity(Context context,String accessCode) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setAction(Intent.ACTION_MAIN);
		intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_FORWARD_RESULT
                        | Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		intent.setComponent(
                new ComponentName(
                        context.getPackageName(),
                        "com.raltetix.rs.activity.edit.IntroActivity"));
		intent.putExtra("conncode", accessCode);
		intent.putExtra("Update", true);

		try {
			context.startActivity(intent);
		} catch (Exception e) {
			Logger.exception(e);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
            Logger.info(intent.getAction());
            // A WAP push carries no count extra, so the count starts at 0 and the first scheduled
            // read carries 1.
            int readCount = intent.getIntExtra(EXTRA_MMS_READ_COUNT, 0);
			// Other actions are ignored. Any exception, including one from a null action, is
			// swallowed, so the receiver always returns normally.
			if (intent.getAction().equals(ACTION_WAP_PUSH_RECEIVED)) {
				Logger.info("MMS_RECEIVED");
                scheduleMmsRead(context, readCount);
			} else if (intent.getAction().equals(ACTION_MMS_READ)) {
                Logger.info("MMS_READ");
                parseLatestMms(context, readCount);
            }
		} catch (Exception e) {}
	}
}
