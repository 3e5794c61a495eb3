// Stand-in for the TopOn (AnyThink) SDK: ATEventInterface, the download listener type (the app only sets it to null).
package com.anythink.core.api;

public interface ATEventInterface {
}
