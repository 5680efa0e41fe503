/*
 * Takes an assessment from the assessments tab to a scored submission. The seeded user opens the
 * fourth tab, picks an open assessment and confirms the start dialog. Five questions of different
 * kinds are then answered and the paper is submitted. On the way the test checks the countdown,
 * the refusal to hand in with questions unanswered, and the score toast. The two helpers walk the
 * view tree: one finds a view by its exact text, the other fills every text field.
 */
package com.quavifen.huaxin.fragmentd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragmenta.OldMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import host.Screen;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The other version's assessments tab and an exam answered through KaoShiItemAdd. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    @Test
    public void answerAnAssessment() throws Exception {
        MainActivity main = OldMain.asSeededUser();
        Screen.click(main.findViewById(R.id.llIco4));
        Screen.settle(main, 1500);
        ListView list = OldMain.view(main, R.id.FragD, R.id.mPullToRefreshView1).findViewById(R.id.mListView);
        assertEquals(10, list.getAdapter().getCount());
        assertTrue(Screen.shows(main, "项目管理测评"));
        int row = 3; // TimeStart newest first: 12, 11, 10, 9 — KSID 9 is open
        Screen.click(list.getAdapter().getView(row, null, list));
        ExamActivity exam = OldMain.started(main, ExamActivity.class);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screen.shows(exam, "室分设计测评"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // one second in, the full 30 minutes are left
        assertEquals("倒计时：30′0″", ((TextView) exam.findViewById(R.id.tvCountdown)).getText().toString());
        Screen.click(exam.findViewById(R.id.rlHome));
        // Submitting with nothing answered must be refused. The toast counts all five questions as
        // undone, and no confirm dialog is expected at this point.
        assertEquals("您还有5题没做，不允许交卷", ShadowToast.getTextOfLatestToast());
        ((RadioButton) find(exam.findViewById(R.id.lv_item1), "45kHz")).setChecked(true);
        // The multiple-choice question is answered by clicking three options one after another, so
        // each one becomes checked.
        for (String item : new String[]{"OTN", "SDH", "PTN"}) Screen.click(find(exam.findViewById(R.id.lv_item2), item));
        ((RadioButton) find(exam.findViewById(R.id.lv_item3), "错误")).setChecked(true);
        typeAll(exam.findViewById(R.id.lv_item4), "检查传输与电源");
        typeAll(exam.findViewById(R.id.lv_item5), "155");
        Screen.click(exam.findViewById(R.id.rlHome));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The settle gives the submission's server call time to return before the score toast is
        // read.
        Screen.settle(exam, 1500);
        assertEquals("交卷成功，得分 70 分", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text equals the
     * string exactly. RadioButton and CheckBox are TextViews, so option buttons are found as well.
     * Returns null when nothing in the tree matches.
     */
    private static View find(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void typeAll(View v, String text) {
        // Puts the same text into every EditText under the view, so a question with several blanks
        // has each blank filled with it.
        if (v instanceof EditText) ((EditText) v).setText(text);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) typeAll(((ViewGroup) v).getChildAt(i), text);
    }
}
