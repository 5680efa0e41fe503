/*
 * Wraps the app's user-related web API for one screen or presenter. Most methods signal
 * ViewInterface.initLoadStart, fill HttpParams, and post to an endpoint through the shared
 * OkGoHttp helper. On success the JSON body is parsed by JsonTool into a result bean. That bean is
 * usually wrapped in a BindData tagged with a ListName constant, so the one initBindingView
 * callback can tell results apart; a few methods pass the bean unwrapped. Every onError only logs
 * the body and calls initLoadEnd. Nothing here orders, queues or cancels overlapping requests, so
 * results arrive through the same interface in whatever order the responses come.
 */
package operation;

import android.content.Context;
import android.provider.Settings;

import com.quavifen.huaxin.Pub.Interface.ViewInterface;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import operation.Helper.BindData;
import operation.Helper.OkGoHttp;
import operation.Helper.OkGoHttpListener;
import operation.ParameterBean.RegisterBean;
import operation.ResultBean.BaseBean;
import operation.ResultBean.GetFAQLisBean;
import operation.ResultBean.GetFollowListBean;
import operation.ResultBean.GetMessageListBean;
import operation.ResultBean.GetScoreListBean;
import operation.ResultBean.GetUserMessageListBean;
import operation.ResultBean.PubGeneralBean;
import operation.ResultBean.RankListBean;
import operation.ResultBean.UserBean;
import operation.ResultBean.UserDynamicsHistory;
import operation.ResultBean.UserInfo;

import tool.JsonTool;
import tool.PUB;

/**
 * The three fields are set once in the constructor and shared by every request method. No method
 * returns a value, so results reach the caller only through mViewInterface callbacks.
 */
public class GetUserOP {
    /**
     * Receives the load start and end signals and every parsed result. The anonymous listeners
     * reach it through this instance, so it must stay usable until the last response has arrived.
     */
    ViewInterface mViewInterface;
    /**
     * Handed to OkGoHttp. It is also read again in Login for the device ID and in AddQianDao to
     * show a toast.
     */
    Context mContext;
    /**
     * The single HTTP helper behind every request; each method sets the URL, and usually the
     * parameters, on it just before sending.
     */
    OkGoHttp okGoHttp;
    public GetUserOP(Context mContext, ViewInterface mViewInterface){
        this.mContext= mContext;
        this.mViewInterface= mViewInterface;
        // Built once here and reused by all request methods rather than created per call.
        okGoHttp=new OkGoHttp(mContext);
    }

