/*
 * Gate before the camera screen: once consent is known, either a configured load runs with a
 * spinning image or CamActivity opens at once. onResume asks for consent through a dialog answered
 * in onDialogResult, or records consent itself when no check is required; onCreate proceeds at
 * once when consent is already known.
 */
package com.pelvavio.facecam;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.servinformatica.faceswap.R;

public class StartActivity extends BaseActivity implements View.OnClickListener, StartListener {
	boolean resumed;

	@Override
	public void onDialogResult(int result) {
		switch (result) {
		case 1:
			ConsentState.update(true);
			proceed();
			break;

		case 2:
			finish();
			break;

		case 3:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.url_privacy))));
			break;
		}
	}

	@Override
	public void onLoadResult(boolean result) {
		// A result arriving while paused closes the screen; on success the start button replaces
		// the text and the user chooses when to continue, and on failure the camera opens
		// directly.
		if (!resumed) {
			finish();
		} else {
			if (result) {
				setReady(true);
				stopSpinAnimation();
				findViewById(R.id.start_text).setVisibility(View.GONE);
				findViewById(R.id.start_button).setVisibility(View.VISIBLE);
			} else {
				openCamActivity();
			}
		}
	}

	@Override
	public void onSkip() {
		openCamActivity();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.start_button:
			openCamActivity();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.start);

		findViewById(R.id.start_button).setOnClickListener(this);

		if (ConsentState.isKnown()) {
			proceed();
		}
	}

	@Override
	protected void onPause() {
		// Cleared before super.onPause and set after super.onResume, so it marks the span between
		// resume and pause.
		resumed = false;

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		resumed = true;

		if (!ConsentState.isKnown()) {
			if (ConsentCheck.isRequired(this)) {
				ConsentDialog.show(this);
			} else {
				ConsentState.update(true);
				proceed();
			}
		}
	}

	void proceed() {
		if (StartConfig.getInstance().isEnabled()) {
			startSpinAnimation();
			startLoading();
		} else {
			openCamActivity();
		}
	}
	
	void openCamActivity() {
		startActivity(new Intent(this, CamActivity.class));
		finish();
	}

	void startSpinAnimation() {
		// One full turn around the view's centre every 1000 ms, repeated without end at constant
		// speed.
		RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setInterpolator(new LinearInterpolator());
		rotate.setRepeatCount(RotateAnimation.INFINITE);
		rotate.setDuration(1000);
		findViewById(R.id.start_image).startAnimation(rotate);
	}

	void stopSpinAnimation() {
		findViewById(R.id.start_image).setAnimation(null);
	}
}
