/* Stand-in for the NativeX monetization SDK's ad placements (the SDK is an ad service, not rebuilt here). */
package com.nativex.monetization.enums;

public enum NativeXAdPlacement {
	Main_Menu_Screen("Main Menu Screen");

	private final String mName;

	NativeXAdPlacement(String name) {
		mName = name;
	}

	public String getName() {
		return mName;
	}
}
