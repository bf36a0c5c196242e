/*
 * Starts the manifest's launcher activity under Robolectric with native graphics, prints the coin
 * line and each row's title and subtitle, then draws the whole window into target/screen.png; the
 * launch, lifecycle and looper steps must finish before any view is read or drawn.
 */
package com.draledor.appmoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The host's part that Android plays on a phone: starts the manifest's launcher activity,
 * prints what its screen shows and saves a picture of it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Null when the manifest declares no launcher activity, which would make the next line
		// throw.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// Going through visible() attaches and lays out the window, giving the decor view a real
		// size to draw.
		Activity activity = Robolectric.buildActivity(launcher, launch).create().start().resume().visible().get();
		// Runs work posted to the main looper during startup before the texts are read.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println(((TextView) activity.findViewById(R.id.coincount)).getText());
		LinearLayout list = (LinearLayout) activity.findViewById(R.id.listcontainer);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			System.out.println(((TextView) row.findViewById(R.id.title)).getText() + " - "
					+ ((TextView) row.findViewById(R.id.subtitle)).getText());
		}

		View screen = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The path is relative to the working directory; a missing target directory makes the
		// stream throw.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
