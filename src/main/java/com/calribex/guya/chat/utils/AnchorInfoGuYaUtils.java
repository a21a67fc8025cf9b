/*
 * Two call checks: the anchor's online code and the user's diamond balance.
 */
package com.calribex.guya.chat.utils;

/**
 * 主播呼叫条件
 */
public class AnchorInfoGuYaUtils {

    /**
     * 主播在线状态 0 空闲、1 在线 可呼叫，其余为忙碌/离线
     */
    public static boolean judgeAnchorCallStatusGuya(int online) {
        return online == 0 || online == 1;
    }

    /**
     * 钻石余额大于59才可呼叫（同 GuYaCommonUtil.isCanCall）
     */
    public static boolean judgeAnchorCallCoinGuya() {
        // A balance of 59 fails and 60 passes.
        return BaseUserGuYaUtil.getInstance().getUserInfo().getBalance() > 59;
    }
}
