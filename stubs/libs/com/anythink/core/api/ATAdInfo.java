// Stand-in for the TopOn (AnyThink) SDK: ATAdInfo, the description of a filled ad (only logged by the app).
package com.anythink.core.api;

public class ATAdInfo {
}
