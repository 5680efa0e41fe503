/*
 * Wraps the study service's search, list, detail and sign-up endpoints, and hands each result to
 * one view callback. Every public method builds an HttpParams from its arguments or a parameter
 * bean and posts it through the one shared OkGoHttp instance to a fixed endpoint. On success it
 * parses the JSON with JsonTool into a result bean. That bean is tagged either as a
 * BindingViewBean with an EnumStatus or as a BindData with a ListName, and is passed to
 * ViewInterface.initBindingView. Most methods end with initLoadEnd on both success and error, so
 * the view's loading indicator is closed whichever way the request finishes.
 */
package operation;

import android.content.Context;

import com.quavifen.huaxin.Pub.Interface.ViewInterface;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import operation.Helper.BindData;
import operation.Helper.BindingViewBean;
import operation.Helper.OkGoHttp;
import operation.Helper.OkGoHttpListener;
import operation.ParameterBean.GetZhiBoListPrameterBean;
import operation.ParameterBean.KeChengBean;
import operation.ResultBean.CePingListBean;
import operation.ResultBean.ChuangGuanListBean;
import operation.ResultBean.GetIndexListBean;
import operation.ResultBean.GetPeiXunDetailBean;
import operation.ResultBean.GetSearchUserListBean;
import operation.ResultBean.GetZhiBoListBean;
import operation.ResultBean.KeChengListBean;
import operation.ResultBean.PeiXunListBean;
import operation.ResultBean.PubGeneralBean;
import operation.ResultBean.ZhiboClassGetDetailBean;
import operation.ResultBean.ZhiboClassGetListBean;

import tool.JsonTool;

/**
 * Holds no request state of its own between calls. Each method runs one asynchronous POST, and
 * results reach the view only through the listener callbacks, never through return values.
 */
