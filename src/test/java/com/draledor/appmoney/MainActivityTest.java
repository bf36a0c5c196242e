/*
 * Drives MainActivity through Robolectric and checks the home screen's rows, the coin rewards each
 * one pays and the side menu. Rewards are triggered by calling the ad network's side directly
 * (setVideoAvailable, creditOffer, redeemRewards), and every reward dialog is closed before the
 * coin line is read.
 */
package com.draledor.appmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nativex.monetization.MonetizationManager;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Toast text the tests expect whenever a video or mixed-offer ad is not ready.
	 */
	private static final String LOADING = "Videos loading.. Try again later";

	private static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static String coinLine(MainActivity activity) {
		return ((TextView) activity.findViewById(R.id.coincount)).getText().toString();
	}

	/**
	 * Matches rows by title text, not position; a missing title fails the test with an
	 * AssertionError.
	 */
	private static View row(MainActivity activity, String title) {
		LinearLayout list = (LinearLayout) activity.findViewById(R.id.listcontainer);
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView rowTitle = (TextView) list.getChildAt(i).findViewById(R.id.title);
			if (rowTitle.getText().toString().equals(title)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + title);
	}

	/**
	 * Checks the newest alert dialog for the amount, then presses OK and idles the main looper so
	 * work queued by the click runs before the caller reads the coin line.
	 */
	private static void assertRewardDialog(int coins) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("You just earned " + coins + " coins!", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Registers an app with Robolectric's package manager as a handler of text/plain ACTION_SEND;
	 * each call adds one more handler.
	 */
	private static void installShareApp(String packageName, String activityName) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = activityName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
	}

	@Test
	public void homeGrantsFiftyCoinsOnFirstLaunchOnlyAndListsTheRows() {
		MainActivity activity = launch();
		assertEquals("Your Coins : 50", coinLine(activity));
		LinearLayout list = (LinearLayout) activity.findViewById(R.id.listcontainer);
		String[] titles = {"Watch Videos", "Download Apps", "Mix Offers", "Share this app"};
		assertEquals(titles.length, list.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
		}

		// A second launch shows the 120 written here, so it neither grants 50 again nor resets the
		// count.
		CoinManager.setCoins(120, activity);
		assertEquals("Your Coins : 120", coinLine(launch()));
	}

	@Test
	public void shareRewardsFifteenCoinsOncePerFiveHoursThroughFaceApps() {
		installShareApp("com.example.mail", "com.example.mail.Compose");
		MainActivity activity = launch();
		View share = row(activity, "Share this app");
		share.performClick();
		assertEquals("Your Coins : 50", coinLine(activity));
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Both new apps have "face" in their package or activity name; facechat, added first, must
		// become the chooser's main intent and social its only extra one.
		installShareApp("com.example.facechat", "com.example.facechat.Post");
		installShareApp("com.example.social", "com.example.social.FaceShare");
		share.performClick();
		// 50 + 15 = 65, paid on the click that opens the chooser.
		assertEquals("Your Coins : 65", coinLine(activity));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent first = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.example.facechat", first.getPackage());
		Parcelable[] others = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
		assertEquals(1, others.length);
		assertEquals("com.example.social", ((Intent) others[0]).getPackage());

		share.performClick();
		assertEquals("Please wait some time to share again", ShadowToast.getTextOfLatestToast());
		assertEquals("Your Coins : 65", coinLine(activity));

		// Backdating the stored share time by five hours and one second puts it just past the
		// wait, so the next click pays again: 65 + 15 = 80.
		long fiveHoursAgo = System.currentTimeMillis() - Duration.ofHours(5).plusSeconds(1).toMillis();
		activity.getPreferences(Context.MODE_PRIVATE).edit().putLong("previousshare", fiveHoursAgo).commit();
		share.performClick();
		assertEquals("Your Coins : 80", coinLine(activity));
	}

	@Test
	public void watchVideosPaysFiveCoinsPerVideoWhileVideosAreAvailable() {
		MainActivity activity = launch();
		View videos = row(activity, "Watch Videos");

		// Each click plays a video at once and pays the placement reward of 5: 50, 55, then 60.
		videos.performClick();
		assertRewardDialog(5);
		assertEquals("Your Coins : 55", coinLine(activity));
		videos.performClick();
		assertRewardDialog(5);
		assertEquals("Your Coins : 60", coinLine(activity));

		// The factory returns one shared instance, so this reaches the activity's listener.
		SupersonicFactory.getInstance().setVideoAvailable(false);
		videos.performClick();
		assertEquals(LOADING, ShadowToast.getTextOfLatestToast());
		assertEquals("Your Coins : 60", coinLine(activity));
	}

	@Test
	public void downloadAppsPaysEachCreditedOffer() {
		MainActivity activity = launch();
		row(activity, "Download Apps").performClick();
		Supersonic network = SupersonicFactory.getInstance();

		// creditOffer calls the listener only when SupersonicConfig's client-side callbacks are
		// on, so this payment also shows the app turned them on.
		network.creditOffer(40);
		assertRewardDialog(40);
		assertEquals("Your Coins : 90", coinLine(activity));
		// The network's running total is now 100, yet the dialog shows 60: the app pays each
		// credit amount, so 90 + 60 = 150.
		network.creditOffer(60);
		assertRewardDialog(60);
		assertEquals("Your Coins : 150", coinLine(activity));
	}

	@Test
	public void mixOffersShowsTheFetchedAdOnceAndPaysRedeemedRewards() {
		MainActivity activity = launch();
		View offers = row(activity, "Mix Offers");

		// Launch already fetched the Main Menu Screen ad; showing it on click removes it from the
		// ready set.
		assertTrue(MonetizationManager.isAdReady("Main Menu Screen"));
		offers.performClick();
		assertFalse(MonetizationManager.isAdReady("Main Menu Screen"));
		// Two rewards redeemed together pay their sum in one dialog: 10 + 15 = 25, so 50 becomes
		// 75.
		MonetizationManager.redeemRewards(10, 15);
		assertRewardDialog(25);
		assertEquals("Your Coins : 75", coinLine(activity));

		// The first click used the ad up, so this one gets the loading toast.
		offers.performClick();
		assertEquals(LOADING, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sideMenuTogglesAndStartsTheChosenScreen() {
		MainActivity activity = launch();
		View menu = activity.findViewById(R.id.menu_frame);
		View button = activity.findViewById(R.id.menubutton);
		assertFalse(menu.isShown());
		button.performClick();
		assertTrue(menu.isShown());
		button.performClick();
		assertFalse(menu.isShown());

		activity.findViewById(R.id.withdraw).performClick();
		Intent withdraw = shadowOf(activity).getNextStartedActivity();
		assertEquals(PaymentActivity.class.getName(), withdraw.getComponent().getClassName());
		// Comparing the whole flag word means REORDER_TO_FRONT must be the only flag set.
		assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, withdraw.getFlags());
		activity.findViewById(R.id.home).performClick();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, home.getFlags());
	}
}
