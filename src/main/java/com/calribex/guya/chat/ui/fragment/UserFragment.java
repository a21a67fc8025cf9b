/*
 * Drives the user tab: binds the stored user to the layout, sends each entry row to its screen,
 * and re-reads user info from the server whenever the tab resumes or is shown again. The
 * do-not-disturb switch never changes on its own click. It is reset to Constant.doNotDisturb, then
 * turned off directly, or turned on only after the confirm dialog posts the "disturb" event. The
 * recharge shortcut goes through MainActivity.openType, which refresh uses up once to open the
 * diamond store.
 */
package com.calribex.guya.chat.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.commion.IOnClickListener;
import com.calribex.guya.chat.pay.GuYaProductInfo;
import com.calribex.guya.chat.ui.BaseFragment;
import com.calribex.guya.chat.ui.activity.BlackListActivity;
import com.calribex.guya.chat.ui.activity.CallRecordsActivity;
import com.calribex.guya.chat.ui.activity.DatumActivity;
import com.calribex.guya.chat.ui.activity.DiamondDetailActivity;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.ui.activity.SettingActivity;
import com.calribex.guya.chat.utils.HintDialogUtils;
import com.calribex.guya.chat.utils.NetUpDateUtils;
import com.calribex.guya.chat.utils.PageStartInstance;
import com.calribex.guya.chat.utils.ShowPayQuickUtils;
import com.calribex.guya.chat.vm.ChatMsgBean;
import com.calribex.guya.chat.vm.OnClickBean;
import com.calribex.guya.chat.vm.PayChannelCallBean;
import com.calribex.guya.chat.vm.UserInfoParams;
import com.calribex.guya.databinding.FragmentUserBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The user tab: profile, balance and VIP, do-not-disturb and the entries to the user's own screens.
 */
public class UserFragment extends BaseFragment<FragmentUserBinding> implements View.OnClickListener {

    /**
     * Same object as mViewBinding, set in initView; every other method reads it, so none may run
     * before initView.
     */
    public FragmentUserBinding binding;

    @Override
    public int setLayoutResId() {
        return R.layout.bz;
    }

    @Override
    public void initView() {
        binding = mViewBinding;
        binding.setUser(getUserInfo());
        binding.rlEditUser.setOnClickListener(this);
        binding.clDiamondUser.setOnClickListener(this);
        binding.clVipUser.setOnClickListener(this);
        binding.llDiamondUser.setOnClickListener(this);
        binding.llCallUser.setOnClickListener(this);
        binding.llBlankUser.setOnClickListener(this);
        binding.llServiceUser.setOnClickListener(this);
        binding.llSetUser.setOnClickListener(this);
        binding.switchMuteUser.setOnClickListener(this);
        // Shows the saved state at creation; after that the switch changes only through
        // setDisturb.
        binding.switchMuteUser.setChecked(Constant.doNotDisturb);
        // Posted by the confirm button of hintTextDialog(ctx, 0).
        LiveEventBus.get("disturb").observe(this, o -> setDisturb(true));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tabs switched by hide and show do not resume again, so the data is refreshed here when
        // the tab comes back into view.
        if (!hidden) {
            refresh();
        }
    }

    /**
     * Runs on every resume and every time the tab is shown; it assumes the host is MainActivity,
     * since the cast fails otherwise.
     */
    public final void refresh() {
        NetUpDateUtils.upDateUserInfo(mActivity, binding);
        // The recharge notification opens this tab with openType 1: the diamond store.
        MainActivity mainActivity = (MainActivity) mActivity;
        if (mainActivity.openType == 1) {
            // Cleared before the store opens, so the shortcut opens it once and a later refresh
            // does not open it again.
            mainActivity.openType = 0;
            openStore(false);
        }
    }

    /**
     * Called by HintDialogUtils.showUpName after it saved the name and the stored user.
     */
    public void upDateUser(UserInfoParams params) {
        // Ignores params and rebinds whatever getUserInfo now returns.
        binding.setUser(getUserInfo());
    }

    public final void setDisturb(boolean open) {
        // The switch and the local basic info change at once, before the server call in
        // setUserPreference has answered.
        binding.switchMuteUser.setChecked(open);
        // The server value is the string "opened" or "closed", not a boolean.
        String value = open ? "opened" : "closed";
        mActivity.getBasicInfo().setDontDisturbMode(value);
        // Sets Constant.doNotDisturb on success; turning it off also sends a heartbeat.
        mActivity.setUserPreference("dont_disturb", value);
    }

    public final void openStore(boolean vip) {
        // A copy of the product list, so the positions the dialog reports index the same list that
        // the listener reads.
        List<GuYaProductInfo> products = new ArrayList<>(vip ? mActivity.getProductInfo().getVipMembers() : mActivity.getProductInfo().getDiamonds());
        IOnClickListener listener = new IOnClickListener() {
            @Override
            public void IOnClickListener(View.OnClickListener onClicKListener, OnClickBean clickBean) {
                // The clicked position picks the product, and the first PayChannelCallBean
                // argument is 1 for VIP and 0 for diamonds; for example, the third VIP item gives
                // (1, products.get(2)).
                ShowPayQuickUtils.getInstance().showPayList(mActivity, new PayChannelCallBean(vip ? 1 : 0, products.get(clickBean.getPosition())));
            }

            @Override
            public void IOnLongClickListener(View.OnLongClickListener onLongClicKListener, OnClickBean clickBean) {

            }
        };
        if (vip) {
            new HintDialogUtils(mActivity).openVip(products, listener);
        } else {
            new HintDialogUtils(mActivity).openDiamond(products, listener);
        }
    }

    @Override
    public void onClick(View v) {
        // Each listed id starts its screen or dialog; any other id does nothing.
        switch (v.getId()) {
            case R.id.tc:
                startActivity(new Intent(mActivity, DatumActivity.class));
                break;
            case R.id.ei:
                openStore(false);
                break;
            case R.id.fe:
                openStore(true);
                break;
            case R.id.p4:
                startActivity(new Intent(mActivity, DiamondDetailActivity.class));
                break;
            case R.id.ow:
                startActivity(new Intent(mActivity, CallRecordsActivity.class));
                break;
            case R.id.ot:
                startActivity(new Intent(mActivity, BlackListActivity.class));
                break;
            case R.id.pa:
                //客服会话
                PageStartInstance.showChatIntent(mActivity, new ChatMsgBean(getServiceId(), getString(R.string.k2), null, 0));
                break;
            case R.id.pb:
                startActivity(new Intent(mActivity, SettingActivity.class));
                break;
            case R.id.vw:
                // The switch only follows the saved state; turning it on waits for the confirm dialog.
                binding.switchMuteUser.setChecked(Constant.doNotDisturb);
                // Turning off needs no confirmation, so it goes straight to setDisturb(false).
                if (Constant.doNotDisturb) {
                    setDisturb(false);
                } else {
                    // Nothing changes here; if the user confirms, the observer registered in
                    // initView finishes the switch-on.
                    new HintDialogUtils(mActivity).hintTextDialog(mActivity, 0);
                }
                break;
        }
    }
}
