/*
 * Keeps the coin balance as an int under the "coins" key of a private "coins" preferences file.
 * Every method opens that file itself, so callers pass only a Context and all screens read the
 * same balance.
 */
package com.draledor.appmoney;

import android.content.Context;
import android.content.SharedPreferences;

public class CoinManager {

	
	public static void initialize(Context cxt) {
		SharedPreferences pref = cxt.getSharedPreferences("coins", Context.MODE_PRIVATE);
		if (pref.getBoolean("firsttime", true)) {
			setCoins(50, cxt);
			pref.edit().putBoolean("firsttime", false).commit();
		}
	}
	public static void setCoins(int coins, Context cxt) {
		SharedPreferences pref = cxt.getSharedPreferences("coins", Context.MODE_PRIVATE);
		pref.edit().putInt("coins", coins).commit();
	}
	
	public static int getCoins(Context cxt) {
		SharedPreferences pref = cxt.getSharedPreferences("coins", Context.MODE_PRIVATE);
		return pref.getInt("coins", 0);
	}
	/**
	 * Reads the current value and then writes the sum, so a credit of 15 on a balance of 50 stores
	 * 65.
	 */
	public static void addCoins(int coins, Context cxt) {
		SharedPreferences pref = cxt.getSharedPreferences("coins", Context.MODE_PRIVATE);
		pref.edit().putInt("coins", getCoins(cxt)+coins).commit();
	}
}
