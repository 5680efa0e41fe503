/*
 * Wraps the app's server calls for dictionaries, news, standards and standard comments; each
 * method builds OkGo HttpParams, sends them through the shared OkGoHttp chain (Url, then
 * HttpParams, then Post or PostJson), and handles the reply in a listener. On success, the reply
 * text is parsed with JsonTool into a result bean, wrapped in a BindingViewBean and handed to
 * ViewInterface.initBindingView. Otherwise the server's messagestr is shown in a Toasty toast.
 * Requests are asynchronous: results only reach the view through these callbacks. Where a method
 * calls initLoadStart, both of its callbacks call initLoadEnd.
 */
package operation;

import android.content.Context;

import com.quavifen.huaxin.Pub.Interface.ViewInterface;
import com.quavifen.huaxin.fragment2.Entity.SearchParameterseEntity;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import operation.Helper.BindingViewBean;
import operation.Helper.OkGoHttp;
import operation.Helper.OkGoHttpListener;
import operation.ResultBean.GetMenuListBean;
import operation.ResultBean.GetNewsListBean;
import operation.ResultBean.PubGeneralBean;
import operation.ResultBean.StandardGetDetailBean;
import operation.ResultBean.StandardGetListBean;
import operation.ResultBean.StandardMessageGetListBean;

import tool.JsonTool;

/**
 * 公用数据操作,所有接口集中存放
 */
public class CurrencyOP {
    /**
     * Used both to build the OkGoHttp helper and as the context for every Toasty message shown on
     * a failed reply.
     */
    private Context mContext;

    /**
     * One helper is shared by all methods; each call sets its own URL and parameters on it through
     * the chained calls just before sending.
     */
    private OkGoHttp mOkGoHttp;
    /**
     * Receives the loading start and end signals and every parsed result, tagged through
     * BindingViewBean.
     */
    private ViewInterface mViewInterface;

    /**
     * The OkGoHttp helper is created once here from the same context, so it exists before any
     * request method runs.
     */
    public CurrencyOP(Context mContext, ViewInterface mViewInterface) {
        this.mContext = mContext;
        this.mViewInterface = mViewInterface;
        mOkGoHttp = new OkGoHttp(mContext);
    }


    /**
     * Sends a fixed set of fields with PostJson, unlike every other method here, which uses Post.
     * Neither callback touches the view or the loading state; the reply is only logged.
     */
    public void TestJsonPost() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("captcha", "12345");
        httpParams.put("idCard", "555464949496467676");
        httpParams.put("password", 123456);
        httpParams.put("phone", "13911111111");
        httpParams.put("userType", 1);
        mOkGoHttp.Url("http://203.0.113.10:8082/exampleRoot/sys/example_user/register")
                .HttpParams(httpParams)
                .PostJson(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.i("PostJsonOnSuccess>>>" + result);
                    }

