/*
 * Drives MainActivity through Robolectric the way a user would, on content files written under
 * external storage before each launch. Helpers start the activity, let the main looper run so the
 * grid lays out its cells, and then read names and pictures from the visible cells. Taps and
 * button clicks go through the real listeners. Started intents are taken from the activity's
 * shadow.
 */
package com.callaria.alphabetsqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Drives MainActivity as a user does, on content files written where the app reads them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static void write(String path, String text) throws IOException {
		// The files go under external storage in ".Geniekid/files", the folder the importer reads.
		File file = new File(Environment.getExternalStorageDirectory(), ".Geniekid/files/" + path);
		// The parent folders are created first, or the write would fail for a new path.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private static void writeContent() throws IOException {
		write("Categories/Categories.txt", "1,Wild Animals,Kattu,Jangli,Adavi,wild.png,,,,\n"
				+ "2,Fruits,Pazham,Phal,Pandu,fruits.png,,,,\n");
		// Only the first category gets an image file, so the second cell shows no picture.
		write("Categories/Images/wild.png", "picture");
		write("Wild_Animals/Wild_Animals.txt", "1,Lion,Singam,Sher,Simham,lion.png,,,,\n"
				+ "2,Tiger,Puli,Baagh,Puli,tiger.png,,,,\n");
		write("Wild_Animals/Images/lion.png", "picture");
	}

	private static MainActivity start(Intent intent) {
		// setup runs create, start and resume. Idling the main looper then runs the posted layout
		// work, so the grid has children to read.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Starts the app as the launcher does, through the manifest's MAIN/LAUNCHER activity. */
	private static MainActivity launch() {
		// The intent is resolved from the manifest, and the next line checks that it names
		// MainActivity.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.callaria.alphabetsqlite");
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		return start(launcher);
	}

	private static GridView grid(MainActivity activity) {
		return (GridView) activity.findViewById(R.id.gridView1);
	}

	private static List<String> names(MainActivity activity) {
		GridView grid = grid(activity);
		List<String> names = new ArrayList<String>();
		// Only laid-out children are read, so the list holds just the cells on screen.
		for (int i = 0; i < grid.getChildCount(); i++)
			names.add(((TextView) grid.getChildAt(i).findViewById(R.id.textView1)).getText().toString());
		return names;
	}

	private static Bitmap picture(MainActivity activity, int position) {
		ImageView image = (ImageView) grid(activity).getChildAt(position).findViewById(R.id.imageView1);
		// The image is expected to hold a BitmapDrawable even for a cell with no picture file,
		// whose bitmap is then null.
		return ((BitmapDrawable) image.getDrawable()).getBitmap();
	}

	private static Intent tap(MainActivity activity, int position) {
		GridView grid = grid(activity);
		// The click goes through the grid's listener. getNextStartedActivity then returns the
		// intent it started, or null if nothing was started.
		grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void categoriesAreImportedOnceAndShown() throws IOException {
		writeContent();
		MainActivity activity = launch();

		assertEquals(List.of("Wild Animals", "Fruits"), names(activity));
		assertNotNull(picture(activity, 0));
		assertNull(picture(activity, 1));
		// On the second launch the stamp is already set, so no new import runs and the two rows
		// are not duplicated.
		assertEquals(List.of("Wild Animals", "Fruits"), names(launch()));
	}

	@Test
	public void missingCategoriesFileGivesEmptyGridAndIsTriedAgain() throws IOException {
		// With no file the import fails and stores no date, so the next launch imports once the
		// file exists.
		assertEquals(0, grid(launch()).getCount());

		writeContent();
		assertEquals(2, grid(launch()).getCount());
	}

	@Test
	public void tappingCategoryOpensItsSetOnce() throws IOException {
		writeContent();
		Intent opened = tap(launch(), 0);
		assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("Wild Animals", opened.getStringExtra(MainActivity.EXTRA_NAME));

		MainActivity set = start(opened);
		assertEquals(List.of("Lion", "Tiger"), names(set));
		assertNotNull(picture(set, 0));
		assertNull(picture(set, 1));
		// Starting the same intent again finds the set stamped, so it shows the same two rows.
		assertEquals(List.of("Lion", "Tiger"), names(start(opened)));
	}

	@Test
	public void languageButtonsSwitchNamesAndCarryIntoSet() throws IOException {
		writeContent();
		MainActivity activity = launch();
		// button2 is index 1. The names switch to the fourth column, and the name cell uses the
		// akshar font.
		activity.findViewById(R.id.button2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("Jangli", "Phal"), names(activity));
		TextView name = (TextView) grid(activity).getChildAt(0).findViewById(R.id.textView1);
		assertEquals("fonts/akshar.ttf", shadowOf(name.getTypeface()).getFontDescription().getFamilyName());

		Intent opened = tap(activity, 0);
		// The language index rides in the intent, so the set opens in the same language.
		assertEquals(List.of("Sher", "Baagh"), names(start(opened)));

		// button4 is index 3, which shows the sixth column.
		activity.findViewById(R.id.button4).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("Adavi", "Pandu"), names(activity));
	}

	private static Dialog openVolumeControl(MainActivity activity) {
		activity.findViewById(R.id.btnRight).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void volumeSliderFollowsAndSetsMusicVolume() {
		MainActivity activity = launch();
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// The volume is set before the dialog opens, so the slider starts at 3.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		Dialog dialog = openVolumeControl(activity);

		SeekBar slider = (SeekBar) dialog.findViewById(R.id.seekVolume);
		assertEquals(3, slider.getProgress());
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), slider.getMax());

		long now = SystemClock.uptimeMillis();
		float y = slider.getHeight() / 2f;
		// Pressing and releasing at x 0 moves the slider to 0. That sets the music volume to 0 and
		// gives the label the mute icon.
		slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
		slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, y, 0));
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		TextView label = (TextView) dialog.findViewById(R.id.txtVolume);
		assertEquals(R.drawable.volume_mute,
				shadowOf(label.getCompoundDrawables()[0]).getCreatedFromResId());
	}

	@Test
	public void rateUsOpensTheStore() {
		MainActivity activity = launch();
		openVolumeControl(activity).findViewById(R.id.btnRateUs).performClick();

		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://market.android.com/details?id=com.callaria.alphabetsqlite",
				rate.getDataString());
	}

	@Test
	public void shareOffersAChooserOfPlainText() {
		MainActivity activity = launch();
		openVolumeControl(activity).findViewById(R.id.btnShareUs).performClick();

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent in EXTRA_INTENT, so the test unwraps it to check its
		// type and text.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Genie Kids mobile app..", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Genie Kids, a wonderful app"));
	}
}
