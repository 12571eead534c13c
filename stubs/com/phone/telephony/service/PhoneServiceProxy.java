package com.phone.telephony.service;

/**
 * Stand-in for the phone's telephony interface (what TelephonyManager.getITelephony hands out):
 * the answer calls CallAnswerView and ReleaseCheckHandler make; callers fall back when they fail.
 */
public interface PhoneServiceProxy {

	void answerCall();

	void autoAnswerCall();

	void answerPhone();
}
