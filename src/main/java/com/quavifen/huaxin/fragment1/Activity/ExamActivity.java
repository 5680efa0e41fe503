/*
 * Runs a timed exam screen: it loads the exam's question list, shows one question at a time, lets
 * the user move between questions and submit, and lets them report an error on a question. init
 * creates the operation helpers and asks for both the error-type dictionary and the exam item
 * list, and every server result comes back through initBindingView, which branches on the result's
 * status. The first item-list result fills the header, starts the countdown and requests the first
 * question. Each question result rebuilds the option list and the previous/next buttons. A single
 * request bean, mGetKaoShiItemActionPb, is reused for every question request, so IDs set once
 * (UID, KSID, KUID) stay in place while STID, CurSTID and Answer change per request.
 */
package com.quavifen.huaxin.fragment1.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.Pub.BaseActivity;
import com.quavifen.huaxin.Pub.Dialog.PubDialogLoading;
import com.quavifen.huaxin.Pub.Enum.EnumPubDialogLoading;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment1.Adapter.ExamAdapter;
import com.quavifen.huaxin.fragment1.Adapter.PopExamLeftAdapter;
import com.quavifen.huaxin.fragment1.Entity.ExamEntity;
import com.quavifen.huaxin.fragment1.Entity.ExamItemEntity;
import com.quavifen.huaxin.fragment1.Popwindow.PopExamLeft;
import com.example.zhouwei.library.CustomPopWindow;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import operation.CurrencyOP;
import operation.Helper.BindingViewBean;
import operation.KaoShiOP;
import operation.ParameterBean.GetKaoShiItemActionPb;
import operation.ResultBean.GetKaoShiItemActionBean;
import operation.ResultBean.GetKaoShiItemBean;
import operation.ResultBean.GetMenuListBean;

import tool.CustomGridLayoutManager;

/*
 * 考试界面
 * */
public class ExamActivity extends BaseActivity {


    /**
     * Message code for popupHandler; it is posted with a 100 ms delay by the error link and
     * handled by opening the error-report popup.
     */
    private final int PopErrorStart=0;

