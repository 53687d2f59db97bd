/*
 * Runs a voice call session on the PortSIP SDK held by the P2pApplication. That application also
 * holds the line table and the initialized state, and it receives a back-reference to this object.
 * setUserInfo configures the account, log path, codec and audio effects. online registers with the
 * server, answer and dial act on the current line, offline ends calls and unregisters, and
 * create/destroy bracket the SDK's call manager. Registration is asynchronous: a worker thread
 * starts it, onRegister marks the callback as arrived, and online polls that flag.
 */
package com.raltetix.commons.voicechat;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.portsip.PortSipSdk;
import com.raltetix.commons.crypto.RsAndroidCrypto128;
import com.raltetix.commons.voicechat.util.Network;

import java.util.Random;

public class PortSIPVoiceChat  {


	final String TAG = "VoiceChat";
	Context context = null;
	/**
	 * Session of the call taken by answer; getAudioPacketLength reads it.
	 */
	private long sessionId;
	/**
	 * Cleared before each registration attempt in online and set by onRegister; online's wait loop
	 * polls it while another thread does the registering.
	 */
	private boolean isRegisterChecked;
	PortSipSdk mSipSdk;
	String sipAddress;
	P2pApplication myApplication;
	VoiceChatInfo voiceChatInfo;
	
	/**
	 * Set by setUserInfo to the external storage root plus '/', and passed to the SDK by
	 * initialize, so it is still null if initialize runs first.
	 */
	String LogPath = null;
	/**
	 * Encrypted license key, decrypted in the constructor
	 */
	String licenseKey = "cLTvWO8mAzZQMdRbnRxD0vKX1AkpE9BuGdvKTALiJlE/WTetKX9zNaCyPBnNkyobxjk3J1tONqxsikygnFODg6T1rRRPK5las/j5PqBAFtYboOhnun3n0kEilUNyywG1c5t8SZYPYqxV82YQ7uAvNKLLj3gwOQyIdDW81qSJSaFtW2LcdMMNm2wZlFHTOKefN4reLFfaUVLJ0dy7gYX1b1jY+Y+xgBTQTeyx8ZVd3QCNmXEIfqG0RY+vuJGWTq+e";
	
	/**
	 * Default constructor if there was nothing to handle information
	 * 
	 * @param context for getApplicationContext
	 */
	public PortSIPVoiceChat(Context context) 
	{
		this.context = context;
		// The application context must be a P2pApplication, or this cast throws
		// ClassCastException.
		myApplication = (P2pApplication) this.context.getApplicationContext();
		myApplication.setVoiceInstance(this);
		
		try {
			// If decryption throws, the assignment is skipped and the field keeps its original
			// string.
			licenseKey = RsAndroidCrypto128.decrypt(licenseKey);
		} catch (Exception e) {
			Logger.e(TAG, Log.getStackTraceString(e));
		}
		
		this.mSipSdk = this.myApplication.getPortSIPSDK();
	}
	/**
	 * Parameterized constructor
	 * @param context
	 * @param info voice chat settings, or null to use the test settings
	 */
	public PortSIPVoiceChat(Context context, VoiceChatInfo info) 
	{
		this(context);
		if(info != null)
		{
			this.setVoiceChatInfo(info);
			// Either branch leaves sipAddress empty or null, and dial rejects both as an empty
			// number.
			sipAddress = "";
		}
		else
		{
			this.setVoiceChatInfo(VoiceChatInfo.getTestVoiceChatInfo());
		}
	}
	
	/**
	 * info must be non-null, or the first getter call throws. The settings are echoed at error
	 * level with the password masked.
	 */
	public void setVoiceChatInfo(VoiceChatInfo info)
	{
		this.voiceChatInfo = info;

		Logger.e(TAG, "userName    : " +info.getCustomerId());
		Logger.e(TAG, "password    : ********");
		Logger.e(TAG, "SIPServer   : " +info.getServerIp());
		Logger.e(TAG, "SIPPort     : " +info.getServerPort());
		Logger.e(TAG, "audioCodec  : " +info.getAudioCodec());
		Logger.e(TAG, "audioEffect  : " +info.getAudioEffect());
		Logger.e(TAG, "transtype   : " +info.getTransportType());
		Logger.e(TAG, "isAECEnable : " +info.isAECEnable());
		Logger.e(TAG, "isAGCEnable : " +info.isAGCEnable());
		Logger.e(TAG, "isANSEnable : " +info.isANSEnable());
		Logger.e(TAG, "isCNGEnable : " +info.isCNGEnable());
		Logger.e(TAG, "isVADEnable : " +info.isVADEnable());
	}
	
