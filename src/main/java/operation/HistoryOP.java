/*
 * Fetches paged lists of a user's history, favorites, questions and replies from the study API and
 * hands each parsed result to the view. Every public method builds form parameters and posts them
 * through one shared OkGoHttp instance. In its success callback, each method turns the JSON body
 * into a result bean and wraps it in a BindingViewBean whose EnumStatus tells the view which list
 * it holds. The view receives that wrapper through initBindingView. Both callbacks call
 * initLoadEnd, but none of these methods call initLoadStart, so starting the loading state is left
 * to the caller.
 */
package operation;

import android.content.Context;

import com.quavifen.huaxin.Pub.Interface.ViewInterface;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import operation.Helper.BindingViewBean;
import operation.Helper.OkGoHttp;
import operation.Helper.OkGoHttpListener;
import operation.ResultBean.GetFavListBean;
import operation.ResultBean.GetHistoryListAppraisalBean;
import operation.ResultBean.GetHistoryListBreakthroughBean;
import operation.ResultBean.GetHistoryListLiveBean;
import operation.ResultBean.GetHistoryListStudyBean;
import operation.ResultBean.GetHistoryListTrainBean;
import operation.ResultBean.GetUserAskListBean;
import operation.ResultBean.GetUserReplyListBean;

import tool.JsonTool;

public class HistoryOP {

    /**
     * Built once in the constructor from the context and reused by all four requests of this
     * instance.
     */
    private OkGoHttp mOkGoHttp;
    private Context mContext;
    /**
     * Receives the load-end signal and the bound result beans; every callback below dereferences
     * it.
     */
    private ViewInterface mViewInterface;

    /**
     * The context is kept only to construct the HTTP helper; the view interface must be set before
     * any reply arrives, since each callback calls into it.
     */
    public HistoryOP(Context context, ViewInterface viewInterface) {
        mContext = context;
        mViewInterface = viewInterface;
        mOkGoHttp = new OkGoHttp(mContext);
    }

