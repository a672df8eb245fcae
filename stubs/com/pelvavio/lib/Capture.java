// Stand-in for the maker's capture engine, which is not to be had here: it only logs what it is given.
package com.pelvavio.lib;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

public class Capture {

	public static void create(Context context, AssetManager assets, int camera, String workDir) {
		Log.i("Capture", "create camera " + camera + " in " + workDir);
	}
}
