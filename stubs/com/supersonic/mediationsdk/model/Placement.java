/* Stand-in for the Supersonic ad SDK's Placement (the SDK is an ad service, not rebuilt here). */
package com.supersonic.mediationsdk.model;

public class Placement {

	private final String mPlacementName;
	private final int mRewardAmount;

	public Placement(String placementName, int rewardAmount) {
		mPlacementName = placementName;
		mRewardAmount = rewardAmount;
	}

	public int getRewardAmount() {
		return mRewardAmount;
	}

	@Override
	public String toString() {
		return mPlacementName + ": " + mRewardAmount;
	}
}
