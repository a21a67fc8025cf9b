/*
 * Logs two Flurry analytics events, each with one string parameter: the RTC engine status under
 * "Statue" and the failing page under "pageInfo".
 */
package com.calribex.guya.chat.utils;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class GYFlurryReportEvent {

    public static void reportRtcEngineStatue(String statue){
        Map<String, String> params = new HashMap<>();
        params.put("Statue",statue);
        FlurryAgent.logEvent("Rtc_Engine_Statue",params);
    }

    /**
     * Records which page received data it could not use.
     */
    public static void reportDataNotIdError(String page){
        Map<String, String> params = new HashMap<>();
        params.put("pageInfo",page);
        FlurryAgent.logEvent("Page_Data_Error",params);
    }

}
