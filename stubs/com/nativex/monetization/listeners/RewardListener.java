/* Stand-in for the NativeX monetization SDK's RewardListener (the SDK is an ad service, not rebuilt here). */
package com.nativex.monetization.listeners;

import com.nativex.monetization.communication.RedeemRewardData;

public interface RewardListener {
	void onRedeem(RedeemRewardData rewardData);
}