	public void create()
	{
		Logger.i(TAG, "CreateCallManager try");
		this.mSipSdk.CreateCallManager(this.context);
		Logger.i(TAG, "CreateCallManager success");
	}
	
	/**
	 * The return code is only logged, so callers can't tell failure from success.
	 */
	public void initialize()
	{
		int ret = 0;
		ret = this.mSipSdk.initialize(
				0,
				-1,
				LogPath,
				8,
				"PortSIP VoIP SDK for Android",
				0,
				0);
		if (ret != 0) {
			Logger.e(TAG, "init Sdk Failed : " + ret );
			return;
		}
		Logger.i(TAG, "sdk initialize success");
	}

	public void destroy()
	{
		Logger.i(TAG, "DeleteCallManager try");
		this.mSipSdk.DeleteCallManager();
		Logger.i(TAG, "DeleteCallManager end");
	}

	public boolean online()
	{
		Logger.i(TAG, "online");
		// Makes two registration attempts. Each waits up to 80 × 100 ms = 8 s, ending early once
		// onRegister sets the flag.
		for(int i=0;i<2;i++)
		{
			this.isRegisterChecked = false;
			this.registerServer();
			for(int k=0;k<80 && !this.isRegisterChecked;k++)
			{
				try 
				{
					Thread.sleep(100L);
				} 
				catch (InterruptedException e) 
				{
					Logger.e(TAG, Log.getStackTraceString(e));
				}
			}
			// Success is judged by the application's initialized state, not by the flag. A
			// callback that arrives without setting that state still counts as a failure.
			if(this.myApplication.isInitialized())
			{
				Logger.i(TAG, "register server success");
				return true;
			}
			else
			{
				Logger.e(TAG, "register server failed");
				// offline also rejects or hangs up calls, resets the lines, clears the initialized
				// state and unregisters before the next attempt.
				this.offline();
				// Retry with the other transport type
				if (this.voiceChatInfo.getTransportType() == 0) 
				{
					this.voiceChatInfo.setTransportType(2);
				} 
				else 
				{
					this.voiceChatInfo.setTransportType(0);
				}
			}
		}
		return false;
	}
	
	private void registerServer() 
	{
		// The SDK call runs on its own thread so that online can keep polling; the result code is
		// only logged.
		new Thread() 
		{
			@Override
			public void run() 
			{
				int ret = 0;
				if(ret == 0)
				{
					Logger.i(TAG, "registerServer try");
					ret = PortSIPVoiceChat.this.mSipSdk.registerServer(120, 3);
					Logger.i(TAG, "registerServer : "+ret);
					Logger.i(TAG, "registerServer callback wait");
				}
				else{
					Logger.e(TAG, "register server failed");
					PortSIPVoiceChat.this.isRegisterChecked = true;
				}
			}
		}.start();
	}
		
	void onRegister() 
	{
		isRegisterChecked = true;
	}

