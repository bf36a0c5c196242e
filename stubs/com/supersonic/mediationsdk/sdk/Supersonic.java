/*
 * Stand-in for the Supersonic ad SDK's mediation agent (the SDK is an ad service, not rebuilt here).
 * Videos play at once and pay the reward that the placement setting gives; offers are credited by
 * the network's side, setVideoAvailable and creditOffer, which a test or a try calls.
 */
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

import com.supersonic.adapters.supersonicads.SupersonicConfig;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;

public class Supersonic {

	/** The reward of every rewarded-video placement, as set on the network's side. */
	private static final int VIDEO_REWARD = 5;

	private RewardedVideoListener mRewardedVideoListener;
	private OfferwallListener mOfferwallListener;
	private boolean mVideoAvailable;
	private int mTotalCredits;

	public void setRewardedVideoListener(RewardedVideoListener listener) {
		mRewardedVideoListener = listener;
	}

	public void initRewardedVideo(Activity activity, String appKey, String userId) {
		mRewardedVideoListener.onRewardedVideoInitSuccess();
		setVideoAvailable(true);
	}

	public boolean isRewardedVideoAvailable() {
		return mVideoAvailable;
	}

	public void showRewardedVideo(String placementName) {
		if (!mVideoAvailable) {
			mRewardedVideoListener.onRewardedVideoShowFail(new SupersonicError("No video available"));
			return;
		}
		mRewardedVideoListener.onRewardedVideoAdOpened();
		mRewardedVideoListener.onVideoStart();
		mRewardedVideoListener.onVideoEnd();
		mRewardedVideoListener.onRewardedVideoAdRewarded(new Placement(placementName, VIDEO_REWARD));
		mRewardedVideoListener.onRewardedVideoAdClosed();
	}

	public void setOfferwallListener(OfferwallListener listener) {
		mOfferwallListener = listener;
	}

	public void initOfferwall(Activity activity, String appKey, String userId) {
		mOfferwallListener.onOfferwallInitSuccess();
	}

	public void showOfferwall() {
		mOfferwallListener.onOfferwallOpened();
		mOfferwallListener.onOfferwallClosed();
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	/** The network's side: videos become available or unavailable. */
	public void setVideoAvailable(boolean available) {
		mVideoAvailable = available;
		mRewardedVideoListener.onVideoAvailabilityChanged(available);
	}

	/** The network's side: the user completed an offer worth the given credits. */
	public void creditOffer(int credits) {
		mTotalCredits += credits;
		if (SupersonicConfig.getConfigObj().getClientSideCallbacks()) {
			mOfferwallListener.onOfferwallAdCredited(credits, mTotalCredits, false);
		}
	}
}
