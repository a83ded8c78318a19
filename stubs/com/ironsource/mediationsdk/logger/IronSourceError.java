// Stand-in for the IronSource ad SDK, which can't be had here.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
