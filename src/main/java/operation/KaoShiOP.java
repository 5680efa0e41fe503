/*
 * Drives an exam screen: loading an exam's details and question list, moving between questions or
 * submitting, and reporting a faulty question. Each method calls initLoadStart, posts its
 * parameters through a shared OkGoHttp, and calls initLoadEnd in both callbacks. It then reads the
 * numeric Message code of the parsed reply to decide whether to bind a BindingViewBean, show the
 * server's Messagestr as a toast, or do both. In all three requests, Message 1 leads to binding;
 * the question-action request also binds when Message is 3, under a different status.
 */
package operation;

import android.app.Activity;
import android.content.Context;

import com.quavifen.huaxin.Pub.Interface.ViewInterface;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import operation.Helper.BindingViewBean;
import operation.Helper.OkGoHttp;
import operation.Helper.OkGoHttpListener;
import operation.ParameterBean.GetKaoShiItemActionPb;
import operation.ResultBean.GetKaoShiItemActionBean;
import operation.ResultBean.GetKaoShiItemBean;
import operation.ResultBean.PubGeneralBean;

import tool.JsonTool;

public class KaoShiOP {

    /**
     * Created in the constructor and shared by all three requests of this instance.
     */
    private OkGoHttp mOkGoHttp;
    private Context mContext;
    private ViewInterface mViewInterface;

    /**
     * When GetKaoShiItem gets a Message other than 1, it casts this context to Activity, so the
     * context must be an Activity. The context is also used for every toast.
     */
    public KaoShiOP(Context context, ViewInterface viewInterface) {
        this.mContext = context;
        this.mViewInterface = viewInterface;
        mOkGoHttp = new OkGoHttp(mContext);
    }

    /**
     * 考试-获取考试基本信息和试题目录
     */
    public void GetKaoShiItem(int UID, int KSID) {
        // The load start is signalled before the request is built, and each callback below pairs
        // it with initLoadEnd.
        mViewInterface.initLoadStart();
        HttpParams httpParams = new HttpParams();
        httpParams.put("UID", UID);
        httpParams.put("KSID", KSID);

        mOkGoHttp.Url("https://learning.example/mapi/studyapi.asmx/KaoShi_GetKaoShiItem")
                .HttpParams(httpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String success) {
                        Logger.i("onSuccess>>>" + success);
                        mViewInterface.initLoadEnd();
                        GetKaoShiItemBean tempResult = JsonTool.parseObject(success, GetKaoShiItemBean.class);
                        // Only Message 1 binds the exam data, under 考试试题目录列表. Any other code shows
                        // Messagestr and finishes the hosting Activity, so the screen is closed
                        // rather than left without data.
                        if (tempResult.getMessage() == 1) {
                            BindingViewBean tempBVB = new BindingViewBean();
                            tempBVB.setBean(tempResult);
                            tempBVB.setmEnumStatus(BindingViewBean.EnumStatus.考试试题目录列表);
                            mViewInterface.initBindingView(tempBVB);
                        } else {
                            Logger.d(tempResult.getMessage());
                            Toasty.normal(mContext, tempResult.getMessagestr()).show();
                            ((Activity) mContext).finish();
                        }
                    }

                    // On a transport error, the code only logs and ends loading; unlike the non-1
                    // branch above, the screen stays open.
                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        mViewInterface.initLoadEnd();
                    }
                });
    }

    /**
     * 考试-上下题目切换和交卷
     *
     * @param getKaoShiItemActionPb
     */
    public void GetKaoShiItemAction(GetKaoShiItemActionPb getKaoShiItemActionPb) {
        mViewInterface.initLoadStart();
        HttpParams httpParams = new HttpParams();
        // All six fields of the parameter object are posted unchanged; CurSTID and STID go out as
        // separate keys, both supplied by the caller.
        httpParams.put("UID", getKaoShiItemActionPb.getUID());
        httpParams.put("KSID", getKaoShiItemActionPb.getKSID());
        httpParams.put("CurSTID", getKaoShiItemActionPb.getCurSTID());
        httpParams.put("STID", getKaoShiItemActionPb.getSTID());
        httpParams.put("KUID", getKaoShiItemActionPb.getKUID());
        httpParams.put("Answer", getKaoShiItemActionPb.getAnswer());
        mOkGoHttp.Url("https://learning.example/mapi/studyapi.asmx/KaoShi_GetItem")
                .HttpParams(httpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String success) {
                        Logger.i("onSuccess>>>" + success);
                        mViewInterface.initLoadEnd();
                        GetKaoShiItemActionBean tempResult = JsonTool.parseObject(success, GetKaoShiItemActionBean.class);
                        // Two codes bind the same bean under different statuses: Message 1 gives
                        // 上下题目切换 and Message 3 gives 交卷. For example, a reply with Message 3
                        // reaches the view tagged 交卷. Any other code only shows Messagestr and
                        // binds nothing.
                        if (tempResult.getMessage() == 1) {
                            BindingViewBean tempBVB = new BindingViewBean();
                            tempBVB.setBean(tempResult);
                            tempBVB.setmEnumStatus(BindingViewBean.EnumStatus.上下题目切换);
                            mViewInterface.initBindingView(tempBVB);
                        } else if (tempResult.getMessage() == 3) {
                            BindingViewBean tempBVB = new BindingViewBean();
                            tempBVB.setBean(tempResult);
                            tempBVB.setmEnumStatus(BindingViewBean.EnumStatus.交卷);
                            mViewInterface.initBindingView(tempBVB);
                        } else {
                            Logger.d(tempResult.getMessage());
                            Toasty.normal(mContext, tempResult.getMessagestr()).show();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        mViewInterface.initLoadEnd();
                    }
                });
    }

    /**
     * 考试-题目纠错
     *
     * @param KSID  考试ID
     * @param STID  试题ID
     * @param UID   用户ID
     * @param Body  题目错误描述
     * @param EType 类型
     */
    public void KaoShiAddError(int KSID, int STID, int UID, String Body, int EType) {
        // Body is posted as given together with the three IDs and EType; it is not checked for
        // empty or null here.
        mViewInterface.initLoadStart();
        HttpParams httpParams = new HttpParams();
        httpParams.put("KSID", KSID);
        httpParams.put("STID", STID);
        httpParams.put("UID", UID);
        httpParams.put("Body", Body);
        httpParams.put("EType", EType);
        mOkGoHttp.Url("https://learning.example/mapi/studyapi.asmx/KaoShi_AddError")
                .HttpParams(httpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String success) {
                        Logger.i("onSuccess>>>" + success);
                        mViewInterface.initLoadEnd();
                        PubGeneralBean pubGeneralBean = JsonTool.parseObject(success, PubGeneralBean.class);
                        // Only Message 1 binds the reply, tagged 纠错提交; other codes are only
                        // written to the debug log.
                        if (pubGeneralBean.getMessage() == 1) {
                            BindingViewBean tempBVB = new BindingViewBean();
                            tempBVB.setBean(pubGeneralBean);
                            tempBVB.setmEnumStatus(BindingViewBean.EnumStatus.纠错提交);
                            mViewInterface.initBindingView(tempBVB);
                        } else {
                            Logger.d(pubGeneralBean.getMessage());
                        }
                        // The server's Messagestr is toasted whatever the code was, so the user
                        // sees the outcome of both branches.
                        Toasty.normal(mContext, pubGeneralBean.getMessagestr()).show();
                    }

                    // Errors are logged and end the load; no toast is shown in this case.
                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        mViewInterface.initLoadEnd();
                    }
                });
    }
}