    /**
     * 观看历史-获取
     *
     * @param UID
     * @param PageSize
     * @param PageIndex
     * @param DoType
     */
    public void GetHistoryList(int UID, int PageSize, int PageIndex, int DoType) {
        // No range check is made on PageSize, PageIndex or DoType; they are posted exactly as
        // given.
        HttpParams httpParams = new HttpParams();
        httpParams.put("UID", UID);
        httpParams.put("PageSize", PageSize);
        httpParams.put("PageIndex", PageIndex);
        // DoType is sent to the server and is also used in the callback below to pick the bean
        // class for parsing, so the request and the parse must agree on its value.
        httpParams.put("DoType", DoType);

        mOkGoHttp.Url("https://learning.example/mapi/studyapi.asmx/History_GetList")
                .HttpParams(httpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String success) {
                        Logger.i("onSuccess>>>" + success);
                        // The load is ended before parsing, so the loading state ends even when
                        // the switch below binds nothing.
                        mViewInterface.initLoadEnd();
                        BindingViewBean tempBVB = null;
                        // Only DoType 1 to 5 are handled; for any other value the reply is logged
                        // and the load ends, but nothing is bound. For example, DoType 3 parses
                        // the reply into GetHistoryListLiveBean and tags it 直播列表, while DoType 6
                        // produces no initBindingView call.
                        switch (DoType) {
                            case 1:
                                GetHistoryListStudyBean tempStudyBean = JsonTool.parseObject(success, GetHistoryListStudyBean.class);
                                tempBVB = new BindingViewBean();
                                tempBVB.setBean(tempStudyBean);
                                tempBVB.setmEnumStatus(BindingViewBean.EnumStatus.学习列表);
                                mViewInterface.initBindingView(tempBVB);
                                break;
                            case 2:
                                GetHistoryListTrainBean tempTrain = JsonTool.parseObject(success, GetHistoryListTrainBean.class);
                                tempBVB = new BindingViewBean();
                                tempBVB.setBean(tempTrain);
                                tempBVB.setmEnumStatus(BindingViewBean.EnumStatus.培训列表);
                                mViewInterface.initBindingView(tempBVB);
                                break;
                            case 3:
                                GetHistoryListLiveBean tempLive = JsonTool.parseObject(success, GetHistoryListLiveBean.class);
                                tempBVB = new BindingViewBean();
                                tempBVB.setBean(tempLive);
                                tempBVB.setmEnumStatus(BindingViewBean.EnumStatus.直播列表);
                                mViewInterface.initBindingView(tempBVB);
                                break;
                            case 4:
                                GetHistoryListBreakthroughBean tempBreak = JsonTool.parseObject(success, GetHistoryListBreakthroughBean.class);
                                tempBVB = new BindingViewBean();
                                tempBVB.setBean(tempBreak);
                                tempBVB.setmEnumStatus(BindingViewBean.EnumStatus.闯关列表);
                                mViewInterface.initBindingView(tempBVB);
                                break;
                            case 5:
                                GetHistoryListAppraisalBean tempAppraisal = JsonTool.parseObject(success, GetHistoryListAppraisalBean.class);
                                tempBVB = new BindingViewBean();
                                tempBVB.setBean(tempAppraisal);
                                tempBVB.setmEnumStatus(BindingViewBean.EnumStatus.测评列表);
                                mViewInterface.initBindingView(tempBVB);
                                break;
                        }
                    }

                    // A failure is only logged and ends the loading state; the view gets no bean,
                    // so it must not wait for initBindingView.
                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        mViewInterface.initLoadEnd();
                    }
                });
    }

    /**
     * 收藏-获取列表
     */
    public void GetFavList(int UID, int PageSize, int PageIndex) {
        // Uses the same three paging parameters as GetHistoryList but no DoType, so a single bean
        // type covers every reply.
        HttpParams httpParams = new HttpParams();
        httpParams.put("UID", UID);
        httpParams.put("PageSize", PageSize);
        httpParams.put("PageIndex", PageIndex);

        mOkGoHttp.Url("https://learning.example/mapi/studyapi.asmx/Favorite_GetFavList")
                .HttpParams(httpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String success) {
                        Logger.i("onSuccess>>>" + success);
                        // The reply is bound without checking any status field it may carry;
                        // reading that is left to the view.
                        GetFavListBean tempFavList = JsonTool.parseObject(success, GetFavListBean.class);
                        BindingViewBean tempBVB = new BindingViewBean();
                        tempBVB.setBean(tempFavList);
                        tempBVB.setmEnumStatus(BindingViewBean.EnumStatus.收藏列表);
                        mViewInterface.initBindingView(tempBVB);
                        // Unlike the other three methods in this class, the bean is bound before
                        // initLoadEnd is called, so the view receives the data before the load-end
                        // signal.
                        mViewInterface.initLoadEnd();
                    }

                    // Errors are handled as in GetHistoryList: log and end the load, with no bean
                    // bound.
                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        mViewInterface.initLoadEnd();
                    }
                });
    }

    /**
     * 用户提问列表
     *
     * @param UID
     * @param PageSize
     * @param PageIndex
     */
    public void GetUserAskList(int UID, int PageSize, int PageIndex) {
        // Posts the same UID and paging parameters as GetFavList, but to the question-list
        // endpoint.
        HttpParams httpParams = new HttpParams();
        httpParams.put("UID", UID);
        httpParams.put("PageSize", PageSize);
        httpParams.put("PageIndex", PageIndex);

        mOkGoHttp.Url("https://learning.example/mapi/studyapi.asmx/QA_GetUserAskList")
                .HttpParams(httpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String success) {
                        Logger.i("onSuccess>>>" + success);
                        // As in GetHistoryList, loading ends before the body is parsed and bound.
                        mViewInterface.initLoadEnd();
                        GetUserAskListBean tempUserAskList = JsonTool.parseObject(success, GetUserAskListBean.class);
                        BindingViewBean tempBVB = new BindingViewBean();
                        tempBVB.setBean(tempUserAskList);
                        // The 用户提问列表 status is what lets the view tell this bean apart from the
                        // reply list, which has the same shape of request.
                        tempBVB.setmEnumStatus(BindingViewBean.EnumStatus.用户提问列表);
                        mViewInterface.initBindingView(tempBVB);

                    }

                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        mViewInterface.initLoadEnd();
                    }
                });
    }

    /**
     * 用户回答列表
     *
     * @param UID
     * @param PageSize
     * @param PageIndex
     */
    public void GetUserReplyList(int UID, int PageSize, int PageIndex) {
        // Same parameters and flow as GetUserAskList; only the endpoint, the bean class and the
        // 用户回答列表 status differ.
        HttpParams httpParams = new HttpParams();
        httpParams.put("UID", UID);
        httpParams.put("PageSize", PageSize);
        httpParams.put("PageIndex", PageIndex);

        mOkGoHttp.Url("https://learning.example/mapi/studyapi.asmx/QA_GetUserReplyList")
                .HttpParams(httpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String success) {
                        Logger.i("onSuccess>>>" + success);
                        mViewInterface.initLoadEnd();
                        GetUserReplyListBean tempUserReplyList = JsonTool.parseObject(success, GetUserReplyListBean.class);
                        BindingViewBean tempBVB = new BindingViewBean();
                        tempBVB.setBean(tempUserReplyList);
                        tempBVB.setmEnumStatus(BindingViewBean.EnumStatus.用户回答列表);
                        mViewInterface.initBindingView(tempBVB);

                    }

                    // Only logs the error and ends the load, leaving the view without a bound
                    // result.
                    @Override
                    public void onError(String error) {
                        Logger.e("onError>>>" + error);
                        mViewInterface.initLoadEnd();
                    }
                });
    }
}
