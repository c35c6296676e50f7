/*
 * Prints a walkthrough rather than asserting anything. It resolves every launcher activity of the
 * app, sets each one up from the launcher intent, and dumps its view tree and any dialog showing.
 * It then presses back on the MainActivity screen and follows the started intent to the ad screen.
 * After a six-second wait it clicks Next, follows to the exit screen and presses back there. next
 * tears a screen down before show builds and prints the one it started.
 */
package com.ixtevik.bounce.arcade.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts each launcher entry as Android does and prints what it shows, then goes back from the main
 * screen through the ad screen to the exit screen: mvn -q test -Dtest=Launch 2>/dev/null
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		// The same MAIN and LAUNCHER query Android uses for home-screen icons, limited to this
		// package.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ActivityController<?> game = null;
		for (ResolveInfo entry : pm.queryIntentActivities(main, 0)) {
			System.out.println("== launcher entry \"" + entry.loadLabel(pm) + "\"");
			ActivityController<?> screen = show(new Intent(main).setClassName(entry.activityInfo.packageName, entry.activityInfo.name));
			// Keeps the MainActivity screen for the walk back; if no entry is a MainActivity, game
			// stays null and the back press below throws.
			game = screen.get() instanceof MainActivity ? screen : game;
		}
		System.out.println("== back on the main screen");
		game.get().onBackPressed();
		ActivityController<?> ad = next(game);
		System.out.println("== next, 6 s later");
		// The ad screen's six-second delay runs out on the fake clock before Next is clicked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		ad.get().findViewById(R.id.btn_next).performClick();
		ActivityController<?> exit = next(ad);
		System.out.println("== back on the exit screen");
		exit.get().onBackPressed();
		// Takes the exit screen through the rest of its lifecycle, as next does for the earlier
		// screens.
		exit.pause().stop().destroy();
		Thread.sleep(2000); // lets the last events reach the collector, if one runs
	}

	/** Closes the finished screen and shows the one that it started. */
	private static ActivityController<?> next(ActivityController<?> screen) throws Exception {
		screen.pause().stop().destroy();
		// The walk assumes each screen started another; with no started intent, show throws on
		// null.
		return show(shadowOf(screen.get()).getNextStartedActivity());
	}

	private static ActivityController<?> show(Intent intent) throws Exception {
		// The class comes from the intent's component, so the intent must name an explicit class.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<?> screen = Robolectric.buildActivity(type, intent).setup();
		System.out.println(type.getSimpleName() + ":");
		print(screen.get().findViewById(android.R.id.content), "  ");
		// The latest dialog can belong to an earlier screen, so only one still showing is printed.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("  over it, a dialog \"" + shadowOf(dialog).getMessage() + "\"");
		}
		return screen;
	}

	private static void print(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		if (view instanceof TextView) {
			// Marks disabled text views, which shows whether Next is enabled yet.
			line += " \"" + ((TextView) view).getText() + "\"" + (view.isEnabled() ? "" : " (disabled)");
		}
		if (view instanceof WebView) {
			line += " " + shadowOf((WebView) view).getLastLoadedUrl();
		}
		System.out.println(line);
		// Walks the tree depth-first, two more spaces per level; the instanceof check in the loop
		// condition makes leaf views skip the loop.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