public class GetSearchOP {
    Context mContext;
    ViewInterface mViewInterface;
    /**
     * Created once in the constructor and reused by every method. Each call sets the URL and
     * params on it through the Url(...).HttpParams(...).Post(...) chain just before posting.
     */
    OkGoHttp okGoHttp;
    /**
     * The context is used only to build the OkGoHttp helper. The view interface receives every
     * result and every loading start and end signal sent by this class.
     */
    public GetSearchOP(Context mContext, ViewInterface mViewInterface) {
        this.mContext = mContext;
        this.mViewInterface = mViewInterface;
        okGoHttp = new OkGoHttp(mContext);
    }
     //课程搜索
    public void GetKeChengList(KeChengBean mKeChengBean,final int PageIndex){
        // The loading indicator is opened only for the first page, so loading pages 2, 3 and later
        // for endless scrolling does not bring up the full-screen loader. Both callbacks test
        // PageIndex==1 again, so start and end stay paired: page 1 gives one start and one end,
        // page 2 gives neither.
        if(PageIndex==1){ mViewInterface.initLoadStart();}
        HttpParams params=new HttpParams();
        params.put("Title",mKeChengBean.getTitle());
        params.put("ProfessionID",mKeChengBean.getProfessionID());
        params.put("KCType",mKeChengBean.getKCType());
        params.put("KCTypeShow",mKeChengBean.getKCTypeShow());
        params.put("OrderBy",mKeChengBean.getOrderBy());
        // PageIndex is final because the anonymous listener below reads it after this method has
        // returned.
        params.put("PageIndex",PageIndex);
        params.put("UID", mKeChengBean.getUID());
        String url = "https://study.example/mapi/studyapi.asmx/Search_GetKeChengList";
        okGoHttp.Url(url).HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                KeChengListBean bean = JsonTool.parseObject(s,KeChengListBean.class);
                BindingViewBean entity = new BindingViewBean();
                entity.setBean(bean);
                // The tag tells the view which result type the generic bean holds, so the view can
                // cast it back to KeChengListBean.
                entity.setmEnumStatus(BindingViewBean.EnumStatus.学习列表);
                mViewInterface.initBindingView(entity);
                if(PageIndex==1) {
                    mViewInterface.initLoadEnd();
                }
            }
            @Override
            public void onError(String s) {
                if(PageIndex==1) {
                    mViewInterface.initLoadEnd();
                }
            }
        });
    }

    //培训搜索
    public void GetPeiXunList(KeChengBean mKeChengBean,int PageIndex){
        // Training search filters by title, profession, department and status for the given user.
        // Unlike course search, it has no type or ordering fields.
        HttpParams params=new HttpParams();
        params.put("Title",mKeChengBean.getTitle());
        params.put("ProfessionID",mKeChengBean.getProfessionID());
        params.put("UID", mKeChengBean.getUID());
        params.put("DepartID",mKeChengBean.getDepartID());
        params.put("StatusID",mKeChengBean.getStatusID());
        params.put("PageIndex",PageIndex);
        String url = "https://study.example/mapi/studyapi.asmx/Search_GetPeiXunList";
        okGoHttp.Url(url).HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                PeiXunListBean bean = JsonTool.parseObject(s,PeiXunListBean.class);
                BindingViewBean entity = new BindingViewBean();
                entity.setBean(bean);
                // The view keys its handling on this tag, and PeiXunListBean is the payload type
                // it must expect under it.
                entity.setmEnumStatus(BindingViewBean.EnumStatus.培训列表);
                mViewInterface.initBindingView(entity);
                // initLoadEnd is sent on success for every page, but this method never calls
                // initLoadStart; starting the indicator is up to the caller. On failure the view
                // also gets initLoadEnd.
                mViewInterface.initLoadEnd();
            }
            @Override
            public void onError(String s) {
                mViewInterface.initLoadEnd();
            }
        });
    }
    //测评搜索
    public void GetCePingList(KeChengBean mKeChengBean,int PageIndex){
        // The same filters as training search except ProfessionID, which is not sent here.
        HttpParams params=new HttpParams();
        params.put("Title",mKeChengBean.getTitle());
        params.put("UID", mKeChengBean.getUID());
        params.put("DepartID",mKeChengBean.getDepartID());
        params.put("StatusID",mKeChengBean.getStatusID());
        params.put("PageIndex",PageIndex);
        String url = "https://study.example/mapi/studyapi.asmx/Search_GetCePingList";
        okGoHttp.Url(url).HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                CePingListBean bean = JsonTool.parseObject(s,CePingListBean.class);
                BindingViewBean entity = new BindingViewBean();
                entity.setBean(bean);
                // The view must cast the payload to CePingListBean under this tag.
                entity.setmEnumStatus(BindingViewBean.EnumStatus.测评列表);
                mViewInterface.initBindingView(entity);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                mViewInterface.initLoadEnd();
            }
        });
    }
    //闯关搜索
    public void GetChuangGuanList(KeChengBean mKeChengBean,int PageIndex){
        // The parameter set is the same as the evaluation search. Only the endpoint, the result
        // bean and the view tag differ.
        HttpParams params=new HttpParams();
        params.put("Title",mKeChengBean.getTitle());
        params.put("UID", mKeChengBean.getUID());
        params.put("DepartID",mKeChengBean.getDepartID());
        params.put("StatusID",mKeChengBean.getStatusID());
        params.put("PageIndex",PageIndex);
        String url = "https://study.example/mapi/studyapi.asmx/Search_GetChuangGuanList";
        okGoHttp.Url(url).HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                ChuangGuanListBean bean = JsonTool.parseObject(s,ChuangGuanListBean.class);
                BindingViewBean entity = new BindingViewBean();
                entity.setBean(bean);
                // The view must cast the payload to ChuangGuanListBean under this tag.
                entity.setmEnumStatus(BindingViewBean.EnumStatus.闯关列表);
                mViewInterface.initBindingView(entity);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                mViewInterface.initLoadEnd();
            }
        });
    }
    //搜索找人列表
    public void GetSearchUserList(int PageIndex,int DepartID,String RealName,int PageSize){
        // Takes loose arguments instead of a KeChengBean, and the caller chooses PageSize. The
        // argument order (PageIndex, DepartID, RealName, PageSize) differs from the order the
        // fields are put, so callers must follow the signature.
        HttpParams params=new HttpParams();
        params.put("DepartID",DepartID);
        params.put("RealName",RealName);
        params.put("PageSize", PageSize);
        params.put("PageIndex",PageIndex);
        String url = "https://study.example/mapi/studyapi.asmx/Search_GetUserList";
        okGoHttp.Url(url).HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                GetSearchUserListBean bean = JsonTool.parseObject(s,GetSearchUserListBean.class);
                BindingViewBean entity = new BindingViewBean();
                entity.setBean(bean);
                // The payload under this tag is GetSearchUserListBean.
                entity.setmEnumStatus(BindingViewBean.EnumStatus.找人列表);
                mViewInterface.initBindingView(entity);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                mViewInterface.initLoadEnd();
            }
        });
    }
    //直播课程列表
    public void GetZhiBoList(GetZhiBoListPrameterBean p){
        // Every filter and both paging values, including PageSize, come from the parameter bean,
        // so the caller controls how many rows each page returns.
        HttpParams params=new HttpParams();
        params.put("ProfessionID",p.getProfessionID());  //专业ID
        params.put("StatusID",p.getStatusID());
        params.put("DepartID",p.getDepartID());          //部门ID
        params.put("UID", p.getUID());
        params.put("PageSize",p.getPageSize());
        params.put("PageIndex",p.getPageIndex());
        params.put("Title",p.getTitle());                //课程名称
        String url = "https://study.example/mapi/studyapi.asmx/Search_GetZhiBoList";
        okGoHttp.Url(url).HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                GetZhiBoListBean bean = JsonTool.parseObject(s,GetZhiBoListBean.class);
                BindingViewBean entity = new BindingViewBean();
                entity.setBean(bean);
                // This is the same tag GetZhiboClassGetList uses. A view that receives it may
                // therefore get either a GetZhiBoListBean or a ZhiboClassGetListBean, and must
                // check the payload's class before casting.
                entity.setmEnumStatus(BindingViewBean.EnumStatus.直播列表);
                mViewInterface.initBindingView(entity);
                mViewInterface.initLoadEnd();
            }
            @Override
            public void onError(String s) {
                mViewInterface.initLoadEnd();
            }
        });
    }
    //移动端直播课程列表
    public void GetZhiboClassGetList(int CStatus,String IsPublic,int PageIndex){
        // IsPublic is sent as a String, not a boolean, so whatever text the caller passes reaches
        // the server unchanged.
        HttpParams params=new HttpParams();
        params.put("CStatus",CStatus);                //课程进行状态
        params.put("IsPublic",IsPublic);              //此课程是否公有课程
        // The page size is fixed at 10 here. Page 1 asks for the first ten rows and page 3 for the
        // third block of ten, and callers cannot change this.
        params.put("PageSize",10);                    //显示几条数据
        params.put("PageIndex",PageIndex);            //第几页
        String url = "https://study.example/mapi/studyapi.asmx/ZhiboClassGetList";
        okGoHttp.Url(url).HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                // The payload type differs from GetZhiBoList's even though both share the same
                // view tag.
                ZhiboClassGetListBean bean = JsonTool.parseObject(s,ZhiboClassGetListBean.class);
                BindingViewBean entity = new BindingViewBean();
                entity.setBean(bean);
                entity.setmEnumStatus(BindingViewBean.EnumStatus.直播列表);
                mViewInterface.initBindingView(entity);
                mViewInterface.initLoadEnd();
            }
            @Override
            public void onError(String s) {
                // Besides closing the loader, errors are written to the log, which the search-list
                // methods above do not do.
                Logger.e("onError>>>"+s);
                mViewInterface.initLoadEnd();
            }
        });
    }
    //手机端直播课程详情
    public void GetZhiboClassGetDetail(int uid,int cid){
        // Detail, sign-up, login and cancel calls always open the loader, whatever the page, since
        // each is a single one-off request.
        mViewInterface.initLoadStart();
        HttpParams params=new HttpParams();
        params.put("UID",uid);                //UID
        params.put("CID",cid);
        String url = "https://study.example/mapi/studyapi.asmx/ZhiboClassGetDetail";
        okGoHttp.Url(url).HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                ZhiboClassGetDetailBean bean = JsonTool.parseObject(s,ZhiboClassGetDetailBean.class);
                // Single-item results are wrapped in the generic BindData with a ListName tag
                // instead of BindingViewBean, so the view needs a branch for each wrapper type.
                BindData entity = new BindData<>(bean,BindData.ListName.直播课程详情);
                mViewInterface.initBindingView(entity);
                mViewInterface.initLoadEnd();
            }
            @Override
            public void onError(String s) {
                Logger.e("onError>>>"+s);
                mViewInterface.initLoadEnd();
            }
        });
    }
    //手机端直播课程报名
    public void ZhiboClassUserSignUp(int uid,int cid){
        // UID and CID identify the user and the live class. The server's reply is read only as a
        // general PubGeneralBean status result.
        mViewInterface.initLoadStart();
        HttpParams params=new HttpParams();
        params.put("UID",uid);                //UID
        params.put("CID",cid);
        String url = "https://study.example/mapi/studyapi.asmx/ZhiboClassUserSignUp";
        okGoHttp.Url(url).HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                PubGeneralBean bean = JsonTool.parseObject(s,PubGeneralBean.class);
                // The view distinguishes this reply from the login and cancel replies only by the
                // ListName tag, because all three carry a PubGeneralBean.
                BindData entity = new BindData<>(bean,BindData.ListName.直播课程报名);
                mViewInterface.initBindingView(entity);
                mViewInterface.initLoadEnd();
            }
            @Override
            public void onError(String s) {
                Logger.e("onError>>>"+s);
                mViewInterface.initLoadEnd();
            }
        });
    }
    //手机端登陆直播
    public void ZhiboClassUserLogin(int uid,int cid){
        // Login follows the same request shape as sign-up. Only the endpoint and the ListName tag
        // differ.
        mViewInterface.initLoadStart();
        HttpParams params=new HttpParams();
        params.put("UID",uid);                //UID
        params.put("CID",cid);
        String url = "https://study.example/mapi/studyapi.asmx/ZhiboClassUserLogin";
        okGoHttp.Url(url).HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                PubGeneralBean bean = JsonTool.parseObject(s,PubGeneralBean.class);
                BindData entity = new BindData<>(bean,BindData.ListName.登陆直播);
                mViewInterface.initBindingView(entity);
                mViewInterface.initLoadEnd();
            }
            @Override
            public void onError(String s) {
                Logger.e("onError>>>"+s);
                mViewInterface.initLoadEnd();
            }
        });
    }
    //培训详情接口
    public void GetPeiXunDetail(int pxid,int uid) {
        // The argument order is (pxid, uid), the reverse of the (uid, cid) order used by the
        // live-class methods, so callers must follow the signature.
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("UID", uid);                //UID
        params.put("PXID", pxid);
        String url = "https://study.example/mapi/studyapi.asmx/PeiXun_GetPeiXunDetail";
        okGoHttp.Url(url).HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                GetPeiXunDetailBean bean = JsonTool.parseObject(s, GetPeiXunDetailBean.class);
                // The view reads the training detail as a GetPeiXunDetailBean under this tag.
                BindData entity = new BindData<>(bean, BindData.ListName.培训详情);
                mViewInterface.initBindingView(entity);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }
    //培训报名取消接口
    public void PXUserDelete(int pxid,int uid) {
        // Cancels the user's training sign-up. The result is a general status bean that the view
        // tells apart by the ListName tag.
        mViewInterface.initLoadStart();
        HttpParams params = new HttpParams();
        params.put("UID", uid);                //UID
        params.put("PXID", pxid);
        String url = "https://study.example/mapi/studyapi.asmx/PeiXun_PXUserDelete";
        okGoHttp.Url(url).HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                PubGeneralBean bean = JsonTool.parseObject(s, PubGeneralBean.class);
                BindData entity = new BindData<>(bean, BindData.ListName.培训报名取消);
                mViewInterface.initBindingView(entity);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }
    //首页列表
    public void GetIndexList(int uid) {
        // Home-page loading sends neither initLoadStart nor initLoadEnd, so any loader shown for
        // it must be opened and closed by the caller.
        HttpParams params = new HttpParams();
        params.put("UID", uid);                //UID
        String url = "https://study.example/mapi/studyapi.asmx/Index_GetList";
        okGoHttp.Url(url).HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                GetIndexListBean bean = JsonTool.parseObject(s, GetIndexListBean.class);
                BindingViewBean entity = new BindingViewBean();
                entity.setBean(bean);
                entity.setmEnumStatus(BindingViewBean.EnumStatus.首页列表);
                mViewInterface.initBindingView(entity);

            }

            @Override
            public void onError(String s) {
                // On failure the error is only logged and the view receives no callback at all, so
                // a view waiting on this call stays in its current state.
                Logger.e("onError>>>" + s);
            }
        });
    }
    //已报名直播取消
    public void ZhiboClassUserDeleteSignUp(int uid,int cid){
        // Cancels a live-class sign-up. The request and reply shape are the same as for
        // ZhiboClassUserSignUp.
        mViewInterface.initLoadStart();
        HttpParams params=new HttpParams();
        params.put("UID",uid);                //UID
        params.put("CID",cid);
        String url = "https://study.example/mapi/studyapi.asmx/ZhiboClassUserDeleteSignUp";
        okGoHttp.Url(url).HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                PubGeneralBean bean = JsonTool.parseObject(s,PubGeneralBean.class);
                BindData entity = new BindData<>(bean,BindData.ListName.直播报名取消);
                mViewInterface.initBindingView(entity);
                mViewInterface.initLoadEnd();
            }
            @Override
            public void onError(String s) {
                Logger.e("onError>>>"+s);
                mViewInterface.initLoadEnd();
            }
        });
    }
    //全局搜索
    public void GetSearchAllList(String title,int pageIndex,int pageSize){
        // The caller supplies both the page index and the page size for the global search.
        mViewInterface.initLoadStart();
        HttpParams params=new HttpParams();
        params.put("Title",title);
        params.put("PageIndex",pageIndex);
        params.put("PageSize",pageSize);
        String url = "https://study.example/mapi/studyapi.asmx/Search_AllList";
        okGoHttp.Url(url).HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                // The raw response string goes to the view unparsed and with no status tag. The
                // view must recognise the plain String and parse it itself.
                mViewInterface.initBindingView(s);
                mViewInterface.initLoadEnd();
            }
            @Override
            public void onError(String s) {
                // Only here and in the methods above that log is the error text kept. The view
                // still gets initLoadEnd so the loader it opened is closed.
                Logger.e("onError>>>"+s);
                mViewInterface.initLoadEnd();
            }
        });
    }

}
