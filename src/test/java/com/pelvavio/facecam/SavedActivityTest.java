/*
 * Robolectric tests for SavedActivity, opened on a real 4×3 JPEG in a temp file that is given as
 * both its full and its preview path. The tests cover the preview, sharing through a chooser to
 * any app or to Instagram, where Instagram works only when something resolves the send intent, and
 * deletion behind a confirm dialog.
 */
package com.pelvavio.facecam;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.servinformatica.faceswap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SavedActivityTest {
	File picture;
	SavedActivity saved;

	public SavedActivityTest() throws Exception {
		// JUnit builds a new instance for each test, so each test writes its own file.
		picture = File.createTempFile("picture", ".jpg");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// A width of 4 is what the preview check looks for in the decoded bitmap.
			Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Both extras name the same file, so the shared stream and the deleted file are both this
		// picture.
		Intent intent = new Intent().putExtra("fullPath", picture.getPath()).putExtra("previewPath", picture.getPath());
		saved = Robolectric.buildActivity(SavedActivity.class, intent).setup().get();
	}

	/**
	 * Clicks the button and unwraps the real intent from the chooser. Returns null when no
	 * activity was started.
	 */
	Intent share(int id) {
		saved.findViewById(id).performClick();
		Intent chooser = shadowOf(saved).getNextStartedActivity();
		return chooser == null ? null : (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void showsPreviewAndSharesToAnyApp() {
		ImageView image = saved.findViewById(R.id.image);
		assertEquals(4, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		Intent send = share(R.id.share_any);
		assertEquals(Intent.ACTION_SEND + " image/jpeg", send.getAction() + " " + send.getType());
		assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// The tracker logs the hit map, so the share's action shows up as action=share_any.
		assertTrue(ShadowLog.getLogsForTag("Tracker").toString().contains("action=share_any"));
	}

	@Test
	public void sharesToInstagramOnlyWhenInstalled() {
		// With nothing to resolve the send intent, no activity starts and a toast is shown
		// instead.
		assertNull(share(R.id.share_instagram));
		assertEquals(saved.getString(R.string.no_instgram), ShadowToast.getTextOfLatestToast());
		ResolveInfo instagram = new ResolveInfo();
		instagram.activityInfo = new ActivityInfo();
		instagram.activityInfo.packageName = "com.instagram.android";
		// A resolver for image/jpeg sends from the Instagram package makes the share target that
		// package.
		shadowOf(saved.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/jpeg"), instagram);
		assertEquals("com.instagram.android", share(R.id.share_instagram).getPackage());
	}

	/**
	 * Clicks delete, then the given button of the latest dialog, and runs anything that was
	 * posted.
	 */
	void delete(int button) {
		saved.findViewById(R.id.delete).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void deleteAsksFirst() {
		// Cancel comes first, so the file still exists for the OK pass to remove.
		delete(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(picture.exists());
		assertFalse(saved.isFinishing());
		delete(DialogInterface.BUTTON_POSITIVE);
		assertFalse(picture.exists());
		assertTrue(saved.isFinishing());
	}
}
