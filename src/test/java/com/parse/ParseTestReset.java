package com.parse;

/** Lets the next test's Application initialize Parse again in the same sandbox. */
public class ParseTestReset {
    public static void reset() {
        try {
            // Any RuntimeException from destroy is ignored so that the plugin resets below still
            // run.
            Parse.destroy();
        } catch (RuntimeException e) {
        }
        ParseCorePlugins.getInstance().reset();
        ParsePlugins.reset();
    }
}