    @BindView(R.id.ll_left)
    LinearLayout llLeft;

    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_main)
    LinearLayout llMain;

    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    @BindView(R.id.tv_no_now)
    TextView tvNoNow;

    @BindView(R.id.tv_no_end)
    TextView tvNoEnd;

    @BindView(R.id.tv_title_exam)
    TextView tvTitleExam;

    @BindView(R.id.tv_percent)
    TextView tvPercent;

    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;

    @BindView(R.id.tv_click_next)
    TextView tvClickNext;
    @BindView(R.id.tv_click_up)
    TextView tvClickUp;
    @BindView(R.id.tv_click_error)
    TextView tvClickError;
    @BindView(R.id.ll_browse)
    LinearLayout llBrowse;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_question)
    TextView tvTitleQuestion;

    private KaoShiOP mKaoShiOP;

    private ExamAdapter mExamAdapter;
    /**
     * Rebuilt from scratch for every question result and handed to a new ExamAdapter, so it always
     * holds only the current question's options.
     */
    private List<ExamEntity> mList=null;
    private List<GetKaoShiItemBean.DataBean> mDataList;
    private PubDialogLoading mPubDialogLoading;
    private GetKaoShiItemBean.ObjBean mObjBean;
    /**
     * Shared request for every question move, jump and submission; fields set by earlier calls
     * stay in place unless a later call overwrites them.
     */
    private GetKaoShiItemActionPb mGetKaoShiItemActionPb;
    /**
     * Latest question result; it stays null until the first question arrives, which is why the
     * next/previous handlers check it.
     */
    private GetKaoShiItemActionBean mGetKaoShiItemActionBean;
    private  CurrencyOP mCurrencyOP;
    private CustomPopWindow mListPopWindow;

    //用户登录ID
    private int UID,KSID,STID;
    /**
     * Seconds left in the exam, parsed from the exam header; if parsing fails it keeps its
     * previous value, which is 0 on the first load.
     */
    private long TimeEndStamp;
    /**
     * Also written into the request as CurSTID and sent with error reports, so both refer to the
     * question on screen.
     */
    private int CurSTID;//当前题ID
    /**
     * Last answer text reported by the adapter callback; it is cleared whenever a new question
     * arrives and is sent with the next move, jump or submission.
     */
    private String Answer;
    /**
     * Error-type dictionary from GetMenuList(3); while it is null the error popup shows a toast
     * instead of opening.
     */
    private List<GetMenuListBean.DataBean> getData;
    /**
     * Code of the error type picked in the spinner; 0 means nothing was picked, and initAddError
     * rejects it.
     */
    private int getSysMenuStr;

    @Override
    public int setLayout() {
        return R.layout.activity_exam;
    }

    @Override
    public void init() {
        tvTitle.setText("开始测评");
        tvClickError.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvClickError.getPaint().setAntiAlias(true);//抗锯齿
        mPubDialogLoading=new PubDialogLoading(this, EnumPubDialogLoading.覆盖显示,true);
        mKaoShiOP=new KaoShiOP(this,this);
        mGetKaoShiItemActionPb=new GetKaoShiItemActionPb();
        mCurrencyOP = new CurrencyOP(this,this);
        // Its result arrives in the 数据字典 branch of initBindingView and supplies the spinner
        // entries of the error popup.
        mCurrencyOP.GetMenuList(3);


        // Without a logged-in user, UID and KSID stay 0 and are never set on the request bean, yet
        // the item list is still requested below.
        if(MainFragmentActivity.user!=null){
            UID=MainFragmentActivity.user.getUID();
            KSID=getIntent().getIntExtra("KSID",0);
            mGetKaoShiItemActionPb.setUID(UID);
            mGetKaoShiItemActionPb.setKSID(KSID);
        }
        // isFirst is true on creation, so this is the initial load whose result sets up the header
        // and timer.
        if(isFirst){
            mKaoShiOP.GetKaoShiItem(UID,KSID);
        }

        // Uses one column with scrolling disabled so the list lays out only the current question's
        // options.
        CustomGridLayoutManager mgr = new CustomGridLayoutManager(ExamActivity.this, 1);
        mgr.setScrollEnabled(false);
        rvMain.setLayoutManager(mgr);
    }

    /**
     * Called after each question result; the callback only stores the answer string, and every
     * case stores the same value, with the switch used just for logging.
     */
    private void initNewAdapter() {
        mExamAdapter=new ExamAdapter(mList);
        mExamAdapter.setOnCallBack(new ExamAdapter.CallBack() {
            @Override
            public void onAnswer(int AType,String str) {
                Answer=str;
                switch (AType){
                    case 1:
                        Logger.d("问答答案="+str);
                        break;
                    case 2:
                        Logger.d("多选答案="+str);
                        break;
                    case 3:
                        Logger.d("填空答案="+str);
                        break;
                    case 4:
                        Logger.d("判断答案="+str);
                        break;
                    case 0:
                        Logger.d("单选答案="+str);
                        break;
                }

            }
        });
        rvMain.setAdapter(mExamAdapter);
    }

    @Override
    public void initLoadStart() {
        mPubDialogLoading.show();
    }

    @Override
    public void initLoadEnd() {
        mPubDialogLoading.dismiss();
    }

    @Override
    public void initBindingView(Object object) {
        BindingViewBean mBindingViewBean =(BindingViewBean)object;
        switch (mBindingViewBean.getmEnumStatus()){
            case 考试试题目录列表:
                Logger.i("考试试题目录列表");
                GetKaoShiItemBean bean= (GetKaoShiItemBean) mBindingViewBean.getBean();
                mDataList=bean.getData();
                // The first item-list result sets up the exam; later ones come from the browse
                // button and open the question picker instead.
                if(isFirst){
                    mObjBean=bean.getObj();
                    tvTitleName.setText(mObjBean.getTitle());
                    tvPercent.setText(mObjBean.getPercent());
                    try {
                        // Long.valueOf throws on a non-numeric time, which is caught here, and
                        // then the timer below starts from the old value.
                        TimeEndStamp = Long.valueOf(mObjBean.getTime());
                    }catch (Exception e){
                        Logger.e(e.getMessage());
                    }
                    initStartCountDownTimer(TimeEndStamp);
                    // Cleared before the first question request, so a later browse result takes
                    // the picker branch instead of restarting the timer.
                    isFirst=false;
                    mGetKaoShiItemActionPb.setKUID(mObjBean.getKUID());
                    // STID has not been set at this point, so this request carries only UID, KSID
                    // and KUID.
                    mKaoShiOP.GetKaoShiItemAction(mGetKaoShiItemActionPb);
                }else{
                    // Picking a question in the left popup jumps straight to it and sends the
                    // current answer with the jump.
                    PopExamLeft mPopExamLeft=new PopExamLeft(this,mDataList);
                    mPopExamLeft.setCallBack(new PopExamLeftAdapter.CallBack() {
                        @Override
                        public void setOnItemClickListener(int STID) {
                            Logger.i("回调选中题型ID="+STID);
                            ExamActivity.this.STID=STID;
                            mGetKaoShiItemActionPb.setSTID(ExamActivity.this.STID);
                            // TextUtils.isEmpty covers both null and "", so the request always
                            // carries a non-null answer, with "" when nothing was entered.
                            if(!TextUtils.isEmpty(Answer)){
                                mGetKaoShiItemActionPb.setAnswer(Answer);
                            }else{
                                Answer="";
                                mGetKaoShiItemActionPb.setAnswer(Answer);
                            }
                            mKaoShiOP.GetKaoShiItemAction(mGetKaoShiItemActionPb);
                        }
                    });
                }
                break;
            case 上下题目切换:
                Logger.i("上下题目切换 Answer>>>"+Answer);
                // Clears the answer so a value left from the previous question is not sent with
                // the next move; only a new adapter callback sets it again.
                Answer="";
                mGetKaoShiItemActionBean= (GetKaoShiItemActionBean) mBindingViewBean.getBean();
                CurSTID=mGetKaoShiItemActionBean.getData().getCurID();
                // Tells the server which question the next submitted Answer belongs to.
                mGetKaoShiItemActionPb.setCurSTID(CurSTID);
                tvTitleExam.setText(mGetKaoShiItemActionBean.getData().getTitle());
                int AType=mGetKaoShiItemActionBean.getData().getAType();
                String ATypeName="";
                // Type codes 1, 2, 3, 4 and 6 get a label; any other code leaves the heading
                // empty.
                if(AType==1){
                    ATypeName="单选题";
                }else if(AType==2){
                    ATypeName="多选题";
                }else if(AType==3){
                    ATypeName="判断题";
                }else if(AType==4){
                    ATypeName="主观题";
                }else if(AType==6){
                    ATypeName="填空题";
                }

                tvTitleQuestion.setText(ATypeName);
                tvNoNow.setText(""+mGetKaoShiItemActionBean.getData().getSortNum());
                tvNoEnd.setText(" / "+mGetKaoShiItemActionBean.getData().getTotalNum());
                tvPercent.setText(mGetKaoShiItemActionBean.getData().getPercent());
                List<GetKaoShiItemActionBean.DataBean.ItemListBean> ItemList=mGetKaoShiItemActionBean.getData().getItemList();
                mList=new ArrayList<>();
                int aType=mGetKaoShiItemActionBean.getData().getAType();
                // 题型映射到列表条目类型
                switch (aType){
                    case 1:
                        for(int i=0;i<ItemList.size();i++){
                            mList.add(new ExamEntity(1,
                                    new ExamItemEntity(i,ItemList.get(i).getTitle(),ItemList.get(i).isIsCheck())));
                        }
                        break;
                    case 2:
                        for (int i=0;i<ItemList.size();i++){
                            mList.add(new ExamEntity(2,
                                    new ExamItemEntity(i,ItemList.get(i).getTitle(),ItemList.get(i).isIsCheck())));
                        }
                        break;
                    case 3:
                        for(int i=0;i<ItemList.size();i++){
                            mList.add(new ExamEntity(5,
                                    new ExamItemEntity(i,ItemList.get(i).getTitle(),ItemList.get(i).isIsCheck())));
                        }
                        break;
                    case 4:
                        for(int i=0;i<ItemList.size();i++){
                            mList.add(new ExamEntity(4,
                                    new ExamItemEntity(i,ItemList.get(i).getTitle())));
                        }
                        break;
                    case 6:
                        for(int i=0;i<ItemList.size();i++){
                            mList.add(new ExamEntity(3,
                                    new ExamItemEntity(i,ItemList.get(i).getTitle())));
                        }
                        break;
                }
                // A new adapter is created instead of notifying the old one, so the old adapter's
                // callback is dropped along with it.
                initNewAdapter();

                int preID=mGetKaoShiItemActionBean.getData().getPreID();
                int nextID=mGetKaoShiItemActionBean.getData().getNextID();
               // Both buttons are hidden first and then shown as the IDs allow. For example,
               // preID=0 and nextID=12 shows only "下一题", while preID=5 and nextID=0 shows previous
               // plus "我要交卷". A negative nextID keeps next hidden.
               tvClickUp.setVisibility(View.GONE);
               tvClickNext.setVisibility(View.GONE);
                if(preID>0){
                    tvClickUp.setVisibility(View.VISIBLE);
                }
                if(nextID>=0){
                    tvClickNext.setVisibility(View.VISIBLE);
                    if(nextID==0){
                        tvClickNext.setText("我要交卷");
                    }else{
                        tvClickNext.setText("下一题");
                    }
                }
                break;
            case 数据字典:
             getData = ((GetMenuListBean)mBindingViewBean.getBean()).getData();
                break;
        }
    }

    /**
     * The argument is in seconds. For example, 125 gives 125/60=2 and 125%60=5, so the label shows
     * "2′5″" before the first tick.
     */
    private void initStartCountDownTimer(long TimeEndStamp) {
        Logger.i("距离考试结束还有"+TimeEndStamp+"秒");
        String str1 =(TimeEndStamp/60)+"′"+(TimeEndStamp%60)+"″";
        tvTimeEnd.setText(str1);

        // Total duration is converted to milliseconds and ticks every second. A tick at 125000 ms
        // gives miss2=2 and miss3=5000, which shows "2′5″" again.
        mCountDownTimer =new CountDownTimer(TimeEndStamp*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long miss2=millisUntilFinished/60000;
                long miss3 =millisUntilFinished-miss2*60*1000;
                String str =miss2+"′"+(miss3/1000)+"″";
                tvTimeEnd.setText(str);
            }

            @Override
            public void onFinish() {
                tvTimeEnd.setText("倒计时结束");
                initTimeFinish();
            }
        }.start();
    }
    /**
     * Kept in a field so onDestroy can cancel it and no tick or finish runs after the screen is
     * gone.
     */
    private CountDownTimer mCountDownTimer;
    private boolean isFirst=true;
    /**
     * Sends STID 0, the same value the next button sends on the last question, together with the
     * current answer. The request goes out before the dialog, and the dialog cannot be cancelled,
     * so the only way out is finish().
     */
    private void initTimeFinish() {
        mGetKaoShiItemActionPb.setSTID(0);
        mGetKaoShiItemActionPb.setAnswer(Answer);
        mKaoShiOP.GetKaoShiItemAction(mGetKaoShiItemActionPb);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("考试时间到").setMessage("考试已结束，点击确定后交卷并退出").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).show();
    }

    /**
     * Confirms submission on the last question. The click handler has already put STID 0 and the
     * answer into the request; cancelling just closes the dialog and leaves those values in the
     * bean.
     */
    private void initAction(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("温馨提醒").setMessage("您确认要交卷么？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mKaoShiOP.GetKaoShiItemAction(mGetKaoShiItemActionPb);
                finish();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops onFinish from submitting and showing a dialog on a destroyed
        // activity.
        super.onDestroy();
        if(mCountDownTimer!=null){
            mCountDownTimer.cancel();
        }
        if(mPubDialogLoading!=null){
            mPubDialogLoading.dismiss();
        }
    }

    @OnClick({R.id.tv_click_next, R.id.tv_click_up, R.id.tv_click_error,R.id.ll_browse,R.id.ll_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_click_next:
                // Ignores taps that arrive before any question result has been received.
                if(mGetKaoShiItemActionBean!=null){
                    int nextID=mGetKaoShiItemActionBean.getData().getNextID();
                    mGetKaoShiItemActionPb.setSTID(mGetKaoShiItemActionBean.getData().getNextID());
                    mGetKaoShiItemActionPb.setAnswer(Answer);
                    // A nextID of 0 marks the last question, so the tap asks for confirmation
                    // instead of moving on.
                    if(nextID==0){
                        initAction();
                    }else{
                        mKaoShiOP.GetKaoShiItemAction(mGetKaoShiItemActionPb);
                    }
                }
                break;
            case R.id.tv_click_up:
                if(mGetKaoShiItemActionBean!=null){
                    mGetKaoShiItemActionPb.setSTID(mGetKaoShiItemActionBean.getData().getPreID());
                    mGetKaoShiItemActionPb.setAnswer(Answer);
                    mKaoShiOP.GetKaoShiItemAction(mGetKaoShiItemActionPb);
                }
                break;
            case R.id.tv_click_error:
                // Posts through the handler instead of calling initPopError directly, so the popup
                // opens 100 ms after the tap.
                popupHandler.sendEmptyMessageDelayed(PopErrorStart,100);
                break;
            case R.id.ll_browse:
                // Re-requests the item list; because isFirst is already false after setup, the
                // result opens the question picker.
                mKaoShiOP.GetKaoShiItem(UID,KSID);
                break;
        }
    }

    /**
     * Created during activity construction, so it handles messages on the main thread, where the
     * popup views are built.
     */
    private Handler popupHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case PopErrorStart:
                    initPopError();
                    break;
            }
        }
    };


    /**
     * 纠错位置弹窗
     */
    private void initPopError(){
        //弹窗内容view
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_error, null);
        final TextView tvClick =contentView.findViewById(R.id.tv_click);
        ImageView img_Exit=contentView.findViewById(R.id.img_exit);
        final EditText etContent=contentView.findViewById(R.id.et_content);
        final Spinner spinner=contentView.findViewById(R.id.spinner);

        // Needs the dictionary from GetMenuList(3); if that has not arrived, only a toast is
        // shown.
        if(getData!=null){
            List<String> ItemList=new ArrayList<>();
            for(GetMenuListBean.DataBean dataBean:getData){
                ItemList.add(dataBean.getSysMenuName());
            }
            //适配器
            ArrayAdapter<String> arr_adapter= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ItemList);
            //设置样式
            arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            //加载适配器
            spinner.setAdapter(arr_adapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Logger.d("onItemSelected>>>position="+position);
                    // The spinner's position matches the getData index because ItemList was built
                    // by iterating getData in order.
                    getSysMenuStr=getData.get(position).getSysMenuStr();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            tvClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mListPopWindow is assigned below before the popup is shown, so it is set by
                    // the time this click can happen. The popup closes even when validation then
                    // fails.
                    mListPopWindow.dissmiss();
                    initAddError(getSysMenuStr,etContent.getEditableText().toString().trim());
                }
            });
            img_Exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListPopWindow.dissmiss();
                }
            });

            // The window is stored in a field so the submit and close listeners above can dismiss
            // it.
            mListPopWindow = new CustomPopWindow.PopupWindowBuilder(ExamActivity.this)
                    .setView(contentView)
                    .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                    .setBgDarkAlpha(0.3f)
                    .enableOutsideTouchableDissmiss(true)//点击外部dissmiss
                    .setAnimationStyle(R.style.mypopwindow_anim_style)
                    .size(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .create()
                    .showAtLocation(llMain, Gravity.CENTER,0,0);
        }else{
            Toasty.normal(getApplicationContext(),"数据异常！").show();
        }
    }

    //添加纠错
    private void initAddError(int Type,String Content) {
        // getSysMenuStr starts at 0 and keeps its last value between popups, so 0 here means no
        // type has ever been selected.
        if(Type==0){
            Toasty.normal(getApplicationContext(), "请选择纠错类型").show();
        }else if(Content.length()==0){
            Toasty.normal(getApplicationContext(), "纠错内容不能为空").show();
        }else{
            // Reports against CurSTID, the question shown at the time, together with the exam and
            // user IDs.
            mKaoShiOP.KaoShiAddError(KSID,CurSTID,UID,Content,Type);
        }
    }
}
