/* Stand-in for the NativeX monetization SDK's SessionListener (the SDK is an ad service, not rebuilt here). */
package com.nativex.monetization.listeners;

public interface SessionListener {
	void createSessionCompleted(boolean success, boolean likelyToEngage, String errorMessage);
}
