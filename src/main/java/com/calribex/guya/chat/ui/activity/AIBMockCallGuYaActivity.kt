/*
 * Shows a simulated incoming-call screen for the anchor passed in the intent. It plays a sound,
 * animates a waiting hint and shows a dialog that closes itself after three seconds. A timer
 * closes the screen once it reports 10, and camera and microphone permissions are requested last.
 * Answering opens a wait view or a top-up dialog, depending on a coin check. Hanging up sends
 * REMOTE_HANG_UP. finish stops the sound and sends REMOTE_CANCEL only when neither button set
 * operationBtn, so the click handlers and finish share that flag.
 */
package com.calribex.guya.chat.ui.activity

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import com.hjq.toast.ToastUtils
import com.calribex.guya.chat.R
import com.calribex.guya.chat.call.AgoraRTMInstanceUtils
import com.calribex.guya.chat.commion.Constant
import com.calribex.guya.chat.message.VideoCallStatusMessage
import com.calribex.guya.chat.ui.BaseActivity
import com.calribex.guya.chat.utils.AnchorInfoGuYaUtils
import com.calribex.guya.chat.utils.GuYaSoundPlayer
import com.calribex.guya.chat.utils.HintDialogUtils
import com.calribex.guya.chat.utils.JudeGuYaUtils
import com.calribex.guya.chat.utils.PermissionsUtils
import com.calribex.guya.chat.utils.RongYunClientUtils
import com.calribex.guya.chat.utils.TimeUtils
import com.calribex.guya.chat.utils.TimerTaskHelper
import com.calribex.guya.chat.views.AibCallWaitViewGuYa
import com.calribex.guya.chat.views.LoadWebP
import com.calribex.guya.chat.views.MyDialog
import com.calribex.guya.chat.vm.AnchorwomanBean
import com.calribex.guya.chat.vm.PermissionsEventBean
import com.calribex.guya.databinding.ActivityAibMockCallBinding
import com.tbruyelle.rxpermissions3.RxPermissions
import java.util.Timer
import java.util.TimerTask

/**
 * desc - 呼叫主播
 */
class AIBMockCallGuYaActivity : BaseActivity<ViewDataBinding?>() {

    /**
     * desc- 时间间隔
     */
    var clickTime: Long = 0
    /**
     * Set once in onCreate from mViewBinding; every other method dereferences it with !!, so it
     * must be assigned before they run.
     */
    var activityAibMockCallBinding: ActivityAibMockCallBinding? = null

    /**
     * desc- 主播信息
     */
    var anchorData: AnchorwomanBean.DataDTO? = null

    /**
     * desc- 等待弹框
     */
    var aibCallWaitView: AibCallWaitViewGuYa? = null
    /**
     * Countdown that closes the screen; cancelled when the answer leads to the wait view, and in
     * onDestroy.
     */
    var timeTask: TimerTaskHelper? = null

    var wringTimer: Timer? = null
    /**
     * Becomes true when either button is handled; finish sends a cancel message only while this is
     * still false.
     */
    var operationBtn: Boolean? = false
    var hintWringCalled: MyDialog? = null
    /**
     * Tick counter for the dot animation; only its value modulo four is used as an index.
     */
    var refreshTimes = 0

    override fun getLayoutId(): Int {
        return R.layout.a3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTransparencyStatusBar()
        // This cast must come before the setup calls below, because each of them reads the
        // binding.
        activityAibMockCallBinding = mViewBinding as ActivityAibMockCallBinding?
        initDataGuya()
        setWaitHintGuya()
        setWringDialog()
        setHangUpTime()
        setEventListener()

        GuYaSoundPlayer.getInstance().playSound(this)
        LoadWebP.loadWebPImage(this@AIBMockCallGuYaActivity, activityAibMockCallBinding!!.ivAnswerCalled, R.mipmap.au)
        requestCallPermissions()
    }

