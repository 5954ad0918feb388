/*
 * Robolectric tests that start MainActivity, select tyre sizes on its six spinners by their shown
 * text, and check the two diameters and the clearance change written to three text views. The
 * helper selects in the order old width, profile, rim, then new width, profile, rim, and idles the
 * main looper so that queued work runs before any assertions.
 */
package com.quarovel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	// Old width, profile, rim, then the new ones, picked by the values the spinners show.
	static MainActivity startAndPick(String... sizes) {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Spinner[] spinners = {activity.s1, activity.h1, activity.r1, activity.ss2, activity.hh2, activity.rr2};
		for (int i = 0; i < spinners.length; i++) {
			for (int p = 0; p < spinners[i].getCount(); p++) {
				// A value not in the list leaves that spinner as it was, and fewer than six values
				// throws.
				if (spinners[i].getItemAtPosition(p).toString().equals(sizes[i])) spinners[i].setSelection(p);
			}
		}
		// Runs queued main-thread tasks so the text views hold the updated results.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static void assertShown(MainActivity activity, String old, String now, String clear) {
		assertEquals("Old tyre diameter:  " + old, activity.textView3.getText().toString());
		assertEquals("New tyre diameter:  " + now, activity.textView4.getText().toString());
		assertEquals("Ground clearance change: " + clear, activity.textView1.getText().toString());
	}

	@Test
	public void startsAtSecondSizesThenComparesPickedOnes() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertShown(activity, "417 mm", "417 mm", "+0mm");

		activity = startAndPick("205", "55", "16", "215", "50", "17");
		// The expected clearance is half the diameter gap: (647 - 632) / 2 = 7.5, shown as +8.
		assertShown(activity, "632 mm", "647 mm", "+8mm");
	}

	@Test
	public void smallerNewTyreShowsMinusOnly() {
		// The gap here is (596 - 632) / 2 = -18, so the sign is just the minus.
		assertShown(startAndPick("205", "55", "16", "195", "55", "15"), "632 mm", "596 mm", "-18mm");
	}

	@Test
	public void nextStartRestoresAllSixSelections() {
		startAndPick("225", "45", "18", "185", "65", "14");
		// A second build passes only if the first build's picks are stored outside that activity
		// instance.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("225", activity.s1.getSelectedItem());
		assertEquals("45", activity.h1.getSelectedItem());
		assertEquals("18", activity.r1.getSelectedItem());
		assertEquals("185", activity.ss2.getSelectedItem());
		assertEquals("65", activity.hh2.getSelectedItem());
		assertEquals("14", activity.rr2.getSelectedItem());
	}
}
