/*
 * Stand-in for the NativeX monetization SDK's MonetizationManager (the SDK is an ad service, not
 * rebuilt here). A fetched ad is ready until it is shown; rewards come from the network's side,
 * redeemRewards, which a test or a try calls. The ad-event listeners the SDK takes are never called.
 */
package com.nativex.monetization;

import android.app.Activity;

import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MonetizationManager {

	private static final Set<String> sReadyAds = new HashSet<String>();
	private static RewardListener sRewardListener;

	public static void createSession(Activity activity, String appId, SessionListener listener) {
		listener.createSessionCompleted(true, true, null);
	}

	public static void fetchAd(Activity activity, NativeXAdPlacement placement, Object listener) {
		sReadyAds.add(placement.getName());
	}

	public static boolean isAdReady(String placementName) {
		return sReadyAds.contains(placementName);
	}

	public static void showReadyAd(Activity activity, NativeXAdPlacement placement, Object listener) {
		sReadyAds.remove(placement.getName());
	}

	public static void setRewardListener(RewardListener listener) {
		sRewardListener = listener;
	}

	/** The network's side: the user earned these rewards, redeemed together. */
	public static void redeemRewards(int... amounts) {
		List<Reward> rewards = new ArrayList<Reward>();
		for (int amount : amounts) {
			rewards.add(new Reward(amount));
		}
		sRewardListener.onRedeem(new RedeemRewardData(rewards));
	}
}
