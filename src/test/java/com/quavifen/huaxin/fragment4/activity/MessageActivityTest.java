/*
 * Drives the message screen from the main frame in two ways: tapping the bell area after a seeded
 * login, and handing push broadcasts straight to the push receiver. Both paths end in Me.open,
 * which asserts that the last started intent is for MessageActivity, builds the screen from it and
 * waits for its answers, so each test must consume or clear that queue of started screens in
 * order. The first test pages the letter list, opens one letter and switches to system messages.
 * The second shows that only an opened notification whose extra names the msg ext starts the
 * screen.
 */
package com.quavifen.huaxin.fragment4.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment4.Me;
import com.quavifen.huaxin.fragment4.activity.Messages.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.BroadcastReceive.JiguangReceiver;
import host.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My letters and system messages, from the home bell, the me tab (Fragment4Test) and an opened push. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Test
    public void readMyLettersAndSystemMessagesAndAnswerALetter() throws Exception {
        // Me.tab logs in as the seeded user and taps ll_tab1, the tab that holds the bell row
        // rl_msg.
        MainFragmentActivity main = Me.tab(R.id.ll_tab1);
        Screen.click(main.findViewById(R.id.rl_msg));
        // Builds the screen from the intent the click started and waits 800 ms, so the first page
        // of letters is in the list.
        MessageActivity messages = Me.open(MessageActivity.class);
        assertTrue(Screen.shows(messages, "的私信"));
        RecyclerView rows = messages.findViewById(R.id.rv_main);
        // The count before paging; Me.loadMore returns the count after, so a larger number means a
        // second page arrived.
        int first = rows.getAdapter().getItemCount();
        assertTrue(Me.loadMore(messages, rows) > first);
        // Me.row scrolls to position 0 and idles the main looper, so the view holder exists before
        // it is clicked.
        Screen.click(Me.row(rows, 0));
        // A missing ToUID extra reads as the default 0, which can never pass this check.
        assertTrue(Me.started(PrivateLetterActivity.class).getIntExtra("ToUID", 0) > 1001);
        Screen.click(messages.findViewById(R.id.tv_system));
        // The system tab loads a different list, so the test waits before looking for its text.
        Screen.settle(messages, 800);
        assertTrue(Screen.shows(messages, "系统维护通知"));
    }

    @Test
    public void anOpenedPushOpensMyMessages() throws Exception {
        // Only the login matters here; the returned frame is not used.
        Me.tab(R.id.ll_tab1);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue;  // screens started before
        // The receiver is built directly and handed the application context, outside any screen.
        JiguangReceiver receiver = new JiguangReceiver();
        // An opened notification goes by its own extra: one that names no ext starts nothing, even after a message for my messages.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "您有一条新消息").putExtra("cn.jpush.android.EXTRA", "{\"ext\":\"msg\"}"));
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1).putExtra("cn.jpush.android.EXTRA", "{}"));
        // The queue was drained above, so null here means neither earlier broadcast started a
        // screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // This opened notification names the msg ext, and Me.open asserts that it started
        // MessageActivity.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 2).putExtra("cn.jpush.android.EXTRA", "{\"ext\":\"msg\"}"));
        MessageActivity messages = Me.open(MessageActivity.class);
        // Reached from a push, the screen's title reads 消息.
        assertEquals("消息", ((android.widget.TextView) messages.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(Screen.shows(messages, "的私信"));
    }
}
