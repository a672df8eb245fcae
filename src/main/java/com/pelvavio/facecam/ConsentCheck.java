package com.pelvavio.facecam;

import android.content.Context;

import com.servinformatica.faceswap.R;

import java.util.Arrays;
import java.util.Locale;

public class ConsentCheck {

	/**
	 * Whether the device's country is one where consent must be asked.
	 */
	public static boolean isRequired(Context context) {
		String[] countries = context.getResources().getStringArray(R.array.consent_countries);
		return Arrays.asList(countries).contains(Locale.getDefault().getCountry());
	}
}
