// Stand-in for Fabric's io.fabric.sdk.android.Kit: a component handed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit<Result> {
}
