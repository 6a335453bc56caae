package com.garlevex.android.coregame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A game that CoreGameActivity runs. StartGame applies the game's settings in OnInit and creates
 * its SoundPlayerBase, which the pause, resume and destroy callbacks are handed on to. The other
 * callbacks are hooks that a game overrides.
 */
public class GameBase {

	public static final String TAG = "CoreGame";

	public static class Settings {
		public String mStoreURLPrefix;
		public boolean UseOpenFeint;
		public boolean mAutoInitGamePortal;
		public boolean mEnableExternalControllers;
		public boolean mUseSoundPoolAudio;
		public float mRenderSurfaceScale = 1.f;
		// the assets folder that ProcessAssets walks at start
		public String mNativeRootDirectory = "data";
	}

	public interface ProcessAssetsListener {
		void OnAssetFound(String name, long offset, long size, boolean compressed) throws IOException;
	}

	protected Settings mSettings = new Settings();
	Activity mGameActivity;
	SoundPlayerBase mSoundPlayer;
	int mIntroState = 0;

	//	------------------------------------------------------------------------------------------------------

	public void StartGame(Activity activity) {
		Log.i(TAG, "StartGame " + getClass().getName());
		mGameActivity = activity;
		OnInit();
		mSoundPlayer = new SoundPlayerBase(this);
	}

	protected void OnInit() {
	}

	//	------------------------------------------------------------------------------------------------------

	/**
	 * Asked before the intro moves on to the given state; false keeps the current state.
	 */
	public boolean OnIntroStateChanged(int state) {
		return true;
	}

	protected void IncrementIntro() {
		if (OnIntroStateChanged(mIntroState + 1))
			mIntroState++;
	}

	//	------------------------------------------------------------------------------------------------------

	protected void onActivityResult(int request_code, int result_code, Intent data) {
		Log.d(TAG, "onActivityResult " + request_code + " " + result_code);
	}

	public void OnCreateOptionsMenu(Menu menu) {
	}

	public boolean OnOptionsItemSelected(MenuItem item) {
		return false;
	}

	public Dialog OnCreateDialog(int id) {
		return null;
	}

	//	------------------------------------------------------------------------------------------------------

	public void OnStart(Activity activity) {
		mGameActivity = activity;
	}

	public void OnResume() {
		mSoundPlayer.OnResume();
	}

	public void OnPause() {
		mSoundPlayer.OnPause();
	}

	public void OnStop() {
	}

	public void OnDestroy() {
		mSoundPlayer.OnDestroy();
	}

	//	------------------------------------------------------------------------------------------------------

	/**
	 * Calls the listener once for each asset in the folder, with its offset and length inside the
	 * apk. An asset that can't be opened as a file descriptor is compressed: its offset and length
	 * are unknown.
	 */
	public void ProcessAssets(AssetManager assets, String folder, ProcessAssetsListener listener) {
		try {
			for (String name : assets.list(folder)) {
				String path = folder.isEmpty() ? name : folder + "/" + name;
				AssetFileDescriptor fd;
				try {
					fd = assets.openFd(path);
				} catch (FileNotFoundException e) {
					listener.OnAssetFound(path, 0, AssetFileDescriptor.UNKNOWN_LENGTH, true);
					continue;
				}
				fd.close();
				listener.OnAssetFound(path, fd.getStartOffset(), fd.getLength(), false);
			}
		} catch (IOException e) {
			Log.e(TAG, "Can't process assets in " + folder + " - " + e.toString());
		}
	}
}