	public int setUserInfo()
	{
		Logger.i(TAG, "setUserInfo");
		// Stays -1 when the customer id, password, server IP or a positive server port is missing,
		// in which case nothing is sent to the SDK.
		int ret = -1;
		int istunport = 5060;
		int isipsrvport = 5060;
		String strlocalIP = "";
		int localPort = 0;
		Random random;
	    random = new Random();  

	    Environment.getExternalStorageDirectory();
	    // The log path is computed here, so initialize only gets a non-null path if this method
	    // ran first.
	    LogPath = Environment.getExternalStorageDirectory().getAbsolutePath()+ '/';
	    
	    Logger.i(TAG, "LogPath : "+LogPath);
	    
	    Network network = new Network(this.context);
	    strlocalIP = network.getLocalIP(false);
	    
	    
	    // Random local SIP port in 5060..9999, because nextInt(4940) yields 0..4939.
	    localPort = 5060 + random.nextInt(4940);
	    
		String authName = "";
		String displayname = "";
		String userDomain = "";
		String Stunsrv = "";
		String Stunport = "";
		
		// Stunport is empty, so istunport keeps 5060; displayname is empty too, so it falls back
		// to the customer id.
		if(Stunport != null && Stunport.length()>0){
			istunport = Integer.valueOf(Stunport);
		}
		// A non-positive server port keeps the 5060 default, but the check below then skips
		// setUser altogether.
		if(this.voiceChatInfo.getServerPort() >0){
			isipsrvport = this.voiceChatInfo.getServerPort();
		}
		if(displayname == null || displayname.length() <= 0)
		{
			displayname = this.voiceChatInfo.getCustomerId();
		}
		if ((this.voiceChatInfo.getCustomerId() != null &&
			 this.voiceChatInfo.getCustomerId().length() > 0) &&
			(this.voiceChatInfo.getCustomerPwd() != null &&
			 this.voiceChatInfo.getCustomerPwd().length() > 0) &&
			this.voiceChatInfo.getServerPort() > 0 &&
			(this.voiceChatInfo.getServerIp() != null &&
			 this.voiceChatInfo.getServerIp().length() > 0))
		{
			/* Chekc the license key */
			this.setPortSipLisenceKey(this.licenseKey);
			
			/* Set user */
			Logger.i(TAG, "sdk setUser try");
			Logger.i(TAG, "sdk setUser try - customerId : " + 		this.voiceChatInfo.getCustomerId());
			Logger.i(TAG, "sdk setUser try - displayname : " + 		displayname);
			Logger.i(TAG, "sdk setUser try - authName : " + 		this.voiceChatInfo.getCustomerId());
			Logger.i(TAG, "sdk setUser try - customerPwd : ********");
			Logger.i(TAG, "sdk setUser try - localIP : " + 			strlocalIP);
			Logger.i(TAG, "sdk setUser try - localPort : " + 		localPort);
			Logger.i(TAG, "sdk setUser try - userDomain : " + 		userDomain);
			Logger.i(TAG, "sdk setUser try - serverIP : " + 		this.voiceChatInfo.getServerIp());
			Logger.i(TAG, "sdk setUser try - isipsrvport : " + 		isipsrvport);
			Logger.i(TAG, "sdk setUser try - Stunsrv : " + 			Stunsrv);
			Logger.i(TAG, "sdk setUser try - istunport : " + 		istunport);
			// The result decides whether the codec and effects are applied; any non-zero code is
			// returned unchanged.
			ret = this.mSipSdk.setUser(
					this.voiceChatInfo.getCustomerId(),	// user name
					displayname,					// display name
					authName,						// authentication name
					this.voiceChatInfo.getCustomerPwd(),	// password
					strlocalIP,						// local IP address
					localPort,						// local SIP port
					userDomain,						// user domain
					this.voiceChatInfo.getServerIp(),		// SIP server IP address
					isipsrvport,					// SIP server port
					Stunsrv,						// STUN server IP address
					istunport,						// STUN server port
					null,
					5060);
			
			Logger.i(TAG, "sdk setUser success");
			if (ret != 0)
			{
				Logger.e(TAG, "setUser resource failed : " + ret);
			}
			else
			{
				ret = 0;
			}
			
			if (ret == 0) {
				setAVArguments();
			}
		}
		
		return ret;
	}
	
	private boolean setPortSipLisenceKey(String lisence) {
		
		// Two specific codes map to false and every other result to true.
		int nSetKeyRet = this.mSipSdk.setLicenseKey(lisence);
		if (nSetKeyRet == -60087) {
			return false;
		} else if (nSetKeyRet == -60086) {
			return false;
		}
		
		return true;
	}

