package com.adclient.android.sdk.synchronization;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the AdClientSynchronizer starts that Robolectric recorded, as the system would. */
public final class SyncServices {
  private SyncServices() {}

  /** Starts the service for each recorded startService intent; returns how many there were. */
  public static int run() {
    int n = 0;
    for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; n++) {
      Robolectric.buildService(AdClientSynchronizer.class, intent).create().get().onHandleIntent(intent);
    }
    return n;
  }
}