    fun requestCallPermissions() {
        // Waits 100 ms before asking. A nonzero status means the permissions were refused: the
        // screen shows a toast and finishes 500 ms later.
        activityAibMockCallBinding!!.ivAnswerCalled.postDelayed({
            PermissionsUtils.requestPermissions(this, RxPermissions(this), object : PermissionsEventBean.IPermissionsCall {
                override fun permissionsCall(status: Int, activity: Activity) {
                    if (0 != status) {
                        ToastUtils.show(activity.getString(R.string.eu))
                        activityAibMockCallBinding!!.ivAnswerCalled.postDelayed(
                            { this@AIBMockCallGuYaActivity.finish() },
                            500
                        )
                    }
                }
            }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        }, 100)
    }


    fun initDataGuya() {
        val intent = intent
        // Left null when the extra is absent.
        anchorData = intent?.getSerializableExtra("anchorData") as AnchorwomanBean.DataDTO?
        activityAibMockCallBinding!!.mock = anchorData
    }

    fun setCallWaitViewGuya() {
        // Stops the countdown so the screen is not closed while the wait view is showing.
        timeTask!!.onTimerCancel()
        aibCallWaitView = AibCallWaitViewGuYa()
        aibCallWaitView!!.showWaitViewGuya(this@AIBMockCallGuYaActivity, anchorData)
    }

    fun setHangUpTime() {
        timeTask = TimerTaskHelper()
        // Only the tick whose value equals 10 closes the screen; other ticks are ignored.
        timeTask!!.setOnTimerListener(TimerTaskHelper.OnTimerListener { num ->
            if (10 == num) finish()
        })
        timeTask!!.startTiming()
    }

    fun setEventListener() {
        activityAibMockCallBinding!!.ivHangUpCalled.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Both buttons share clickTime, so a handled click on either one gates the next
                // click on both.
                if (!JudeGuYaUtils.enabledClickGuYa(clickTime)) return
                clickTime = TimeUtils.getCurrentTimeInLong()
                // The counter is increased on each hang-up and reset to 0 on answer.
                Constant.AIB_WAIT_COUNT++
                operationBtn = true
                RongYunClientUtils.getInstance(this@AIBMockCallGuYaActivity).sendRemoteVideoMsg(
                    anchorData!!.uid,
                    anchorData!!.nickName,
                    if (TextUtils.isEmpty(anchorData!!.avatar)) null else anchorData!!.avatar,
                    VideoCallStatusMessage.Status.REMOTE_HANG_UP.getStatus(),
                    ""
                )
                // operationBtn is already true, so finish will not send a second, cancel message.
                finish()
            }
        })

        activityAibMockCallBinding!!.ivAnswerCalled.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val judeEnabledRequest: Boolean = JudeGuYaUtils.enabledClickGuYa(clickTime)
                if (!judeEnabledRequest) return
                clickTime = TimeUtils.getCurrentTimeInLong()
                operationBtn = true
                Constant.AIB_WAIT_COUNT = 0
                // With enough coins the wait view opens; otherwise quickSub(0) is shown.
                if (AnchorInfoGuYaUtils.judgeAnchorCallCoinGuya()) {
                    setCallWaitViewGuya()
                } else {
                    HintDialogUtils.getInstance(this@AIBMockCallGuYaActivity).quickSub(0)
                }
            }
        })
    }

    fun setWringDialog() {
        wringTimer = Timer()
        // Closed after 3000 ms on the UI thread by the timer, or in onDestroy if the screen goes
        // first.
        hintWringCalled = HintDialogUtils(this@AIBMockCallGuYaActivity).hintWringCalled()
        wringTimer!!.schedule(object : TimerTask() {
            override fun run() {
                this@AIBMockCallGuYaActivity.runOnUiThread { closeHintWring() }
            }
        }, 3000)
    }

    fun setWaitHintGuya() {
        val ss = arrayOf(".", "..", "...", "")
        refreshTimes = 0
        // This timer is not kept in a field; it cancels itself once the screen is finishing.
        val refreshTimer = Timer()
        refreshTimer.schedule(object : TimerTask() {
            override fun run() {
                if (this@AIBMockCallGuYaActivity.isFinishing) {
                    refreshTimer.cancel()
                    return
                }
                this@AIBMockCallGuYaActivity.runOnUiThread {
                    // With ticks every 800 ms, refreshTimes 0, 1, 2, 3, 4 gives indexes 0, 1, 2,
                    // 3, 0, showing ".", "..", "...", "" and then "." again.
                    val index = refreshTimes % ss.size
                    refreshTimes++
                    activityAibMockCallBinding!!.tvHintWait.text = ss[index]
                }
            }
        }, 800, 800)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false lets volume keys take their default handling; every other key, back
        // included, is consumed and has no effect here.
        return if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            false
        } else true
    }

    override fun onDestroy() {
        super.onDestroy()

        if (null != timeTask) {
            timeTask!!.onTimerCancel()
        }

        // Cancels the remaining timer and dialog so that no scheduled close runs against a
        // destroyed screen.
        HintDialogUtils.getInstance(this).recycleGuYa()
        wringTimer?.cancel()
        wringTimer = null

        closeHintWring()
    }

    fun closeHintWring() {
        // The null check and reset make repeat calls, from the timer and from onDestroy, do
        // nothing after the first.
        if (null != hintWringCalled) {
            hintWringCalled!!.cancel()
            hintWringCalled!!.dismiss()
            hintWringCalled = null
        }
    }

    override fun finish() {
        super.finish()
        GuYaSoundPlayer.getInstance().stopSound()
        // Clears the callee response listener when the screen closes.
        AgoraRTMInstanceUtils.getInstance(this).setCalleeRespListener(null)
        // Comparing against false means a null flag also skips the cancel message.
        if (false == operationBtn) {
            RongYunClientUtils.getInstance(this).sendRemoteVideoMsg(
                anchorData!!.uid,
                anchorData!!.nickName,
                anchorData!!.avatar,
                VideoCallStatusMessage.Status.REMOTE_CANCEL.getStatus(),
                ""
            )
        }
    }

}