	/**
	 * Replaces the codec list with the single configured codec, then applies the effect mask and
	 * disables forwarding.
	 */
	private void setAVArguments() 
	{
		Logger.i(TAG, "setAVArguments");
		this.mSipSdk.clearAudioCodec();
		this.mSipSdk.addAudioCodec(this.voiceChatInfo.getAudioCodec());
		this.setAudioEffect(this.voiceChatInfo.getAudioEffect());
		this.setForward(false, true);
		
		// We start with the loudspeaker
		this.mSipSdk.setLoudspeakerStatus(true);
	}
	
	/**
	 * audioEffect is a bitmask: 1 AEC, 2 AGC, 4 ANS, 8 CNG, 0x10 VAD. For 0x15 (16+4+1), VAD, ANS
	 * and AEC turn on while AGC and CNG stay off. AEC, ANS and AGC take 1/0, while VAD and CNG
	 * take a boolean.
	 */
	public void setAudioEffect(int audioEffect)
	{
		Logger.i(TAG,"*********************");
		Logger.i(TAG," VAD : "+((audioEffect&0x10)>0));
		Logger.i(TAG," AEC : "+((audioEffect&1)>0));
		Logger.i(TAG," ANS : "+((audioEffect&4)>0));
		Logger.i(TAG," AGC : "+((audioEffect&2)>0));
		Logger.i(TAG," CNG : "+((audioEffect&8)>0));
		Logger.i(TAG,"********************");
		this.mSipSdk.enableVAD((audioEffect&0x10)>0);
		this.mSipSdk.enableAEC((audioEffect&1)>0?1:0);
		this.mSipSdk.enableANS((audioEffect&4)>0?1:0);
		this.mSipSdk.enableAGC((audioEffect&2)>0?1:0);
		this.mSipSdk.enableCNG((audioEffect&8)>0);
	}
	
	/**
	 * Returns -60003 unless enableCallForward runs, and disabling returns that value as well.
	 * forwardTo is fixed to an empty string, so the enabled path also ends in disableCallForward.
	 */
	private int setForward(boolean forwardcallEnable, boolean forwardcallWhenbusyEnable) 
	{
		int ret = -60003;
		
		boolean forwardopen = forwardcallEnable;
		if (!forwardopen)
		{
			mSipSdk.disableCallForward();
		}
		else
		{
			String forwardTo = "";
			
			boolean forwardonbusy = forwardcallWhenbusyEnable;
			// The target must look like sip:user@host, with an optional leading + and an optional
			// 2–5 digit port.
			if(forwardTo.length()>0 && 
					forwardTo.matches("^(sip:)(\\+)?[a-z0-9]+([_\\.-][a-z0-9]+)*@([a-z0-9]+([\\.-][a-z0-9]+)*)+(:[0-9]{2,5})?$"))
			{
				if(forwardonbusy){
					ret = mSipSdk.enableCallForward(true, forwardTo);
				}
				else{
					ret = mSipSdk.enableCallForward(false, forwardTo);
				}
			}
			else
			{
				mSipSdk.disableCallForward();
			}
		}
		
		return ret;
	}

	public void offline() 
	{
		Logger.i(TAG, "offline");
		Line[] mLines = this.myApplication.getLines();
		// Walks exactly eight lines, so getLines must return at least eight entries. Ringing calls
		// are rejected with SIP 486 Busy Here, established calls are hung up, and every line is
		// reset either way.
		for (int i = 0; i < 8; i++) 
		{
			if (mLines[i].getRecvCallState()) 
			{
				Logger.i(TAG, "rejectCall try");
				this.mSipSdk.rejectCall(mLines[i].getSessionId(), 486);
				Logger.i(TAG, "rejectCall end");
			}
			else if(mLines[i].getSessionState()) 
			{
				Logger.i(TAG, "hangUp try");
				this.mSipSdk.hangUp(mLines[i].getSessionId());
				Logger.i(TAG, "hangUp end");
			}
			mLines[i].reset();
		}
		// Cleared before unregistering, so online's check sees the client as not registered.
		this.myApplication.setInitilState(false);
		Logger.i(TAG, "unRegisterServer try");
		mSipSdk.unRegisterServer();
		Logger.i(TAG, "unRegisterServer end");
	}

	Line lines[] = null;

