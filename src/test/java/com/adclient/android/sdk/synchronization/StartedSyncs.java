package com.adclient.android.sdk.synchronization;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the AdClientSynchronizer intents started so far, as the service would. */
public final class StartedSyncs {
    public static void run() {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Robolectric.buildService(AdClientSynchronizer.class, intent).create().get().onHandleIntent(intent);
        }
    }
}
