/* Stand-in for the Supersonic ad SDK's SupersonicConfig (the SDK is an ad service, not rebuilt here). */
package com.supersonic.adapters.supersonicads;

public class SupersonicConfig {

	private static final SupersonicConfig sConfig = new SupersonicConfig();
	private boolean mClientSideCallbacks;

	public static SupersonicConfig getConfigObj() {
		return sConfig;
	}

	public void setClientSideCallbacks(boolean clientSideCallbacks) {
		mClientSideCallbacks = clientSideCallbacks;
	}

	public boolean getClientSideCallbacks() {
		return mClientSideCallbacks;
	}
}