	/**
	 * Line index used by answer and dial; nothing in this class changes it from 0.
	 */
	int _CurrentlyLine = 0;
	
	void answer()
	{
		this.lines = this.myApplication.getLines();
		Logger.i(TAG, "answer");
		if (!this.myApplication.isInitialized()) 
		{
			Logger.e(TAG, "Not register, please regist at first.");
		}
		else {
			Logger.i(TAG, "Initialized");
			Line currentline = this.myApplication.findSessionByIndex(_CurrentlyLine);
			if (!currentline.getRecvCallState())
			{
				// There's no incoming call on this line.
				Logger.e(TAG, "No incoming call on current line, please switch a line.");
			}
			else
			{
				Logger.i(TAG, "RecvCallState");
				// The line is marked as in session before answerCall. If answering fails, reset()
				// clears it again.
				currentline.setRecvCallState(false);
				currentline.setSessionState(true);
				sessionId = currentline.getSessionId();
				Logger.i(TAG, "answerCall start : "+sessionId);
				int rt = mSipSdk.answerCall(currentline.getSessionId(), false);
				Logger.i(TAG, "answerCall end : "+rt);
				if (rt == 0) 
				{
					Logger.i(TAG, lines[_CurrentlyLine].getLineName() + ": Call established");
					this.myApplication.setCurrentLine(currentline);
				}
				else
				{
					currentline.reset();
					Logger.e(TAG, lines[_CurrentlyLine].getLineName() + ": failed to answer call !");
				}
			}
		}
	}
	
	private void dial()
	{
		lines = this.myApplication.getLines();
		Logger.i(TAG, "dial");
		if (!myApplication.isInitialized()) 
		{
			Logger.e(TAG, "Not register, please regist at first.");
		} 
		else 
		{
			Logger.i(TAG, "Initialized");
			String callTo = this.sipAddress;
			if (callTo == null || callTo.length() <= 0) 
			{
				// The input is empty.
				Logger.e(TAG, "The phone number is empty.");
			} 
			else 
			{
				// The line counts as busy if a call is established or ringing on it.
				Session currentline = this.myApplication.findSessionByIndex(_CurrentlyLine);

				if (currentline.getSessionState() || currentline.getRecvCallState()) 
				{
					// Current line is busy now, so the call can't be made, the
					// call must be hang up before, or switch other line;
					Logger.e(TAG, "Current line is busy now, please switch a line.");
				} 
				else 
				{// idle

					Logger.i(TAG, "line state is ok");
					// This local hides the sessionId field. A dialed call's id is stored only on
					// the line, not in the field that getAudioPacketLength reads.
					long sessionId;
					// Dialing needs at least one codec, and setAVArguments adds it.
					if(this.mSipSdk.isAudioCodecEmpty())
					{
						// audio codec is empty ,you will must add audio codec
						// by
						// addAudioCodec()
						Logger.e(TAG, "Audio Codec Empty,add audio codec at first");
						return;
					}
					Logger.i(TAG, "call try");
					sessionId = this.mSipSdk.call(callTo, true, false);// create
																// call and
																// send invite
																// message
					if (sessionId <= 0) 
					{
						Logger.e(TAG, "Call failure");
					} 
					else 
					{
						Logger.i(TAG, "call end");
						// update call state
						currentline.setSessionId(sessionId);
						currentline.setSessionState(true);
						this.myApplication.setCurrentLine(lines[_CurrentlyLine]);
						Logger.i(TAG, lines[_CurrentlyLine].getLineName() + ": Calling...");
						Logger.i(TAG, "dial end");
					}
				}
			}
		}
	}
	
	/**
	 * get the length of audio packet chunk to send to client
	 * @param value[out] in reference of a array of int
	 * @return -1 if the SDK is not available, otherwise the result of getAudioRtcpStatistics
	 */
	public int getAudioPacketLength(int value[]) {
		int ret = -1;
		
		// Returns -1 when no SDK is held. Otherwise the SDK fills value for the session stored by
		// answer.
		if (this.mSipSdk != null) {
			ret = this.mSipSdk.getAudioRtcpStatistics(sessionId, value);
		}
		
		return ret;
	}
}
