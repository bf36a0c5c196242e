/* Stand-in for the NativeX monetization SDK's Reward (the SDK is an ad service, not rebuilt here). */
package com.nativex.monetization.business.reward;

public class Reward {

	private final int mAmount;

	public Reward(int amount) {
		mAmount = amount;
	}

	public int getAmount() {
		return mAmount;
	}
}