                    @Override
                    public void onError(String result) {
                        Logger.e("PostJsonOnError>>>" + result);
                    }
                });
    }


    /**
     * 获取数据字典列表
     */
    public void GetMenuList(final int iTypeListName) {
        String strKey = "";
        //1(专业)  2(单位)  3(异常类型)  4(标准分类)
        if (iTypeListName == 4) strKey = "standard";
        else if (iTypeListName == 3) strKey = "errortype";
        else if (iTypeListName == 2) strKey = "department";
        else if (iTypeListName == 1) strKey = "professionid";

        // Only the key chosen above is sent; the numeric type itself is not posted but is echoed
        // back as the binding id. For example, a call with 3 posts errortype and binds with id 3,
        // so the view can tell which list arrived.
        HttpParams httpParams = new HttpParams();
        httpParams.put("strkey", strKey);

        mOkGoHttp
                .Url("https://study.example/mapi/studyapi.asmx/GetMenuList")
                .HttpParams(httpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.i("onSuccess>>>" + result);

                        GetMenuListBean pBean;
                        pBean = JsonTool.parseObject(result, GetMenuListBean.class);

                        // Only a message of 1 counts as success. Any other value logs the number,
                        // toasts messagestr and binds nothing, so the view keeps its old list.
                        if (pBean.getMessage() == 1) {
                            BindingViewBean mBindingViewBean = new BindingViewBean();
                            mBindingViewBean.setBean(pBean);
                            mBindingViewBean.setId(iTypeListName);
                            // The status 数据字典, together with the id, lets the single
                            // initBindingView entry point route this result.
                            mBindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.数据字典);
                            mViewInterface.initBindingView(mBindingViewBean);
                        } else {
                            Logger.d(pBean.getMessage());
                            Toasty.normal(mContext, pBean.getMessagestr()).show();
                        }
                    }

                    @Override
                    public void onError(String result) {
                        Logger.e("onError>>>" + result);
                    }
                });
    }

    /**
     * 获取新闻,公示列表
     */
    public void GetNewsList(int NewsType, int MenuID, final int PageIndex, int PageSize) {
        // The loading indicator is started only for the first page, so loading further pages does
        // not show it. Both callbacks still call initLoadEnd for every page.
        if (PageIndex == 1) mViewInterface.initLoadStart();

        HttpParams httpParams = new HttpParams();
        httpParams.put("NewsType", NewsType);
        httpParams.put("MenuID", MenuID);
        httpParams.put("PageIndex", PageIndex);
        httpParams.put("PageSize", PageSize);

        mOkGoHttp
                .Url("https://study.example/mapi/studyapi.asmx/Index_GetNewsList")
                .HttpParams(httpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.i("onSuccess>>>" + result);

                        // Loading is ended before parsing and binding, so the indicator is cleared
                        // before the view receives the new data.
                        mViewInterface.initLoadEnd();

                        GetNewsListBean pBean;
                        pBean = JsonTool.parseObject(result, GetNewsListBean.class);

                        // The reply is bound without checking message, and no status is set.
                        // setFirst is true only for PageIndex 1 (page 3 gives false), so the view
                        // can tell a fresh list from an extra page.
                        BindingViewBean mBindingViewBean = new BindingViewBean();
                        mBindingViewBean.setBean(pBean);
                        mBindingViewBean.setFirst(PageIndex == 1);
                        mViewInterface.initBindingView(mBindingViewBean);

                    }

                    @Override
                    public void onError(String result) {
                        Logger.e("onError>>>" + result);
                        // Ending loading on error as well keeps the indicator from staying up
                        // after a failed request.
                        mViewInterface.initLoadEnd();

                    }
                });
    }

    /**
     * 获取标准列表
     *
     * @param code
     * @param name
     * @param PageIndex
     * @param PageSize
     */
    public void StandardGetList(String code, String name, final int PageIndex, int PageSize, SearchParameterseEntity mData) {
        if (PageIndex == 1) mViewInterface.initLoadStart();

        HttpParams httpParams = new HttpParams();
        httpParams.put("code", code);
        httpParams.put("name", name);
        httpParams.put("PageIndex", PageIndex);
        httpParams.put("PageSize", PageSize);
        // When no filter entity is passed, major and type are sent as 0 and state as -1; otherwise
        // all three come from the entity.
        httpParams.put("major", mData == null ? 0 : mData.getMajor());
        httpParams.put("type", mData == null ? 0 : mData.getpType());
        httpParams.put("state", mData == null ? -1 : mData.getState());

        mOkGoHttp
                .Url("https://study.example/mapi/studyapi.asmx/StandardGetList")
                .HttpParams(httpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.i("onSuccess>>>" + result);
                        mViewInterface.initLoadEnd();

                        StandardGetListBean pBean;
                        pBean = JsonTool.parseObject(result, StandardGetListBean.class);

                        // The bean is bound even when message is 0, so the view still gets the
                        // empty result. The toast below fires only when page 1 has no data; an
                        // empty later page gets no toast.
                        BindingViewBean mBindingViewBean = new BindingViewBean();
                        mBindingViewBean.setBean(pBean);
                        mBindingViewBean.setFirst(PageIndex == 1);
                        mViewInterface.initBindingView(mBindingViewBean);

                        //无数据
                        if (pBean.getMessage() == 0 && PageIndex == 1) Toasty.normal(mContext, pBean.getMessagestr()).show();
                    }

                    @Override
                    public void onError(String result) {
                        Logger.e("onError>>>" + result);
                        mViewInterface.initLoadEnd();
                    }
                });
    }

    /**
     * 获取标准明细
     *
     * @param Id
     * @param UID
     */
    public void StandardGetDetail(final int Id, int UID) {
        // Unlike the paged lists, the detail request always shows the loading indicator, and both
        // callbacks end it.
        mViewInterface.initLoadStart();

        HttpParams httpParams = new HttpParams();
        httpParams.put("Id", Id);
        httpParams.put("UID", UID);

        mOkGoHttp
                .Url("https://study.example/mapi/studyapi.asmx/StandardGetDetail")
                .HttpParams(httpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.i("onSuccess>>>" + result);
                        mViewInterface.initLoadEnd();

                        StandardGetDetailBean pBean;
                        pBean = JsonTool.parseObject(result, StandardGetDetailBean.class);

                        // A message of 1 binds the detail; any other value logs the number and
                        // toasts messagestr.
                        if (pBean.getMessage() == 1) {
                            BindingViewBean mBindingViewBean = new BindingViewBean();
                            mBindingViewBean.setBean(pBean);
                            // The status 加载基础数据 marks this bean as detail data for the view; no id
                            // or first-page flag is set.
                            mBindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载基础数据);
                            mViewInterface.initBindingView(mBindingViewBean);
                        } else {
                            Logger.d(pBean.getMessage());
                            Toasty.normal(mContext, pBean.getMessagestr()).show();
                        }
                    }

                    @Override
                    public void onError(String result) {
                        Logger.e("onError>>>" + result);
                        mViewInterface.initLoadEnd();

                    }
                });
    }

    /**
     * 提交意见
     *
     * @param Id
     * @param UID
     */
    public void SubmitStandardMessage(final int Id, int UID, String Msg) {
        // Loading is shown for the whole submission, and both callbacks close it.
        mViewInterface.initLoadStart();

        HttpParams httpParams = new HttpParams();
        httpParams.put("Id", Id);
        httpParams.put("UID", UID);
        // The comment text is posted exactly as the caller passes it, alongside the standard Id
        // and user UID.
        httpParams.put("Msg", Msg);

        mOkGoHttp
                .Url("https://study.example/mapi/studyapi.asmx/SubmitStandardMessage")
                .HttpParams(httpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.i("onSuccess>>>" + result);
                        mViewInterface.initLoadEnd();

                        PubGeneralBean pBean;
                        pBean = JsonTool.parseObject(result, PubGeneralBean.class);

                        // Success again means a message of 1. The generic PubGeneralBean is bound
                        // with status 提交 so the view can react to a finished submission.
                        if (pBean.getMessage() == 1) {
                            BindingViewBean mBindingViewBean = new BindingViewBean();
                            mBindingViewBean.setBean(pBean);
                            mBindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.提交);
                            mViewInterface.initBindingView(mBindingViewBean);
                        } else {
                            // On failure, the server's text is logged rather than the message
                            // number, and the same text is toasted.
                            Logger.d(pBean.getMessagestr());
                            Toasty.normal(mContext, pBean.getMessagestr()).show();
                        }
                    }

                    @Override
                    public void onError(String result) {
                        Logger.e("onError>>>" + result);
                        mViewInterface.initLoadEnd();
                    }
                });
    }

    /**
     * 获取意见列表
     *
     * @param Id
     * @param PageIndex
     * @param PageSize
     */
    public void StandardMessageGetList(final int Id, final int PageIndex, int PageSize) {
        // As with the other paged lists, only page 1 starts the loading indicator.
        if (PageIndex == 1) mViewInterface.initLoadStart();

        HttpParams httpParams = new HttpParams();
        httpParams.put("Id", Id);
        httpParams.put("PageIndex", PageIndex);
        httpParams.put("PageSize", PageSize);

        mOkGoHttp
                .Url("https://study.example/mapi/studyapi.asmx/StandardMessageGetList")
                .HttpParams(httpParams)
                .Post(new OkGoHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.i("onSuccess>>>" + result);
                        // Loading ends before the reply is parsed and bound.
                        mViewInterface.initLoadEnd();

                        StandardMessageGetListBean pBean;
                        pBean = JsonTool.parseObject(result, StandardMessageGetListBean.class);

                        BindingViewBean mBindingViewBean = new BindingViewBean();
                        mBindingViewBean.setBean(pBean);
                        // This list sets both the first-page flag and the status 加载列表数据, so the
                        // view gets both a reset signal and a data kind. The reply is bound
                        // whatever its message value.
                        mBindingViewBean.setFirst(PageIndex == 1);
                        mBindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.加载列表数据);
                        mViewInterface.initBindingView(mBindingViewBean);
                    }

                    @Override
                    public void onError(String result) {
                        Logger.e("onError>>>" + result);
                        // Failure only logs and ends loading; nothing is bound, so the view keeps
                        // whatever list it already shows.
                        mViewInterface.initLoadEnd();
                    }
                });
    }


}
