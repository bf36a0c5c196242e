/* Stand-in for the Supersonic ad SDK's SupersonicError (the SDK is an ad service, not rebuilt here). */
package com.supersonic.mediationsdk.logger;

public class SupersonicError {

	private final String mMessage;

	public SupersonicError(String message) {
		mMessage = message;
	}

	@Override
	public String toString() {
		return mMessage;
	}
}
