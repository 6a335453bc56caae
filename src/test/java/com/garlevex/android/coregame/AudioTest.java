package com.garlevex.android.coregame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import squadron.air.force.R;

public class AudioTest extends RunningApp {

	static final String TRACK = "title-theme.mp3";

	static void addMedia(DataSource source) {
		ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static void addRawMedia(int resId) {
		addMedia(DataSource.toDataSource("android.resource://squadron.air.force/" + resId));
	}

	static SoundPlayerBase playerWithExtractedTrack(ActivityController<CoreGameActivity> controller) {
		addMedia(DataSource.toDataSource(controller.get(), Uri.fromFile(new File(WadFileReader.GetSDDataDir(controller.get()), TRACK))));
		return controller.get().mGame.mSoundPlayer;
	}

	@Test
	public void startExtractsTheWadsMp3ButNotItsOgg() {
		File dir = WadFileReader.GetSDDataDir(launch().get());
		assertEquals(417, new File(dir, TRACK).length());
		assertFalse(new File(dir, "engine.ogg").exists());
	}

	@Test
	public void extractionKeepsAnExistingFileUnlessToldToOverwrite() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		File dir = WadFileReader.GetSDDataDir(app);
		FileOutputStream out = new FileOutputStream(new File(dir, TRACK));
		out.write("old".getBytes());
		out.close();
		AssetFileDescriptor fd = app.getAssets().openFd("data/audio.wad");
		fd.close();
		WadFileReader wad = new WadFileReader(new File(app.getApplicationInfo().sourceDir), (int) fd.getStartOffset(), (int) fd.getLength());
		wad.ExtractFilesOfType("mp3", dir.getPath(), false);
		assertEquals(3, new File(dir, TRACK).length());
		wad.ExtractFilesOfType("mp3", dir.getPath(), true);
		assertEquals(417, new File(dir, TRACK).length());
	}

	@Test
	public void musicPlaysFromTheExtractedFileOnceOrLoopingAtTheSetVolume() {
		SoundPlayerBase player = playerWithExtractedTrack(launch());
		player.LoadMusic(TRACK);
		player.SetMusicVolume(0.5f);
		player.SetMusicVolume(0.50005f);
		player.PlayMusic(0);
		assertTrue(player.MusicPlayer.isLooping());
		player.PlayMusic(1);
		assertTrue(player.MusicPlayer.isPlaying());
		assertFalse(player.MusicPlayer.isLooping());
		assertEquals(0.5f, shadowOf(player.MusicPlayer).getLeftVolume(), 0);
		shadowOf(player.MusicPlayer).invokeCompletionListener();
		assertNull(player.GetCurrentMusic());
	}

	@Test
	public void pauseAndResumeOfTheActivityPauseAndReloopTheTrackAndTheGamesDestroyReleasesIt() {
		ActivityController<CoreGameActivity> controller = launch();
		SoundPlayerBase player = playerWithExtractedTrack(controller);
		player.LoadMusic(TRACK);
		player.PlayMusic(1);
		MediaPlayer first = player.MusicPlayer;
		controller.pause();
		assertFalse(first.isPlaying());
		controller.resume();
		assertNotSame(first, player.MusicPlayer);
		assertTrue(player.MusicPlayer.isPlaying() && player.MusicPlayer.isLooping());
		controller.get().mGame.OnDestroy();
		assertNull(player.MusicPlayer);
		assertNull(player.GetCurrentMusic());
	}

	@Test
	public void rawTrackNamesComeFromThePathAndAskForAnInterstitialUnlessIntro() {
		SoundPlayerBase player = launch().get().mGame.mSoundPlayer;
		idle(2);
		addRawMedia(R.raw.intro);
		player.LoadMusic("Intro.mp3");
		assertNotNull(player.MusicPlayer);
		assertEquals(0, logs("InterstitialAd", "shown").size());
		addRawMedia(R.raw.sugar_plum_fairy);
		player.LoadMusic("Sugar-Plum-Fairy.mp3");
		assertNotNull(player.MusicPlayer);
		assertEquals(1, logs("InterstitialAd", "shown").size());
	}

	@Test
	public void nothingLoadsWhileOtherMusicWasPlayingAtStart() {
		ActivityController<CoreGameActivity> controller = Robolectric.buildActivity(CoreGameActivity.class);
		shadowOf((AudioManager) controller.get().getSystemService(Context.AUDIO_SERVICE)).setIsMusicActive(true);
		SoundPlayerBase player = controller.setup().get().mGame.mSoundPlayer;
		addRawMedia(R.raw.sugar_plum_fairy);
		player.LoadMusic("Sugar-Plum-Fairy.mp3");
		assertNull(player.MusicPlayer);
		assertNull(player.GetCurrentMusic());
	}
}
