/* Stand-in for the Supersonic ad SDK's advertiser agent (the SDK is an ad service, not rebuilt here). */
package com.supersonicads.sdk.agent;

import android.content.Context;

public class SupersonicAdsAdvertiserAgent {

	private static final SupersonicAdsAdvertiserAgent sInstance = new SupersonicAdsAdvertiserAgent();

	public static SupersonicAdsAdvertiserAgent getInstance() {
		return sInstance;
	}

	/** There is no network to report the start to. */
	public void reportAppStarted(Context context) {
	}
}
