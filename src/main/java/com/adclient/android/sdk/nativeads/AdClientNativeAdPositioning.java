package com.adclient.android.sdk.nativeads;

import java.util.ArrayList;
import java.util.List;

/**
 * Where native ads go in a stream of content.
 */
public class AdClientNativeAdPositioning {

    /**
     * Positions given by the app: fixed positions, and optionally an ad every repeatInterval
     * items after the last fixed one.
     */
    public static class ClientPositioning {
        public static final int NO_REPEAT = Integer.MAX_VALUE;

        private final List<Integer> fixedPositions = new ArrayList<>();
        private int repeatInterval = NO_REPEAT;

        public ClientPositioning addFixedPosition(int position) {
            fixedPositions.add(position);
            return this;
        }

        public ClientPositioning enableRepeatingPositions(int interval) {
            repeatInterval = interval;
            return this;
        }

        public List<Integer> getFixedPositions() {
            return fixedPositions;
        }

        public int getRepeatingInterval() {
            return repeatInterval;
        }
    }

    /**
     * A copy that later changes to the original do not reach.
     */
    public static ClientPositioning clone(ClientPositioning positioning) {
        ClientPositioning copy = new ClientPositioning();
        copy.fixedPositions.addAll(positioning.fixedPositions);
        copy.repeatInterval = positioning.repeatInterval;
        return copy;
    }
}
