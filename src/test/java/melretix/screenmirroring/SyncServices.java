package melretix.screenmirroring;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.adclient.android.sdk.synchronization.AdClientSynchronizer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.AdServer;

/** Runs the AdClientSynchronizer starts that Robolectric recorded, as the system would. */
final class SyncServices {
  private SyncServices() {}

  /** Starts the service for each recorded startService intent; returns how many there were. */
  static int run() {
    int n = 0;
    for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; n++) {
      Robolectric.buildService(AdClientSynchronizer.class, intent).create().startCommand(0, n + 1);
    }
    return n;
  }

  /** Waits up to 5 s for the service's requests; returns how many requests starting with path the stand-in received. */
  static int received(AdServer server, String path) throws InterruptedException {
    for (int i = 0; i < 50 && server.count(path) == 0; i++) Thread.sleep(100);
    return server.count(path);
  }
}
