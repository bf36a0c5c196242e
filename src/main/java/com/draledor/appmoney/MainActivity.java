/*
 * Hosts the earning screen: a sliding side menu, a coin counter and four tappable rows that open
 * rewarded videos, an offerwall, a share chooser or mixed offers. onCreate builds the layout,
 * seeds the balance through CoinManager and then registers listeners with two ad SDKs. Each ad
 * reward callback adds coins through CoinManager, refreshes the counter and shows a dialog. The
 * act and mMediationAgent fields are shared by those listeners and the row click handlers, and
 * both are assigned in onCreate before the user can tap anything. Sharing credits 15 coins,
 * limited by a timestamp kept in this activity's preferences.
 */
package com.draledor.appmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.supersonic.adapters.supersonicads.SupersonicConfig;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.OfferwallListener;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;
import com.supersonicads.sdk.agent.SupersonicAdsAdvertiserAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends SlidingFragmentActivity {

	/**
	 * Mediation SDK instance used for both the offerwall and rewarded videos. The null checks in
	 * the click handlers and lifecycle methods cover any use before onCreate assigns it.
	 */
	private Supersonic mMediationAgent;	
    /**
     * Holds the placement reported by the last rewarded-video reward until the video closes; null
     * means no reward is pending.
     */
    private Placement mPlacement;

    protected Fragment mFrag;
	/**
	 * The same object as this, kept so the anonymous listeners can pass the activity as a Context.
	 */
	Activity act;
	String mAppKey;
	/**
	 * Device ANDROID_ID, or the fallback from getAndroidId, passed to both SDK init calls to
	 * identify the user.
	 */
	String mUserId;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mMediationAgent = SupersonicFactory.getInstance();
        SupersonicAdsAdvertiserAgent.getInstance().reportAppStarted(this);
        // Set before initOfferwall below, so the configuration is already in place when the
        // offerwall starts.
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);


		setBehindContentView(R.layout.menu_frame);
		// On a fresh start the menu fragment is created here. After recreation the fragment
		// manager has already restored it, so it is only looked up, which avoids putting a second
		// copy into menu_frame.
		if (savedInstanceState == null) {
		    FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
		    mFrag = new MenuListFragment();
		    t.replace(R.id.menu_frame, mFrag);
		    t.commit();
		} else {
		    mFrag = this.getSupportFragmentManager().findFragmentById(R.id.menu_frame);
		}
		
		// customize the SlidingMenu
		
		SlidingMenu sm = getSlidingMenu();
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setFadeDegree(0.35f);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		
		ImageButton toggleButton = (ImageButton) findViewById(R.id.menubutton);
		toggleButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				toggle();
				
			}
		});
		
		setupList();
		// Must run before updateCoinsView so that the very first launch already shows the seeded
		// 50 coins.
		CoinManager.initialize(this);
		updateCoinsView();
	    mUserId = getAndroidId();
	    mAppKey = "47966665";
	    act = this;
	    
	    //====offerwall=====
	    OfferwallListener mOfferwallListener = new OfferwallListener() {
			
			@Override
			public void onOfferwallShowFail(SupersonicError arg0) {
				
			}
			
			@Override
			public void onOfferwallOpened() {
				
			}
			
			@Override
			public void onOfferwallInitSuccess() {
				
			}
			
			@Override
			public void onOfferwallInitFail(SupersonicError arg0) {
				
			}
			
			@Override
			public boolean onOfferwallAdCredited(int credits, int totalCredits,
					boolean totalCreditsFlag) {
				// Credits the per-ad amount rather than totalCredits, so credits of 20 on a
				// balance of 50 leave 70 stored.
				CoinManager.addCoins(credits, getApplicationContext());
				updateCoinsView();
				showRewardDialog(credits);
				return true;
			}
			
			@Override
			public void onOfferwallClosed() {
				
			}
			
			@Override
			public void onGetOfferwallCreditsFail(SupersonicError arg0) {
				
			}
		};
		mMediationAgent.setOfferwallListener(mOfferwallListener);
	    mMediationAgent.initOfferwall(this, mAppKey, mUserId);
	    
	    //=====video=======
	    RewardedVideoListener mRewardedVideoListener = new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
            }
            // Grants the reward stored by onRewardedVideoAdRewarded once the video is closed
            @Override
            public void onRewardedVideoAdClosed() {
                if (mPlacement != null) {
                	showRewardDialog(mPlacement.getRewardAmount());
        			CoinManager.addCoins(mPlacement.getRewardAmount(), act);
        			updateCoinsView();
                    // Clearing the pending placement means a later close without a new reward
                    // credits nothing.
                    mPlacement = null;
                }
            }
            @Override
            public void onVideoAvailabilityChanged(boolean available) {
            }
            @Override
            public void onVideoStart() {
            }
            @Override
            public void onVideoEnd() {
            }
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                mPlacement = placement;
            }
            @Override
            public void onRewardedVideoShowFail(SupersonicError ironSourceError) {
            }
            @Override
            public void onRewardedVideoInitFail(SupersonicError ironSourceError) {
            }
			@Override
			public void onRewardedVideoInitSuccess() {
				
			}
        };
        mMediationAgent.setRewardedVideoListener(mRewardedVideoListener);
        mMediationAgent.initRewardedVideo(act, mAppKey, mUserId);
		// An ad for the Main_Menu_Screen placement is fetched only once the session callback runs,
		// and that placement is what the Mix Offers row checks later. The fetch happens whether or
		// not success is true.
		MonetizationManager.createSession(this, "66161", new SessionListener() {
			@Override
			public void createSessionCompleted(boolean success, boolean likelyToEngage, String errorMessage) {
				MonetizationManager.fetchAd(act, NativeXAdPlacement.Main_Menu_Screen, null);
			}
		});

		MonetizationManager.setRewardListener(new RewardListener() {
			@Override
			public void onRedeem(RedeemRewardData rewardData) {
				// Sums every reward in one redemption, so amounts 5 and 10 give 15. An empty list
				// still shows the dialog with 0 coins.
				int reward = 0;
				for (Reward r : rewardData.getRewards()) {
					reward += r.getAmount();
				}
				showRewardDialog(reward);
				CoinManager.addCoins(reward ,act);
    			updateCoinsView();
			}
		});
	}

	/**
	 * Builds four rows from the same list_item layout, each with its own colour, icon and text,
	 * then clears listcontainer and adds them. Because the container is cleared first, calling
	 * this again replaces the rows instead of duplicating them.
	 */
	private void setupList() {
		LayoutInflater inf = this.getLayoutInflater();
		LinearLayout view = (LinearLayout) inf.inflate(R.layout.list_item, null);
		view.setBackgroundColor(Color.parseColor("#dcc84f"));
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		icon.setImageResource(R.drawable.ic_action_action_shop);
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setText("Watch Videos");
		TextView subtitle = (TextView) view.findViewById(R.id.subtitle);
		// The amount actually credited comes from the placement in the rewarded-video listener,
		// not from this text.
		subtitle.setText("Earn 5 coins per each video you watch");
		
		LinearLayout view2 = (LinearLayout) inf.inflate(R.layout.list_item, null);
		view2.setBackgroundColor(Color.parseColor("#519ff7"));
		ImageView icon2 = (ImageView) view2.findViewById(R.id.icon);
		icon2.setImageResource(R.drawable.ic_action_action_grade);
		TextView title2 = (TextView) view2.findViewById(R.id.title);	
		title2.setText("Download Apps");
		TextView subtitle2 = (TextView) view2.findViewById(R.id.subtitle);
		subtitle2.setText("Download Apps and earn coins");
		
		LinearLayout view3 = (LinearLayout) inf.inflate(R.layout.list_item, null);
		view3.setBackgroundColor(Color.parseColor("#3fc5e4"));
		ImageView icon3 = (ImageView) view3.findViewById(R.id.icon);
		icon3.setImageResource(R.drawable.ic_action_social_share);
		TextView title3 = (TextView) view3.findViewById(R.id.title);
		title3.setText("Share this app");
		TextView subtitle3 = (TextView) view3.findViewById(R.id.subtitle);
		subtitle3.setText("Earn 15 points per share");
		
		LinearLayout view4 = (LinearLayout) inf.inflate(R.layout.list_item, null);
		view4.setBackgroundColor(Color.parseColor("#ff8080"));
		ImageView icon4 = (ImageView) view4.findViewById(R.id.icon);
		icon4.setImageResource(R.drawable.ic_action_action_grade);
		TextView title4 = (TextView) view4.findViewById(R.id.title);
		title4.setText("Mix Offers");
		TextView subtitle4 = (TextView) view4.findViewById(R.id.subtitle);
		subtitle4.setText("Watch videos and Download Games");
		

		LinearLayout holder = (LinearLayout) findViewById(R.id.listcontainer);
		try {
			holder.removeAllViews();	
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		holder.addView(view);
		holder.addView(view2);
		// The rows are added out of declaration order, so Mix Offers appears third and Share this
		// app appears last.
		holder.addView(view4);
		holder.addView(view3);
		
		
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// If no video is ready the user sees a toast and nothing is credited.
				if (mMediationAgent != null) {
					if (mMediationAgent.isRewardedVideoAvailable()) {
						mMediationAgent.showRewardedVideo("DefaultRewardedVideo");
					}
					else {
						Toast.makeText(act, "Videos loading.. Try again later", Toast.LENGTH_LONG).show();
					}
					
				}
			}
		});
		
		view2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mMediationAgent != null) {
					mMediationAgent.showOfferwall();
				}
				
			}
		});
		view3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				handleShare();
			}

		});

		view4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				//show mix offers
				if (MonetizationManager.isAdReady("Main Menu Screen")) {
					MonetizationManager.showReadyAd(act, NativeXAdPlacement.Main_Menu_Screen, null);
				} else {
					Toast.makeText(act, "Videos loading.. Try again later", Toast.LENGTH_LONG).show();
				}
			}
		});
		
	}
	
	/**
	 * Re-reads the balance from preferences each time, so it reflects credits made through any
	 * Context. A missing coincount view is caught and only logged.
	 */
	private void updateCoinsView() {
		try {
			TextView coins = (TextView) findViewById(R.id.coincount);
			coins.setText("Your Coins : " + CoinManager.getCoins(this));	
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	

	/**
	 * Opens a chooser limited to share targets whose package or activity name contains "face",
	 * credits 15 coins and stores the time of the share.
	 */
	private void handleShare() {
		SharedPreferences pref = getPreferences(MODE_PRIVATE);
		// sharing is rewarded at most once every five hours
		if (System.currentTimeMillis()-pref.getLong("previousshare", 0)>1000*60*60*5) {
			try {
				List<Intent> targetedShareIntents = new ArrayList<Intent>();
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("text/plain");
				List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
				if (!resInfo.isEmpty()){
				    for (ResolveInfo info : resInfo) {
				        Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
				        targetedShare.setType("text/plain");
				        // The match is case-insensitive and checks both the package name and the
				        // activity class name.
				        if (info.activityInfo.packageName.toLowerCase().contains("face") || info.activityInfo.name.toLowerCase().contains("face") ) {	    
				            targetedShare.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" +getPackageName());
				            targetedShare.setPackage(info.activityInfo.packageName);
				            targetedShareIntents.add(targetedShare);
				        }
				    }
				    // The first matched intent becomes the chooser's main target and the rest are
				    // passed as initial intents. If nothing matched, remove(0) throws, the catch
				    // below logs it, and no coins or timestamp are recorded.
				    Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Select app to share");
				    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
				    startActivity(chooserIntent);
				}
				
				// Also reached when no share activity exists at all, because the empty-list branch
				// is skipped. Coins are credited when the chooser opens, not when sharing
				// finishes.
				CoinManager.addCoins(15,getApplicationContext());
				updateCoinsView();
				// Stored in this activity's own preferences file, which is separate from the coins
				// file.
				pref.edit().putLong("previousshare",System.currentTimeMillis()).commit();
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
		else {
			Toast.makeText(this, "Please wait some time to share again", Toast.LENGTH_LONG).show();
		}
	}
	
	 /**
	  * Falls back to the fixed id "user1" when the secure setting returns null.
	  */
	 private String getAndroidId() {
	        String android_id = Settings.Secure.getString(getContentResolver(),
	                Settings.Secure.ANDROID_ID);
	        if (null == android_id) {
	            android_id = "user1";
	        }
	        return android_id;
	    }
	
	  protected void onResume() {
	        super.onResume();
	        // Forwards lifecycle events to the mediation agent, and skips this if onCreate never
	        // assigned it.
	        if (mMediationAgent != null) {
	            mMediationAgent.onResume(this);
	        }
	    }

	    protected void onPause() {
	        super.onPause();
	        if (mMediationAgent != null) {
	            mMediationAgent.onPause(this);
	        }
	    }
	

	/**
	 * Shows a modal dialog that can only be closed with its ok button, because cancelable is
	 * false.
	 */
	public void showRewardDialog(int coins) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
	       
		    alert.setPositiveButton("ok",
				    new DialogInterface.OnClickListener() {
				        @Override
				        public void onClick(DialogInterface dialog, int id) {
				        	dialog.dismiss();
				        }
				    });
		alert.setTitle("Congratulations!");
	    alert.setMessage("You just earned " + coins + " coins!");
	    alert.setCancelable(false);
	    AlertDialog dialog = alert.create();
		dialog.show();
	}

	
}
