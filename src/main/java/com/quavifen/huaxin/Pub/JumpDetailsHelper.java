/*
 * Starts the app's detail screens from any Context. Each method builds an explicit Intent for one
 * target activity, puts the ids the caller passes under fixed extra keys, adds
 * FLAG_ACTIVITY_NEW_TASK and starts it at once; the key names are what the target screens must
 * read.
 */
package com.quavifen.huaxin.Pub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavifen.huaxin.fragment1.Activity.AnswerDetailsActivity;
import com.quavifen.huaxin.fragment1.Activity.CultivateActivity;
import com.quavifen.huaxin.fragment1.Activity.ExamActivity;
import com.quavifen.huaxin.fragment1.Activity.LearnActivity;
import com.quavifen.huaxin.fragment1.Activity.LiveActivity;
import com.quavifen.huaxin.fragment1.Activity.NewQuestionsActivity;
import com.quavifen.huaxin.fragment1.Activity.NormDetailsActivity;
import com.quavifen.huaxin.fragment1.Activity.QuestionsActivity;
import com.quavifen.huaxin.fragment4.activity.PersonalActivity;
import com.quavifen.huaxin.fragment4.activity.PrivateLetterActivity;

import operation.ResultBean.AskListBean;
import operation.ResultBean.GetUserAskListBean;

/**
 * 各个详情界面的跳转辅助类
 */

public class JumpDetailsHelper {

    /**
     * Context used both to build and to start every Intent; it may be a non-Activity context such
     * as the application.
     */
    Context mContent;

    public JumpDetailsHelper(Context mContent) {
        this.mContent = mContent;
    }


    /**
     * 启动学习界面
     * @param KCID
     */
    public void StartLearnActivity(int KCID) {
        /**主要功能：跳转详情页面*/
        Intent intent = new Intent(mContent, LearnActivity.class);
        intent.putExtra("KCID", KCID);
        // Android throws when an activity is started from a non-Activity context without NEW_TASK,
        // so every method here sets it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContent.startActivity(intent);
    }

    /**
     * 启动教育培训界面
     * @param PXID
     */
    public void StartCultivateActivity(int PXID) {
        /**主要功能：跳转详情页面*/
        Intent intent = new Intent(mContent, CultivateActivity.class);
        intent.putExtra("PXID", PXID);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContent.startActivity(intent);
    }


    /**
     * 启动直播界面
     * @param CID
     */
    public void StartLiveActivity(int CID, int type) {
        /**主要功能：跳转直播界面*/
        Intent intent = new Intent(mContent, LiveActivity.class);
        intent.putExtra("CID", CID);
        // The second int is stored under "type"; BannerAction passes the item's status here.
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContent.startActivity(intent);
    }

    /**
     * 启动直播界面
     * @param CID
     */
    public void StartLiveActivity(int CID) {
        /**主要功能：跳转直播界面*/
        Intent intent = new Intent(mContent, LiveActivity.class);
        intent.putExtra("CID", CID);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContent.startActivity(intent);
    }


    /**
     * 启动考试界面
     * @param KSID
     */
    public void StartExamActivity(int KSID) {
        /**主要功能：跳转考试界面*/
        Intent intent = new Intent(mContent, ExamActivity.class);
        intent.putExtra("KSID", KSID);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContent.startActivity(intent);
    }


    /**
     * 启动回答详情界面
     */
    public void StartAnswerDetailsActivity(AskListBean.DataBean bean, String wyfx, int kcid) {
        Intent intent = new Intent(mContent, AnswerDetailsActivity.class);

        Bundle bundle = new Bundle();
        // putSerializable only accepts Serializable values, so the bean class must implement
        // Serializable for this to compile.
        bundle.putSerializable("Data", bean);
        bundle.putString("Wyfx", wyfx);
        bundle.putInt("KCID",kcid);
        // putExtras merges the bundle's keys into the Intent, so the target reads them as plain
        // extras such as "KCID" and "Wyfx".
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContent.startActivity(intent);
    }


    /**
     * 启动回答详情界面
     */
    public void StartAnswerDetailsActivity(GetUserAskListBean.DataBean bean, String wyfx, int kcid,int tag) {
        Intent intent = new Intent(mContent, AnswerDetailsActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("Data", bean);
        bundle.putString("Wyfx", wyfx);
        bundle.putInt("KCID",kcid);
        bundle.putInt("tag",tag);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContent.startActivity(intent);
    }

    /**
     * 启动个人详情界面
     * @param UID
     */
    public void StartPersonalActivity(int UID) {

        Intent intent = new Intent(mContent, PersonalActivity.class);
        // The key here is "UID"; the private-letter screen below uses "ToUID" instead.
        intent.putExtra("UID", UID);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContent.startActivity(intent);
    }



    /**
     * 启动我的提问界面
     */
    public void StartQuestionsActivity(int kcid,int type,int AID) {
        Intent intent = new Intent(mContent, QuestionsActivity.class);
        intent.putExtra("KCID", kcid);
        intent.putExtra("type", type);
        // Three separate keys are sent: "KCID", "type" and "AID".
        intent.putExtra("AID", AID);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContent.startActivity(intent);
    }


    /**
     * 启动私信界面
     */
    public void StartPrivateLetterActivity(int ToUID) {
        Intent intent = new Intent(mContent, PrivateLetterActivity.class);
        intent.putExtra("ToUID", ToUID);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContent.startActivity(intent);
    }


    /**
     * 启动提问
     */
    public void StartNewQuestionsActivity() {
        // Sends no extras.
        Intent intent = new Intent(mContent, NewQuestionsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContent.startActivity(intent);
    }


    /**
     * 启动大学规范
     */
    public void StartNormDetailsActivity(int id) {
        Intent intent = new Intent(mContent, NormDetailsActivity.class);
        // Lowercase "id" key, unlike the uppercase keys used for the other screens.
        intent.putExtra("id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContent.startActivity(intent);
    }



}
