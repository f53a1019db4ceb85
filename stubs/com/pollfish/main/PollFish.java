// Stand-in for the PollFish survey SDK (not served here). There is no survey server, so no survey
// is ever offered: initWith shows nothing, hide has nothing to hide, and no reward is given.
package com.pollfish.main;

import android.app.Activity;

public class PollFish {

    private PollFish() {
    }

    public static void initWith(Activity activity, ParamsBuilder params) {
        // No survey server to ask: no survey indicator is added to the activity.
    }

    public static void hide() {
        // No survey indicator is ever shown.
    }

    /** The survey settings; with no survey server to hand them to, they are not kept. */
    public static class ParamsBuilder {

        public ParamsBuilder(String apiKey) {
        }

        public ParamsBuilder releaseMode(boolean releaseMode) {
            return this;
        }

        public ParamsBuilder build() {
            return this;
        }
    }
}
