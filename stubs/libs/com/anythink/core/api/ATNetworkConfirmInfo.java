// Stand-in for the TopOn (AnyThink) SDK: ATNetworkConfirmInfo, download-confirm details (only passed through).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