    /**
     * Fetches the latest privacy edition. It is the only GET in this class and sends no
     * parameters. The body is parsed as a plain BaseBean rather than PubGeneralBean.
     */
    public void getPrivacyVersion(){
        mViewInterface.initLoadStart();
        // No HttpParams call is chained here, since this endpoint takes no input.
        okGoHttp.Url("https://study.example/mapi/UserApi.asmx/GetPrivacyLastEdition").Get(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                BaseBean mBaseBean = JsonTool.parseObject(body, BaseBean.class);
                BindData mBindData = new BindData(mBaseBean, BindData.ListName.隐私版本);
                mViewInterface.initBindingView(mBindData);
                // Binding comes before initLoadEnd, so the view already holds the data when its
                // loading state is cleared. The same order is used in most success paths below.
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                // A failed request delivers no BindData, so the view learns of it only through the
                // initLoadEnd call that follows.
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * Logs in with the user name, a password digest and a device number. The result is parsed as
     * UserBean instead of PubGeneralBean and tagged 登录.
     */
    public void Login(String UserName,String PassWord){
        mViewInterface.initLoadStart();
        // ANDROID_ID is a hex string that Android keeps per device and app signing key. It is
        // logged on the next line and then sent as DeviceNo.
        String androidID =Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        Logger.d("AndroidID="+androidID);
        HttpParams httpParams=new HttpParams();
        httpParams.put("UserName", UserName);
        // The digest is sent exactly as PUB.md5 returns it. PasswordReSet, Register and
        // RegisterEmployee upper-case theirs, so if PUB.md5 yields lowercase hex, Login sends a
        // different string than those calls for the same password.
        httpParams.put("PassWord", PUB.md5(PassWord));
        httpParams.put("DeviceNo", androidID);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_Login").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                UserBean mRegisterResultBean = JsonTool.parseObject(body, UserBean.class);
                BindData mBindData = new BindData(mRegisterResultBean, BindData.ListName.登录);
                mViewInterface.initBindingView(mBindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * Posts the SMS code, the user name and the new password's digest in one request. Per
     * VPhoneCodeGet's parameter note, codes of VType 1 are the reset kind.
     */
    public void PasswordReSet(String VCode,String UserName,String NewPassWord){
        mViewInterface.initLoadStart();
        HttpParams httpParams=new HttpParams();
        httpParams.put("VCode", VCode);
        httpParams.put("UserName", UserName);
        // toUpperCase() uses the default locale, but hex output holds only digits and a–f, so the
        // result is the same everywhere. For example "ab12…" becomes "AB12…".
        httpParams.put("NewPassWord", PUB.md5(NewPassWord).toUpperCase());
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_PasswordReSet").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                PubGeneralBean mPubGeneralBean = JsonTool.parseObject(body, PubGeneralBean.class);
                BindData mBindData = new BindData(mPubGeneralBean, BindData.ListName.重置密码);
                mViewInterface.initBindingView(mBindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     *
     * @param VType		1	VCode：重置短信验证码；2	VCode：注册。
     * @param Phone
     */
    public void VPhoneCodeGet(int VType,String Phone){
        // VType is sent to the server and is also captured by the callback. There it decides which
        // ListName tag the view receives, letting one screen request both code kinds.
        mViewInterface.initLoadStart();
        HttpParams httpParams=new HttpParams();
        httpParams.put("VType", VType);
        httpParams.put("Phone", Phone);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_VPhoneCodeGet").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                PubGeneralBean mPubGeneralBean = JsonTool.parseObject(body, PubGeneralBean.class);
                BindData mBindData;
                // Only VType 1 takes the reset tag. Any other value, not just 2, falls to the else
                // branch; for example, VType 3 is tagged 注册验证码获取.
                if(VType==1)
                     mBindData = new BindData(mPubGeneralBean, BindData.ListName.重置密码验证码);
                else
                     mBindData = new BindData(mPubGeneralBean, BindData.ListName.注册验证码获取);
                mViewInterface.initBindingView(mBindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 用户注册
     * @param mRegisterBean
     */
    public void Register(RegisterBean mRegisterBean){
        // Reads five fields from RegisterBean and hashes the password into an upper-cased MD5
        // before posting. No verification code or phone number is sent in this request.
        mViewInterface.initLoadStart();
        HttpParams httpParams =new HttpParams();
        httpParams.put("Company", mRegisterBean.getCompany());
        httpParams.put("Email", mRegisterBean.getEmail());
        httpParams.put("RealName", mRegisterBean.getRealName());
        httpParams.put("PassWord", PUB.md5(mRegisterBean.getPassWord()).toUpperCase());
        httpParams.put("UserName", mRegisterBean.getUserName());
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_Register").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                PubGeneralBean mPubGeneralBean = JsonTool.parseObject(body, PubGeneralBean.class);
                // This tag differs from RegisterEmployee's 内部注册, so a view handling both
                // registrations can tell the two results apart.
                BindData mBindData = new BindData(mPubGeneralBean, BindData.ListName.外部用户注册);
                mViewInterface.initBindingView(mBindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    public void  RegisterEmployee(String UserName,String PassWord,String Email,String ECode){
        // Like Register but sends an ECode field and no Company or RealName. The password gets the
        // same upper-cased MD5 treatment.
        mViewInterface.initLoadStart();
        HttpParams httpParams =new HttpParams();
        httpParams.put("PassWord", PUB.md5(PassWord).toUpperCase());
        httpParams.put("UserName", UserName);
        httpParams.put("Email", Email);
        httpParams.put("ECode", ECode);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_RegisterEmployee").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                PubGeneralBean mPubGeneralBean = JsonTool.parseObject(body, PubGeneralBean.class);
                BindData mBindData = new BindData(mPubGeneralBean, BindData.ListName.内部注册);
                mViewInterface.initBindingView(mBindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 手机注册短信验证(TYPE为2的)
     * @param VCode
     * @param UserName
     */
    public void VPhoneValidate(String VCode,String UserName){
        // Posts only the code and the user name. Neither the phone number nor the VType is sent,
        // so the code is checked together with UserName alone.
        mViewInterface.initLoadStart();
        HttpParams httpParams =new HttpParams();
        httpParams.put("VCode",VCode);
        httpParams.put("UserName", UserName);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_VPhoneValidate").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                PubGeneralBean mPubGeneralBean = JsonTool.parseObject(body, PubGeneralBean.class);
                BindData mBindData = new BindData(mPubGeneralBean, BindData.ListName.手机注册短信验证);
                mViewInterface.initBindingView(mBindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 获取邮箱验证码
     * @param Email
     */
    public void VEmailCodeGet(String Email){
        // VMailCodeGet below posts the same Email field to a different endpoint and tags its
        // result 发送邮箱验证外部 instead of 发送邮箱验证. Call the one whose tag the listening view handles.
        mViewInterface.initLoadStart();
        HttpParams httpParams =new HttpParams();
        httpParams.put("Email",Email);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_VEmailCodeGet").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                PubGeneralBean mPubGeneralBean = JsonTool.parseObject(body, PubGeneralBean.class);
                BindData mBindData = new BindData(mPubGeneralBean, BindData.ListName.发送邮箱验证);
                mViewInterface.initBindingView(mBindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    public void GetInfo(int UID,int RequestUID){
        // Posts two user IDs as separate fields, UID and RequestUID, and delivers the parsed
        // UserInfo tagged 获取用户信息. Equal values are not special-cased here.
        mViewInterface.initLoadStart();
        HttpParams httpParams =new HttpParams();
        httpParams.put("UID",UID);
        httpParams.put("RequestUID", RequestUID);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_GetInfo").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                UserInfo mUserInfo = JsonTool.parseObject(body, UserInfo.class);
                BindData mBindData = new BindData(mUserInfo, BindData.ListName.获取用户信息);
                mViewInterface.initBindingView(mBindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    public void GetRankLis(String CType,String DateType,int UID,int PageIndex){
        // Only page 1 calls initLoadStart, but both callbacks call initLoadEnd for every page. For
        // PageIndex 2, the view therefore gets one end call with no matching start and must
        // tolerate that.
        if(PageIndex==1)
            mViewInterface.initLoadStart();
        HttpParams httpParams =new HttpParams();
        httpParams.put("DateType",DateType);
        httpParams.put("CType", CType);
        httpParams.put("UID", UID);
        httpParams.put("PageIndex", PageIndex);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/Circle_GetRankList").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                // This is the only success path that logs the raw body, at info level.
                Logger.i("GetRankLis>>>" + body);
                RankListBean mRankListBean = JsonTool.parseObject(body, RankListBean.class);
                // DateType is copied onto the bean through setIsZhou, so the view can tell which
                // date range a page belongs to. The anonymous class can read DateType only because
                // it is never reassigned in this method.
                mRankListBean.setIsZhou(DateType);
                BindData mBindData = new BindData(mRankListBean, BindData.ListName.获取用户排行);
                mViewInterface.initBindingView(mBindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    public void FollowAdd(int UID,int FollowUID,final int click){
        // No initLoadStart is called here, yet both callbacks end the loading state. The click
        // value is never sent to the server; it rides back on the result via setClick so the view
        // knows which item was tapped.
        HttpParams httpParams =new HttpParams();
        httpParams.put("UID",UID);
        httpParams.put("FollowUID", FollowUID);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_FollowAdd").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                PubGeneralBean mPubGeneralBean = JsonTool.parseObject(body, PubGeneralBean.class);
                mPubGeneralBean.setClick(click);
                BindData mBindData = new BindData(mPubGeneralBean, BindData.ListName.用户添加关注);
                mViewInterface.initBindingView(mBindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 取消关注
     * @param position
     */
    public void FollowDelete(int UID,int FollowUID,final int position){
        // Mirrors FollowAdd against the delete endpoint. position goes into the same setClick
        // field that FollowAdd uses for click; the view separates the two only by the tag 用户取消关注.
        HttpParams httpParams =new HttpParams();
        httpParams.put("UID",UID);
        httpParams.put("FollowUID", FollowUID);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_FollowDelete").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                PubGeneralBean mPubGeneralBean = JsonTool.parseObject(body, PubGeneralBean.class);
                mPubGeneralBean.setClick(position);
                BindData mBindData = new BindData(mPubGeneralBean, BindData.ListName.用户取消关注);
                mViewInterface.initBindingView(mBindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 	获取我的动态
     * @param UID	用户ID
     * @param CurUID	登陆用户的用户ID
     * @param PageIndex
     * @param DoType	0/全部；1/话题；2/文章；3、小视频；5/动态
     */
    public void GetUserDynamics_History(int UID,int CurUID,int PageIndex,int DoType){
        // Page size is fixed at 10, and initLoadStart runs for every page. GetRankLis and
        // GetScoreList, by contrast, call it only for page 1.
        mViewInterface.initLoadStart();
        HttpParams httpParams =new HttpParams();
        httpParams.put("UID",UID);
        httpParams.put("CurUID", CurUID);
        httpParams.put("PageIndex", PageIndex);
        httpParams.put("DoType", DoType);
        httpParams.put("PageSize", 10);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_GetUserDynamics_History").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                // The result is tagged 我的列表 whatever DoType was requested, so the tag alone does
                // not tell the view which filter produced the list.
                UserDynamicsHistory mGetAllTopicListBean = JsonTool.parseObject(body, UserDynamicsHistory.class);
                BindData mBindData = new BindData(mGetAllTopicListBean, BindData.ListName.我的列表);
                mViewInterface.initBindingView(mBindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 获取用户的积分列表
     * @param DoType	0/全部；1/上月置顶；2/图片视频个数；3/学习时间累计；5/精华置顶；6/首置；7/百度加V；8/百度置顶；
     * @param UID
     * @param PageIndex
     */
    public void  GetScoreList(int DoType,int UID,int PageIndex){
        // Same page-1-only loading rule as GetRankLis. Page size is fixed at 20 here, against 10
        // in the dynamics and follow lists.
        if(PageIndex==1)
            mViewInterface.initLoadStart();
        HttpParams httpParams =new HttpParams();
        httpParams.put("DoType",DoType);
        httpParams.put("UID", UID);
        httpParams.put("PageIndex", PageIndex);
        httpParams.put("PageSize", 20);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_GetScoreList").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                GetScoreListBean mGetScoreListBean = JsonTool.parseObject(body, GetScoreListBean.class);
                // The bean goes to the view unwrapped, with no BindData tag, so the view has only
                // its type to recognise it by.
                mViewInterface.initBindingView(mGetScoreListBean);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 获取用户的消息通知
     * @param UID
     */
    public void  GetMessageList(int UID){
        // No page or size field is sent, just the user ID. The parsed GetMessageListBean is passed
        // to the view without a tag.
        mViewInterface.initLoadStart();
        HttpParams httpParams =new HttpParams();
        httpParams.put("UID",UID);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_GetMessageList").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                GetMessageListBean mGetMessageListBean = JsonTool.parseObject(body, GetMessageListBean.class);
                mViewInterface.initBindingView(mGetMessageListBean);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }
    /**
     * 获取用户的私信列表
     * @param DoType
     * @param UID
     * @param Page
     */
    public void  GetUserMessageList(int UID,int Page,int DoType){
        // Pages with a field named Page rather than PageIndex and sends no PageSize. It never
        // calls initLoadStart, but both callbacks end the loading state. The bean reaches the view
        // untagged.
        HttpParams httpParams =new HttpParams();
        httpParams.put("UID",UID);
        httpParams.put("Page", Page);
        httpParams.put("DoType", DoType);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_GetUserMessageList").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                GetUserMessageListBean mGetMessageListBean = JsonTool.parseObject(body, GetUserMessageListBean.class);
                mViewInterface.initBindingView(mGetMessageListBean);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 用户签到时调用此接口
     * @param UID
     */
    public void  AddQianDao(int UID){
        // Sends only the user ID and never calls initLoadStart. On success, initLoadEnd runs
        // before the body is parsed, unlike most methods here.
        HttpParams httpParams =new HttpParams();
        httpParams.put("UID",UID);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_AddQianDao").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                mViewInterface.initLoadEnd();
                PubGeneralBean mPubGeneralBean = JsonTool.parseObject(body, PubGeneralBean.class);
                // Only a getMessage() value of 1 reaches the view. For any other value, for
                // example 0, the view is never told, and the user instead sees the server's
                // getMessagestr() text as a toast.
                if(mPubGeneralBean.getMessage()==1) {
                    mViewInterface.initBindingView(mPubGeneralBean);
                }else{
                    Logger.d(mPubGeneralBean.getMessagestr());
                    // The toast uses the Context stored at construction, so that Context must
                    // still be able to show UI when this response arrives.
                    Toasty.normal(mContext,   mPubGeneralBean.getMessagestr()).show();
                }
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 取用户的粉丝/关注列表
     * @param UID
     * @param PageIndex
     * @param DoType	1/关注列表；2/粉丝列表；3/关注列表记录（如果是自己则返回所有的粉丝个数，如果是粉丝则返回他关注的个数）
     */
    public void  GetFollowList(int UID,int PageIndex,int DoType){
        // DoType picks one of the three list kinds in the note above. No loading start is
        // signalled, and page size is fixed at 10.
        HttpParams httpParams =new HttpParams();
        httpParams.put("UID",UID);
        httpParams.put("PageIndex", PageIndex);
        httpParams.put("DoType", DoType);
        httpParams.put("PageSize", 10);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_GetFollowList").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                GetFollowListBean mGetFollowListBean = JsonTool.parseObject(body, GetFollowListBean.class);
                // Every DoType is tagged 粉丝列表, so the view must remember which DoType it asked for
                // to read the result correctly.
                BindData mBindData = new BindData(mGetFollowListBean, BindData.ListName.粉丝列表);
                mViewInterface.initBindingView(mBindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 系统反馈
     * @param UID
     * @param RealName
     * @param Title
     * @param Content
     * @param Contact
     */
    public void  FeedBackAdd(int UID,String RealName,String Title,String Content,String Contact){
        // Posts the five feedback values as named form fields. The order in which they are added
        // to HttpParams differs from the signature, but each value is still paired with its own
        // name.
        mViewInterface.initLoadStart();
        HttpParams httpParams =new HttpParams();
        httpParams.put("RealName",RealName);
        httpParams.put("Title", Title);
        httpParams.put("Content", Content);
        httpParams.put("UID", UID);
        httpParams.put("Contact", Contact);
        okGoHttp.Url("https://study.example/mapi/UserApi.asmx/User_FeedBackAdd").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                PubGeneralBean mPubGeneralBean = JsonTool.parseObject(body, PubGeneralBean.class);
                BindData mBindData = new BindData(mPubGeneralBean, BindData.ListName.问题反馈);
                mViewInterface.initBindingView(mBindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 获取FAQ列表
     */
    public void  GetFAQList(){
        // No user data is sent, so every caller issues the same FAQ request. The parsed list is
        // tagged FAQ列表.
        mViewInterface.initLoadStart();
        HttpParams httpParams =new HttpParams();
        httpParams.put("no",1); //在这里无用，只是随便传给参数
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_GetFAQList").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                GetFAQLisBean mGetFAQLisBean = JsonTool.parseObject(body, GetFAQLisBean.class);
                BindData mBindData = new BindData(mGetFAQLisBean, BindData.ListName.FAQ列表);
                mViewInterface.initBindingView(mBindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 更换绑定的手机
     * @param VCode
     * @param Phone
     * @param UID
     */
    public void  PhoneReSet(String  VCode,String Phone,int UID){
        // Posts the verification code, the new phone number and the UID together in a single
        // request. The outcome is tagged 手机绑定.
        mViewInterface.initLoadStart();
        HttpParams httpParams =new HttpParams();
        httpParams.put("VCode",VCode);
        httpParams.put("Phone", Phone);
        httpParams.put("UID", UID);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_PhoneReSet").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                PubGeneralBean mPubGeneralBean = JsonTool.parseObject(body, PubGeneralBean.class);
                BindData mBindData = new BindData(mPubGeneralBean, BindData.ListName.手机绑定);
                mViewInterface.initBindingView(mBindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 修改头像
     * @param Icon
     * @param UID
     */
    public void  IconChange(String Icon,int UID){
        // Icon is posted as a plain string field along with UID. The parsed PubGeneralBean is
        // passed to the view without a BindData tag.
        mViewInterface.initLoadStart();
        HttpParams httpParams =new HttpParams();
        httpParams.put("Icon",Icon);
        httpParams.put("UID", UID);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_IconChange").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                PubGeneralBean mPubGeneralBean = JsonTool.parseObject(body, PubGeneralBean.class);
                mViewInterface.initBindingView(mPubGeneralBean);
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }


    /**
     * 发送私信
     * @param ToUID 接收私信的UID
     * @param UID   发送私信的UID
     * @param Content
     */
    public void  PrivateAdd(int ToUID,int UID,String Content){
        // Never calls initLoadStart. The raw PubGeneralBean is passed untagged, just as AddQianDao
        // and IconChange do, so a view receiving more than one of these cannot tell them apart by
        // type.
        HttpParams httpParams =new HttpParams();
        httpParams.put("ToUID",ToUID);
        httpParams.put("UID", UID);
        httpParams.put("Content", Content);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_PrivateAdd").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                PubGeneralBean mPubGeneralBean = JsonTool.parseObject(body, PubGeneralBean.class);
                mViewInterface.initBindingView(mPubGeneralBean);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * Same shape as VEmailCodeGet; only the endpoint and the tag 发送邮箱验证外部 differ.
     */
    public void VMailCodeGet(String Email){
        mViewInterface.initLoadStart();
        HttpParams httpParams =new HttpParams();
        httpParams.put("Email",Email);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_VMailCodeGet").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                PubGeneralBean mPubGeneralBean = JsonTool.parseObject(body, PubGeneralBean.class);
                BindData mBindData = new BindData(mPubGeneralBean, BindData.ListName.发送邮箱验证外部);
                mViewInterface.initBindingView(mBindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 验证邮箱验证码并换绑邮箱
     * @param VCode
     * @param Email
     * @param UID
     */
    public void  EMailReSet(String  VCode,String Email,int UID){
        // Checks the code and changes UID's email in one request. The result is tagged 外部用户邮箱换绑.
        mViewInterface.initLoadStart();
        HttpParams httpParams =new HttpParams();
        httpParams.put("VCode",VCode);
        httpParams.put("Email", Email);
        httpParams.put("UID", UID);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/User_EMailReSet").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                PubGeneralBean mPubGeneralBean = JsonTool.parseObject(body, PubGeneralBean.class);
                BindData mBindData = new BindData(mPubGeneralBean, BindData.ListName.外部用户邮箱换绑);
                mViewInterface.initBindingView(mBindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 点赞/取消点赞
     * @param UID     用户ID
     * @param CID    文章ID
     * @param ForUID    那个UID上传的
     * @param DoType	1/点赞；其他/取消点赞
     * @param click   点击的位置
     */
    public void  GoodsAdd(int UID,int CID,int ForUID,int DoType,final int click){
        // ForUID, DoType and click are all read inside the callback. This compiles only because
        // none of them is reassigned in the method, and click is also declared final.
        mViewInterface.initLoadStart();
        HttpParams httpParams =new HttpParams();
        httpParams.put("UID",UID);
        httpParams.put("CID",CID);
        httpParams.put("DoType", DoType);
        httpParams.put("ForUID", ForUID);
        okGoHttp.Url("https://study.example/mapi/userapi.asmx/Circle_GoodsAdd").HttpParams(httpParams).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String body) {
                PubGeneralBean mPubGeneralBean = JsonTool.parseObject(body, PubGeneralBean.class);
                mPubGeneralBean.setClick(click);
                // click and ForUID are stored back on the result, so the view gets both the tapped
                // position and the uploader's ID without keeping them itself.
                mPubGeneralBean.setUID(ForUID);
                BindData mBindData =null;
                // DoType 1 is tagged as a like. Any other value, for example 0 or 2, is tagged
                // 圈子点赞取消, matching the DoType note; the server received the same DoType.
                if(DoType==1) {
                    mBindData = new BindData(mPubGeneralBean, BindData.ListName.圈子点赞);
                }else{
                    mBindData = new BindData(mPubGeneralBean, BindData.ListName.圈子点赞取消);
                }
                mViewInterface.initBindingView(mBindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String body) {
                Logger.e("onError>>>" + body);
                mViewInterface.initLoadEnd();
            }
        });
    }

}
