/* Stand-in for the Supersonic ad SDK's SupersonicFactory (the SDK is an ad service, not rebuilt here). */
package com.supersonic.mediationsdk.sdk;

public class SupersonicFactory {

	private static final Supersonic sInstance = new Supersonic();

	public static Supersonic getInstance() {
		return sInstance;
	}
}
