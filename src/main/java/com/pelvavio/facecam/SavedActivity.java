/*
 * Shows a saved picture and lets the user share or delete it. onCreate reads the full-size and
 * preview paths from the launching Intent's extras, shows the preview and wires three buttons to
 * onClick; sharing sends the full-size file, and deletion asks for confirmation, whose answer
 * arrives in onConfirmResult.
 */
package com.pelvavio.facecam;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.servinformatica.faceswap.R;

import java.io.File;
import java.util.List;

public class SavedActivity extends BaseActivity implements View.OnClickListener, ConfirmListener {
	String fullPath;
	String previewPath;
	BitmapDrawable previewDrawable;

	@Override
	public void onConfirmResult(boolean result) {
		if (!result) {
			return;
		}
		Utils.deleteImage(this, fullPath);
		finish();
	}
	
	@Override
	public void onClick(View v) {
		// Each action runs before its analytics event is tracked; other view ids do nothing.
		switch (v.getId()) {
		case R.id.share_any:
			shareAny();
			trackEvent("share_any");
			break;

		case R.id.share_instagram:
			shareToInstagram();
			trackEvent("share_instagram");
			break;

		case R.id.delete:
			deleteImage();
			trackEvent("delete");
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.saved);

		Bundle b = getIntent().getExtras();
		fullPath = b.getString("fullPath");
		previewPath = b.getString("previewPath");

		findViewById(R.id.share_instagram).setOnClickListener(this);
		findViewById(R.id.share_any).setOnClickListener(this);
		findViewById(R.id.delete).setOnClickListener(this);

		// The preview file, not the full image, is decoded for display.
		Bitmap preview = BitmapFactory.decodeFile(previewPath, null);
		previewDrawable = new BitmapDrawable(getResources(), preview);
		((ImageView) findViewById(R.id.image)).setImageDrawable(previewDrawable);
		
		setupViews();
		setupControls();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		refresh();
	}

	/**
	 * File Uri of the full-size image, the one attached to both share intents.
	 */
	Uri getFileUri() {
		return Uri.fromFile(new File(fullPath));
	}

	void shareToInstagram() {
		boolean found = false;
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		// Lists the activities that accept an image/jpeg send by default and stops at the first
		// whose package matches; setPackage then limits the send to that app, and with no match a
		// message is shown and nothing is sent.
		List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		for (int i = 0; i < resolveInfoList.size(); i++) {
			String packageName = resolveInfoList.get(i).activityInfo.packageName;
			if (packageName != null && packageName.equals("com.instagram.android")) {
				intent.setPackage(packageName);
				found = true;
				break;
			}
		}

		if (!found) {
			showMessage(R.string.no_instgram);
			return;
		}

		intent.putExtra(Intent.EXTRA_STREAM, getFileUri());
		startActivity(Intent.createChooser(intent, getResources().getString(R.string.msg_share)));
	}

	void shareAny() {
		// Same JPEG send with no package set, so the chooser offers every capable app.
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("image/jpeg");

		intent.putExtra(Intent.EXTRA_STREAM, getFileUri());
		startActivity(Intent.createChooser(intent, getResources().getString(R.string.msg_share)));
	}
	
	void deleteImage() {
		ConfirmDialog.show(this, R.string.msg_delete);
	}
}
