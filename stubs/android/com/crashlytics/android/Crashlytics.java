// Stand-in for Crashlytics (crash reporting), written for this project: it reports nothing.
package com.crashlytics.android;

/**
 * The crash-reporting kit handed to Fabric.with. It collects nothing.
 */
public class Crashlytics {
}
