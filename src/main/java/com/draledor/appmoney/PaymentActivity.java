/*
 * Shows the payout screen, using the same sliding-menu setup as the main screen followed by three
 * payout rows. Each row compares the balance from CoinManager with its own threshold. If the
 * balance is enough, the row opens an email dialog; otherwise it shows a not-enough-coins toast.
 */
package com.draledor.appmoney;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

/**
 * The Class PaymentActivity. Lists the payout options and asks for a paypal email **/
public class PaymentActivity extends SlidingFragmentActivity {
	

	/**
	 * Menu fragment placed in menu_frame, kept across recreation by the lookup in onCreate.
	 */
	protected Fragment mFrag;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment);
		setBehindContentView(R.layout.menu_frame);

		
		// A new fragment is created only on first creation. After a restore the fragment manager
		// already holds one, and replacing again would build a second.
		if (savedInstanceState == null) {
		    FragmentTransaction t = getSupportFragmentManager().beginTransaction();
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
		// Runs after setContentView, so listcontainer already exists when the rows are added.
		setupList();
		
		

	}


	/**
	 * Inflates three list_item_pay rows, clears listcontainer and adds them in the order $5, $10,
	 * $15. The prices work out to 400 coins per dollar, for example $10 × 400 = 4000.
	 */
	private void setupList() {
		LayoutInflater inf = this.getLayoutInflater();
		LinearLayout view = (LinearLayout) inf.inflate(R.layout.list_item_pay, null);
		view.setBackgroundColor(Color.parseColor("#dcc84f"));

		TextView amount = (TextView) view.findViewById(R.id.amount);
		amount.setText("$5  ");
	
		TextView subtitle = (TextView) view.findViewById(R.id.subtitle);
		subtitle.setText("2000 coins");
		
		LinearLayout view2 = (LinearLayout) inf.inflate(R.layout.list_item_pay, null);
		view2.setBackgroundColor(Color.parseColor("#519ff7"));
		TextView amount2 = (TextView) view2.findViewById(R.id.amount);	
		amount2.setText("$10");
		TextView subtitle2 = (TextView) view2.findViewById(R.id.subtitle);
		subtitle2.setText("4000 coins");
		
		LinearLayout view3 = (LinearLayout) inf.inflate(R.layout.list_item_pay, null);
		view3.setBackgroundColor(Color.parseColor("#3fc5e4"));
		TextView amount3 = (TextView) view3.findViewById(R.id.amount);
		amount3.setText("$15");
		TextView subtitle3 = (TextView) view3.findViewById(R.id.subtitle);
		subtitle3.setText("6000 coins");
		

		LinearLayout holder = (LinearLayout) findViewById(R.id.listcontainer);
		try {
			holder.removeAllViews();	
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		holder.addView(view);
		holder.addView(view2);
		holder.addView(view3);
		
		
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The check is inclusive: exactly 2000 coins opens the dialog, while 1999 shows
				// the toast.
				if (CoinManager.getCoins(getApplicationContext())>=2000) {
					showDialog();
				} else {
					Toast.makeText(getApplicationContext(), "You don't have enough coins for payout!", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		view2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Applies the same check for the $10 row, with a threshold of 4000 coins.
				if (CoinManager.getCoins(getApplicationContext())>=4000) {
					showDialog();
				} else {
					Toast.makeText(getApplicationContext(), "You don't have enough coins for payout!", Toast.LENGTH_LONG).show();
				}
			}
		});
		view3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Applies the same check for the $15 row, with a threshold of 6000 coins.
				if (CoinManager.getCoins(getApplicationContext())>=6000) {
					showDialog();
				} else {
					Toast.makeText(getApplicationContext(), "You don't have enough coins for payout!", Toast.LENGTH_LONG).show();
				}
			}

		});
		
	}

	/**
	 * Builds a dialog with a single email-type text field and OK and Cancel buttons; it is shown
	 * by all three rows.
	 */
	private void showDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Please enter your paypal email");

		// Set up the input
		final EditText input = new EditText(this);
		// Specify the type of input expected: an email address
		input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		builder.setView(input);

		// Set up the buttons
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() { 
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		    	// OK shows a confirmation toast and closes the dialog, while Cancel only cancels
		    	// it.
		    	Toast.makeText(getApplicationContext(), "Payment request has been submitted!", Toast.LENGTH_LONG).show();
		    	dialog.dismiss();
		    }
		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		        dialog.cancel();
		    }
		});

		builder.show();
	}

	
}
