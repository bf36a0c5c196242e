/* Stand-in for the NativeX monetization SDK's RedeemRewardData (the SDK is an ad service, not rebuilt here). */
package com.nativex.monetization.communication;

import com.nativex.monetization.business.reward.Reward;

import java.util.List;

public class RedeemRewardData {

	private final List<Reward> mRewards;

	public RedeemRewardData(List<Reward> rewards) {
		mRewards = rewards;
	}

	public List<Reward> getRewards() {
		return mRewards;
	}
}
