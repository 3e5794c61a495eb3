// Stand-in for the TopOn (AnyThink) SDK: ATSplashAdExtraInfo, dismiss details (only logged by the app).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
