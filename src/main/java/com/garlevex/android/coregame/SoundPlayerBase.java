/*
 * Plays one background music track at a time through a MediaPlayer, with every music method
 * serialised on mMusicLock. The constructor extracts mp3 files from packed files inside the APK to
 * local storage, then notes whether other music was already active; if so, loading and playing
 * stay disabled. LoadMusic prefers an extracted file over a raw resource, PlayMusic starts it, and
 * OnResume rebuilds the player from CurrentMusic. The sound-effect methods have empty bodies.
 */
package com.garlevex.android.coregame;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class SoundPlayerBase {

	GameBase mGame;
	
	public float MusicVolume = 1.0f;
	/**
	 * Path of the last requested track. LoadMusic sets it even when loading fails, and it is
	 * cleared when a non-looping track completes or in OnDestroy.
	 */
	String CurrentMusic = null;
	MediaPlayer MusicPlayer = null;
	AudioManager mAudioManager = null;
	// indicates if some music's already running. in that case we don't
	// play your title music
	boolean mExternalMusicPlaying = false;
	
	boolean mPaused = true;
	Object mMusicLock = new Object();

	//	------------------------------------------------------------------------------------------------------

	SoundPlayerBase(GameBase game) {
		mGame = game;

		// Extraction runs synchronously in the constructor and, with false, copies only mp3 files,
		// never ogg.
		ExtractAudioToLocalStorage(false);
		mAudioManager = (AudioManager)mGame.mGameActivity.getSystemService(Context.AUDIO_SERVICE);
		if(mAudioManager != null) {
			// Sampled once here and never re-checked in this class, so music stays off for this
			// object's lifetime if something else was playing at construction.
			mExternalMusicPlaying = mAudioManager.isMusicActive();
			if(mExternalMusicPlaying)
				Log.d("SoundPlayerBase", "External music is playing");
			else
				Log.d("SoundPlayerBase", "No External music");
		}
	}

	//	------------------------------------------------------------------------------------------------------

  	public int LoadAudioFile(String file_name) {
  		return -1;
	}

  	//	------------------------------------------------------------------------------------------------------

  	public void LoadAudioFile(String file_name, int sample_id) {
	}
 
  	//	------------------------------------------------------------------------------------------------------

  	public int PlayAudioSample(int sample_id, int looping) {
  		return -1;
	}
 
  	//	------------------------------------------------------------------------------------------------------

  	public void StopAudioSample(int sample_id, int stream_id) {
	}

  	//	------------------------------------------------------------------------------------------------------

  	public void SetSFXVolume(float new_volume) {
	}

  	//	------------------------------------------------------------------------------------------------------

  	public void SetStreamPitchScale(int m_EngineStreamID, float pitch_scale) {
	}

	//	------------------------------------------------------------------------------------------------------

	public void SetStreamVolume(int m_EngineStreamID, float pitch_scale) {
	}

	//	------------------------------------------------------------------------------------------------------------------

	boolean IsPaused() {
		synchronized (mMusicLock) {
			return mPaused;
		}
	}

	//	------------------------------------------------------------------------------------------------------------------

	public void OnPause() {
		synchronized (mMusicLock) {
			mPaused = true;
			// music may have stopped while we were suspended
			if (MusicPlayer != null && MusicPlayer.isPlaying())
				MusicPlayer.pause();
		}
	}

	//	------------------------------------------------------------------------------------------------------------------

	public void OnResume() {
		synchronized (mMusicLock) {
			mPaused = false;
			// music may have stopped while we were suspended
			if (CurrentMusic != null) {
				// Reloading releases the paused player and builds a new one, so the track restarts
				// from its beginning. -1 makes it loop, and a non-intro track loaded from
				// resources also triggers an interstitial request inside LoadMusic.
				LoadMusic(CurrentMusic);
				PlayMusic(-1);
			}
		}
	}

	//	------------------------------------------------------------------------------------------------------------------

	void OnDestroy() {
		synchronized (mMusicLock) {
			if (MusicPlayer != null) {
				try {
					// stop can throw on a player in a bad state; the catch lets release still run.
					MusicPlayer.stop();
				} catch (IllegalStateException e) {
					Log.e(GameBase.TAG, "Mediaplayer can't be stopped - " + e.toString());
				}
				MusicPlayer.release();
				MusicPlayer = null;
			}
			CurrentMusic = null;
		}
	}

	//	------------------------------------------------------------------------------------------------------

	public String GetCurrentMusic() {
		synchronized (mMusicLock) {
			return CurrentMusic;
		}
	}

	//	------------------------------------------------------------------------------------------------------

	public void LoadMusic(String path) {

		synchronized (mMusicLock) {
			if (mExternalMusicPlaying)
				return; // don't load music if something else is playing

			
			// Set before any loading, so a failed load still leaves the path for OnResume to
			// retry.
			CurrentMusic = path;

			if (MusicPlayer != null) {
				MusicPlayer.stop();
				MusicPlayer.release();
				MusicPlayer = null;
			}

			// try to load it from local storage if it's there
			File sd_music_file = new File(WadFileReader.GetSDDataDir(mGame.mGameActivity), path);
			if (sd_music_file.exists()) {
				MusicPlayer = MediaPlayer.create(mGame.mGameActivity, Uri.fromFile(sd_music_file));
			} else {
				Resources res = mGame.mGameActivity.getResources();
				// Drops the last four characters and maps the name to resource form:
				// Title-Song.mp3 becomes title_song. A path shorter than four characters throws
				// StringIndexOutOfBoundsException.
				String music_name=path.substring(0, path.length() - 4).replace('-', '_').toLowerCase();
				Log.w("music", "LoadMusic  looking for "+music_name);
				// Every non-intro track loaded from resources requests an interstitial. The
				// request only posts to the UI thread, so holding mMusicLock here does not wait on
				// it, and gettime still spaces shows 15 seconds apart.
				if(!music_name.contains("intro"))
				{
					CoreGameActivity.showInterstitialStatic();
				}
				 
				// getIdentifier returns 0 when no raw resource has that name, leaving MusicPlayer
				// null so PlayMusic does nothing.
				int music_resid = res.getIdentifier(music_name, "raw", mGame.mGameActivity.getPackageName());
				
				if (music_resid != 0)
					MusicPlayer = MediaPlayer.create(mGame.mGameActivity, music_resid);
				else {
					Log.e("MINISQUADRON", "can't  find music resource");
				}
			}

			// create() returns null when the track can't be opened, from a file or a resource.
			if (MusicPlayer != null)
				MusicPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					
				  @Override
				  public void onCompletion(MediaPlayer mp) {

				        // Completion fires only for a non-looping track, that is after
				        // PlayMusic(1); clearing CurrentMusic stops OnResume from restarting a
				        // finished track.
				        synchronized (mMusicLock) { /* handle thread safety here */
				          CurrentMusic = null;
				        }
				  }
				});
		}
	}

	//	------------------------------------------------------------------------------------------------------

	public void PlayMusic(int num_loops) {

		synchronized (mMusicLock) {
			if (mExternalMusicPlaying)
				return; // don't play music if something else is playing

			if (MusicPlayer != null) {
				try {
					Log.d(GameBase.TAG, "Play music " + String.valueOf(num_loops)+ " volume"+String.valueOf(MusicVolume));

					// Only 1 plays once; 0, -1 or any other count loops without end.
					MusicPlayer.setLooping((num_loops == 1) ? false : true);

					MusicPlayer.setVolume(MusicVolume, MusicVolume);
					MusicPlayer.start();

				} catch (IllegalStateException e) {
					Log.e("Minisquadron", "can't start music");
				}
			}
		}
	}

	//	------------------------------------------------------------------------------------------------------

	public void StopMusic() {

		synchronized (mMusicLock) {
			if (MusicPlayer != null) {
				try {
					if (MusicPlayer.isPlaying())
						MusicPlayer.stop();
				} catch (IllegalStateException e) {
					Log.e("Minisquadron", "can't stop music");
				}
			}
		}
	}

	//	------------------------------------------------------------------------------------------------------

	public void SetMusicVolume(float v) {

		synchronized (mMusicLock) {
			// Changes under 0.0001 are ignored. The value is stored even with no player, and
			// PlayMusic applies it at the next start.
			if (Math.abs(MusicVolume - v) < .0001)
				return;
			MusicVolume = v;

			if (MusicPlayer != null) {
				try {
					MusicPlayer.setVolume(MusicVolume, MusicVolume);
				} catch (IllegalStateException e) {
					Log.e(GameBase.TAG, "Can't set music volume " + e.toString());
				}
			}
		}
	}

	//	------------------------------------------------------------------------------------------------------------------

	void ExtractAudioToLocalStorage(boolean extract_sfx) {

		// ProcessAssets calls the listener for assets under mNativeRootDirectory. offset and size
		// locate each asset inside the APK file, which is why the reader opens appinfo.sourceDir.
		mGame.ProcessAssets(mGame.mGameActivity.getAssets(), mGame.mSettings.mNativeRootDirectory, new GameBase.ProcessAssetsListener() {
			
			@Override
			public void OnAssetFound(String asset_name, long offset, long size, boolean compressed) throws IOException {

				if (asset_name.endsWith(".mp3")) {
					Log.w(GameBase.TAG, "Found mp3 in assets but extrqct from apk not yet implemented");
				} else if (asset_name.endsWith(".wad")) {

					// find corresponding packed file inside the apk and extract its sounds
					try {
						ApplicationInfo appinfo = mGame.mGameActivity.getPackageManager().getApplicationInfo(
								mGame.mGameActivity.getPackageName(), 0);
						File apk_file = new File(appinfo.sourceDir);
						// The long offset and size are cast to int, so values past
						// Integer.MAX_VALUE wrap.
						WadFileReader wad_file = new WadFileReader(apk_file, (int)offset, (int)size);
						wad_file.ExtractFilesOfType("mp3", WadFileReader.GetSDDataDir(mGame.mGameActivity).getPath(), false);

						if(extract_sfx)
							wad_file.ExtractFilesOfType("ogg", WadFileReader.GetSDDataDir(mGame.mGameActivity).getPath(), false);

					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
}
