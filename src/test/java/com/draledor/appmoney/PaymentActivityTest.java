/*
 * Checks the three payout rows in order: one coin short gives a toast and no dialog, exactly
 * enough opens the PayPal email dialog, and confirming it submits the request.
 */
package com.draledor.appmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

	@Test
	public void eachPayoutNeedsItsCoinsThenTakesAPaypalEmail() {
		PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
		LinearLayout list = (LinearLayout) activity.findViewById(R.id.listcontainer);
		// Coins needed by the first, second and third rows; each is tried one below and then
		// exactly at, e.g. 1999 then 2000.
		int[] needed = {2000, 4000, 6000};
		for (int i = 0; i < needed.length; i++) {
			View option = list.getChildAt(i);
			CoinManager.setCoins(needed[i] - 1, activity);
			option.performClick();
			assertEquals("You don't have enough coins for payout!", ShadowToast.getTextOfLatestToast());
			AlertDialog previous = ShadowAlertDialog.getLatestAlertDialog();
			// Before any payout dialog exists the latest dialog is null; the ones from earlier
			// rows must already be closed.
			assertTrue(previous == null || !previous.isShowing());

			CoinManager.setCoins(needed[i], activity);
			option.performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals("Please enter your paypal email", shadowOf(dialog).getTitle().toString());
			// Pressed without typing anything into the dialog.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("Payment request has been submitted!", ShadowToast.getTextOfLatestToast());
			assertFalse(dialog.isShowing());
		}
	}
}
