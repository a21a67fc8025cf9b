package com.calribex.guya.chat.jobs;

import static com.calribex.guya.chat.AppHarness.backend;
import static com.calribex.guya.chat.AppHarness.run;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.calribex.guya.chat.AppHarness;
import com.calribex.guya.chat.ui.activity.MainActivity;
import com.calribex.guya.chat.ui.fragment.DiscoverGuYaFragment;
import com.calribex.guya.chat.views.CardChildGuYaView;
import com.calribex.guya.chat.views.CardStackGuYaLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    static void swipe(CardStackGuYaLayout stack, float dx) {
        CardChildGuYaView top = (CardChildGuYaView) stack.getChildAt(stack.getChildCount() - 1);
        long t = SystemClock.uptimeMillis();
        top.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        top.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 100, 0));
        top.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 100, 0));
        run(1000);
    }

    @Test
    public void probe() {
        MainActivity home = AppHarness.home();
        home.mCustomTabView.setCurrentItem(1);
        run(2000);
        DiscoverGuYaFragment f = home.discoverGuYaFragment;
        CardStackGuYaLayout stack = f.discoverBinding.tinderStackLayout;
        System.out.println("PROBE cards " + stack.getChildCount() + " list " + stack.mCardList.size() + " texts " + AppHarness.texts(home));
        System.out.println("PROBE log " + backend.log);
        for (int i = 0; i < 3; i++) f.discoverBinding.clGuiDiscoverGuya.performClick();
        run(3000);
        System.out.println("PROBE after guide texts " + AppHarness.texts(home) + " log " + backend.log);
        CardChildGuYaView top = (CardChildGuYaView) stack.getChildAt(stack.getChildCount() - 1);
        System.out.println("PROBE video " + top.gyVideoPlayer.getVisibility() + " mute " + top.ivMute.getVisibility());
        swipe(stack, 1000);
        run(2000);
        io.rong.imlib.RongIMClient.getInstance().getHistoryMessages(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "global-yame200001", 0, 30, new io.rong.imlib.RongIMClient.ResultCallback<java.util.List<io.rong.imlib.model.Message>>() {
            public void onSuccess(java.util.List<io.rong.imlib.model.Message> l) { for (io.rong.imlib.model.Message m : l) System.out.println("PROBE msg " + m.getMessageDirection() + " " + m.getContent()); }
            public void onError(io.rong.imlib.RongIMClient.ErrorCode e) { System.out.println("PROBE err " + e); }
        });
        run(500);
        System.out.println("PROBE after like cards " + stack.getChildCount() + " follows " + backend.state().users.get(AppHarness.uid()).follows + " log " + backend.log);
        swipe(stack, -1000);
        for (int i = 0; i < 20; i++) {
            CardChildGuYaView t2 = (CardChildGuYaView) stack.getChildAt(stack.getChildCount() - 1);
            String lastVideo = null;
            for (String l : backend.log) if (l.contains("detail/video")) lastVideo = l;
            System.out.println("PROBE i " + i + " cards " + stack.getChildCount() + " top " + (t2 == null ? null : t2.userShowsDTO.getUid()) + " lastVideo " + lastVideo + " noData " + f.discoverBinding.rlCardNoDataGuya.getVisibility());
            if (t2 == null) break;
            swipe(stack, -1000);
        }
        System.out.println("PROBE tail " + backend.log.subList(backend.log.size() - 5, backend.log.size()));
        System.out.println("PROBE after nope cards " + stack.getChildCount() + " texts " + AppHarness.texts(home));
    }
}
