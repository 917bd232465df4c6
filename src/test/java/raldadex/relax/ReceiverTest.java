/*
 * Sends a broadcast to mediaservice's receiver in a new process and checks that the service starts
 * with the broadcast's intent attached. Once the service runs, it reports that it is running and
 * that nothing is playing.
 */
package raldadex.relax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiverTest {
	@Test
	public void aBroadcastStartsItsServiceWithTheOriginalIntent() throws Exception {
		Device.newProcess();
		Application app = RuntimeEnvironment.getApplication();
		// The explicit class ensures that only this receiver gets the broadcast.
		Intent broadcast = new Intent("raldadex.relax.WAKE").setClass(app, mediaservice.mediaservice_BR.class);
		app.sendBroadcast(broadcast);
		Device.idle(0);
		Intent started = shadowOf(app).peekNextStartedService();
		assertEquals(mediaservice.class.getName(), started.getComponent().getClassName());
		// The broadcast intent travels inside the start intent as the b4a_internal_intent extra.
		assertEquals("raldadex.relax.WAKE", ((Intent) started.getParcelableExtra("b4a_internal_intent")).getAction());
		Device.runServices();
		assertTrue(mediaservice._running);
		assertEquals("Not Playing", mediaservice._stat);
	}
}
