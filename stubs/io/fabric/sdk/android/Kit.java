// Stand-in for Fabric (crash reporting SDK, not served by Maven Central): a kit that Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
