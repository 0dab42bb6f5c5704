/*
 * Checks that the lobby music service's player loops once started and is released when the service
 * is destroyed.
 */
package com.ixrivex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Music_MainTest {

	@Test
	public void lobbyMusicLoopsUntilTheServiceStops() {
		// The media info gives the shadow player a 1000 ms duration and no preparation delay, so
		// the service can prepare it under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ServiceController<Music_Main> controller = Robolectric.buildService(Music_Main.class).create().startCommand(0, 1);
		Music_Main service = controller.get();
		assertTrue(service.mp.isLooping());
		ShadowMediaPlayer player = shadowOf(service.mp);

		controller.destroy();
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
	}
}
