/*
 * Wraps the course-study web endpoints: each public method packs its arguments into HttpParams,
 * posts them through the shared OkGoHttp, and in the success callback parses the response string
 * with JsonTool into a result bean. The bean goes to the single ViewInterface, either passed bare
 * or wrapped in a BindData tagged with a ListName (or, in one case, a BindingViewBean with an
 * EnumStatus), so one view can sort out results from several calls. Every success and error
 * callback calls initLoadEnd, so a caller can show a loading state before a request and rely on it
 * being ended. Nothing here orders the callbacks of concurrent requests.
 */
package operation;

import android.content.Context;

import com.quavifen.huaxin.Pub.Interface.ViewInterface;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import operation.Helper.BindData;
import operation.Helper.BindingViewBean;
import operation.Helper.OkGoHttp;
import operation.Helper.OkGoHttpListener;
import operation.ResultBean.AskDetailListBean;
import operation.ResultBean.AskListBean;
import operation.ResultBean.CommentListBean;
import operation.ResultBean.GetZhiboUserPushBean;
import operation.ResultBean.KeChengDetailBean;
import operation.ResultBean.KeChengListBean;
import operation.ResultBean.KeChengZhangJieBean;
import operation.ResultBean.NewQuestionsBean;
import operation.ResultBean.PubGeneralBean;

import tool.JsonTool;

//课程详解数据

public class GetKeChengOP {

    /**
     * Used to build the OkGoHttp and to show the Toasty messages in the delete and ignore
     * callbacks.
     */
    Context mContext;
    /**
     * Receives every result from this class; many calls return the same PubGeneralBean type, so
     * the BindData tag or BindingViewBean status is what tells the view which call answered.
     */
    ViewInterface mViewInterface;
    /**
     * Created once in the constructor and reused by every request method.
     */
    OkGoHttp okGoHttp;

    /**
     * Sends no request itself; both collaborators must be set here before any request method runs,
     * because the callbacks use them directly.
     */
    public GetKeChengOP(Context context, ViewInterface viewInterface) {
        mContext = context;
        mViewInterface = viewInterface;
        okGoHttp = new OkGoHttp(context);
    }

    /**
     * 获取课程详情
     *
     * @param KCID
     * @param UID
     */
    public void GetKeChengDetail(int KCID, int UID) {
        HttpParams params = new HttpParams();
        params.put("KCID", KCID);
        params.put("UID", UID);

        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/KeCheng_GetKeChengDetail")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                // Passed to the view bare, without a BindData tag, so the view can only recognise
                // it by its class, KeChengDetailBean.
                KeChengDetailBean keChengDetailBean = JsonTool.parseObject(s, KeChengDetailBean.class);
                mViewInterface.initBindingView(keChengDetailBean);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                // On error the view gets no bean at all, only initLoadEnd, so code waiting for
                // initBindingView must not assume it will arrive.
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });

    }


    /**
     * 获取课程章节学习
     *
     * @param KCID
     * @param UID
     */
    public void GetKeChengZhangJieStudy(String KCID, int UID) {
        // KCID is taken as a String here and put into the params as given, while the other methods
        // take it as an int.
        HttpParams params = new HttpParams();
        params.put("KCID", KCID);
        params.put("UID", UID);

        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/KeCheng_Zhangjie_Study")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                // The response is only logged and never parsed or bound; the caller sees nothing
                // but initLoadEnd.
                Logger.e("onSuccess>>>" + s);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });

    }

    /**
     * 获取课程章节列表
     *
     * @param KCID
     * @param UID
     * @param PageIndex
     */
    public void GetKeChengZhangJie(int KCID, int UID, int PageIndex) {
        HttpParams params = new HttpParams();
        params.put("KCID", KCID);
        params.put("UID", UID);
        // Page size is fixed at 10, so the caller chooses only PageIndex; changing the 10 changes
        // how many chapters each page returns.
        params.put("PageSize", 10);
        params.put("PageIndex", PageIndex);

        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/KeCheng_GetKeChengZhangJie")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                // Bound bare like the detail bean, so the view tells the two apart by class.
                KeChengZhangJieBean keChengZhangJieBean = JsonTool.parseObject(s, KeChengZhangJieBean.class);
                mViewInterface.initBindingView(keChengZhangJieBean);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });

    }

    /**
     * 获取课程提问列表
     *
     * @param KCID
     * @param PageIndex
     */
    public void GetAskList(int KCID, int PageIndex) {
        HttpParams params = new HttpParams();
        params.put("KCID", KCID);
        // The question list uses a page size of 3, smaller than the chapter and comment lists.
        params.put("PageSize", 3);
        params.put("PageIndex", PageIndex);

        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/KeCheng_GetAskList")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                AskListBean askListBean = JsonTool.parseObject(s, AskListBean.class);
                // Wrapped with the 课程提问列表 tag so the view can route it apart from the comment
                // list, which also arrives as a BindData.
                BindData bindData = new BindData(askListBean, BindData.ListName.课程提问列表);
                mViewInterface.initBindingView(bindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 获取评论列表
     *
     * @param KCID
     * @param PageIndex
     */
    public void GetCommentList(int KCID, int PageIndex) {
        HttpParams params = new HttpParams();
        params.put("KCID", KCID);
        // Comment pages hold 6 entries.
        params.put("PageSize", 6);
        params.put("PageIndex", PageIndex);

        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/KeCheng_GetCommentList")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                CommentListBean CommentListBean = JsonTool.parseObject(s, CommentListBean.class);
                // Tagged 课程评论列表, the counterpart of the question-list tag above.
                BindData bindData = new BindData(CommentListBean, BindData.ListName.课程评论列表);
                mViewInterface.initBindingView(bindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }


    /**
     * 添加提问
     *
     * @param KCID
     * @param UID
     */
    public void UpAskAdd(int KCID, int UID, String Content) {
        HttpParams params = new HttpParams();
        params.put("KCID", KCID);
        params.put("UID", UID);
        // Content is sent as given; no length or empty check is done before posting.
        params.put("Content", Content);

        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/KeCheng_AskAdd")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {

                // The PubGeneralBean goes to the view bare, just as in GetReplyAdd, so a view that
                // uses both calls cannot tell their results apart by type alone.
                PubGeneralBean askListBean = JsonTool.parseObject(s, PubGeneralBean.class);
                mViewInterface.initBindingView(askListBean);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }


    /**
     * 课程回复添加
     *
     * @param AID
     * @param UID
     * @param Content
     */
    public void GetReplyAdd(int AID, int UID, String Content) {
        HttpParams params = new HttpParams();
        // AID, not KCID, identifies the target here; the reply is attached to a question rather
        // than to a course.
        params.put("AID", AID);
        params.put("UID", UID);
        params.put("Content", Content);

        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/KeCheng_ReplyAdd")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                // Same bare PubGeneralBean delivery as UpAskAdd.
                PubGeneralBean askListBean = JsonTool.parseObject(s, PubGeneralBean.class);
                mViewInterface.initBindingView(askListBean);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 获取提问回答分页列表
     *
     * @param AID
     * @param UID
     * @param PageIndex
     * @param OrderBy
     */
    public void GetAskDetailList(int AID, int UID, int PageIndex, int OrderBy) {
        HttpParams params = new HttpParams();
        params.put("AID", AID);
        params.put("UID", UID);
        // No PageSize is sent for this list, unlike the chapter, question and comment lists; only
        // PageIndex and the caller's OrderBy value are passed.
        params.put("PageIndex", PageIndex);
        params.put("OrderBy", OrderBy);

        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/KeCheng_GetAskDetailList")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                AskDetailListBean AskDetailListBean = JsonTool.parseObject(s, AskDetailListBean.class);
                // Tagged 课程提问详情 so the view can route it apart from the question list itself.
                BindData bindData = new BindData(AskDetailListBean, BindData.ListName.课程提问详情);
                mViewInterface.initBindingView(bindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }


    /**
     * 添加评论
     *
     * @param UID
     * @param KCID
     * @param Content
     * @param StarNum
     */
    public void CommentAdd(int UID, int KCID, String Content, int StarNum) {
        HttpParams params = new HttpParams();
        // The method takes UID before KCID, the reverse of most methods here, so callers must keep
        // that argument order even though the params are put in KCID-first.
        params.put("KCID", KCID);
        params.put("UID", UID);
        params.put("Content", Content);
        // StarNum is passed through unchecked; no range is enforced on this side.
        params.put("StarNum", StarNum);

        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/KeCheng_CommentAdd")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                PubGeneralBean PubGeneralBean = JsonTool.parseObject(s, PubGeneralBean.class);
                // Tagged 评论添加 so it is not confused with other PubGeneralBean results.
                BindData bindData = new BindData(PubGeneralBean, BindData.ListName.评论添加);
                mViewInterface.initBindingView(bindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }


    /**
     * 添加收藏
     *
     * @param UID
     * @param KCID
     */
    public void FavAdd(int UID, int KCID) {
        // Arguments again come as UID then KCID.
        HttpParams params = new HttpParams();
        params.put("KCID", KCID);
        params.put("UID", UID);

        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/KeCheng_FavAdd")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                PubGeneralBean bean = JsonTool.parseObject(s, PubGeneralBean.class);
                // Tagged 课程收藏; the delete call below uses separate tags so add and remove results
                // stay distinct.
                BindData bindData = new BindData(bean, BindData.ListName.课程收藏);
                mViewInterface.initBindingView(bindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }


    /**
     * 删除收藏
     *
     * @param TYPE
     * @param UID
     * @param KCID
     */
    public void FavDelete(int TYPE, int UID, int KCID) {
        // TYPE is not sent to the server; it only decides how the result is delivered to the view
        // in the callback.
        HttpParams params = new HttpParams();
        params.put("KCID", KCID);
        params.put("UID", UID);

        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/KeCheng_FavDelete")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                // Here initLoadEnd runs before the result is bound, whereas the other callbacks
                // bind first and end loading afterwards.
                mViewInterface.initLoadEnd();
                PubGeneralBean bean = JsonTool.parseObject(s, PubGeneralBean.class);
                // With TYPE 1 the view gets a BindData tagged 课程收藏删除; any other value, say 0 or 2,
                // gives a BindingViewBean with status 收藏删除 instead, so the view must handle
                // whichever wrapper its caller asked for.
                if (TYPE == 1) {
                    BindData bindData = new BindData(bean, BindData.ListName.课程收藏删除);
                    mViewInterface.initBindingView(bindData);
                } else {
                    BindingViewBean bindingViewBean = new BindingViewBean();
                    bindingViewBean.setBean(bean);
                    bindingViewBean.setmEnumStatus(BindingViewBean.EnumStatus.收藏删除);
                    mViewInterface.initBindingView(bindingViewBean);
                }
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 获取推荐分页列表
     *
     * @param KCID
     * @param PageIndex
     */
    public void GetKeChengExtendList(int KCID, int PageIndex) {
        HttpParams params = new HttpParams();
        params.put("KCID", KCID);
        // Only KCID and PageIndex are sent; no PageSize.
        params.put("PageIndex", PageIndex);

        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/KeCheng_GetKeChengExtendList")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                // Bound bare, so the view recognises it by the KeChengListBean class.
                KeChengListBean KeChengListBean = JsonTool.parseObject(s, KeChengListBean.class);
                mViewInterface.initBindingView(KeChengListBean);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                // This error path ends loading without logging the error text, unlike the other
                // callbacks.
                mViewInterface.initLoadEnd();
            }
        });
    }


    /**
     * 课程学习记录
     *
     * @param UID
     * @param KCID
     */
    public void KeChengUserAdd(int UID, int KCID) {
        HttpParams params = new HttpParams();
        params.put("KCID", KCID);
        // Records that the user is studying the course; arguments come as UID then KCID.
        params.put("UID", UID);

        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/KeCheng_KeChengUserAdd")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                PubGeneralBean PubGeneralBean = JsonTool.parseObject(s, PubGeneralBean.class);
                // Tagged 课程学习记录添加.
                BindData bindData = new BindData(PubGeneralBean, BindData.ListName.课程学习记录添加);
                mViewInterface.initBindingView(bindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 回复点赞与取消
     *
     * @param UID
     * @param RID
     * @param click
     */
    public void ReplyAddGoods(int UID, int RID, int DoType, int click) {
        HttpParams params = new HttpParams();
        params.put("RID", RID);
        params.put("UID", UID);
        // DoType is sent to the server and also picks the tag below; click is never sent and only
        // travels back on the parsed bean.
        params.put("DoType", DoType);

        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/KeCheng_ReplyAddGoods")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                PubGeneralBean PubGeneralBean = JsonTool.parseObject(s, PubGeneralBean.class);
                // Setting click on the parsed bean hands the caller's value back to the view
                // together with the server's answer, so the view knows which item the result
                // belongs to.
                PubGeneralBean.setClick(click);
                // DoType 1 gives the 提问回答点赞 tag; any other value, for example 0, gives 提问回答点赞取消.
                BindData bindData = new BindData(PubGeneralBean, DoType == 1 ? BindData.ListName.提问回答点赞 : BindData.ListName.提问回答点赞取消);
                mViewInterface.initBindingView(bindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 回复点赞与取消
     *
     * @param UID
     * @param RID
     * @param click
     */
    public void ReplyAddGoods(int UID, int RID, int DoType, int click, int id) {
        // Same request as the four-argument overload; the extra id goes only to the callback,
        // never to the server.
        HttpParams params = new HttpParams();
        params.put("RID", RID);
        params.put("UID", UID);
        params.put("DoType", DoType);

        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/KeCheng_ReplyAddGoods")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                PubGeneralBean PubGeneralBean = JsonTool.parseObject(s, PubGeneralBean.class);
                PubGeneralBean.setClick(click);
                // Besides click, this overload sets ClickID to id and IsClickChange to true, which
                // the four-argument overload never sets.
                PubGeneralBean.setClickID(id);
                PubGeneralBean.setIsClickChange(true);
                // Tag choice matches the four-argument overload: 1 means 提问回答点赞, any other DoType
                // 提问回答点赞取消.
                BindData bindData = new BindData(PubGeneralBean, DoType == 1 ? BindData.ListName.提问回答点赞 : BindData.ListName.提问回答点赞取消);
                mViewInterface.initBindingView(bindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 章节学习添加
     *
     * @param KCID
     * @param ZJID
     * @param UID
     */
    public void UserZhangJieAdd(int KCID, int ZJID, int UID) {
        HttpParams params = new HttpParams();
        params.put("KCID", KCID);
        params.put("ZJID", ZJID);
        params.put("UID", UID);

        // Records study of one chapter, identified by ZJID, within course KCID.
        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/KeCheng_UserZhangJieAdd")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                // The response body is not read; success only ends loading.
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }


    /**
     * 用户提出的新问题
     *
     * @param UID
     */
    public void UserGetUserAskList(int UID, int page) {
        HttpParams params = new HttpParams();
        params.put("UID", UID);
        // This endpoint lives under a different service path and takes the page number as "Page",
        // not "PageIndex", with 10 per page.
        params.put("Page", page);
        params.put("PageSize", 10);

        okGoHttp.Url("https://api.courses.example/mapi/userapi.asmx/User_GetUserAskList")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                // Whatever Message holds, the bean is bound with the 基础数据 tag, so the view has to
                // inspect Message itself.
                NewQuestionsBean bean = JsonTool.parseObject(s, NewQuestionsBean.class);
                BindData bindData;
                if (bean.getMessage() == 1) {
                    bindData = new BindData(bean, BindData.ListName.基础数据);
                    mViewInterface.initBindingView(bindData);
                } else {
                    bindData = new BindData(bean, BindData.ListName.基础数据);
                    mViewInterface.initBindingView(bindData);
                }
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 删除提问
     *
     * @param UID
     * @param AID
     */
    public void KeChengAskDel(int UID, int AID) {
        HttpParams params = new HttpParams();
        params.put("UID", UID);
        params.put("AID", AID);
        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/KeCheng_AskDel")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                PubGeneralBean PubGeneralBean = JsonTool.parseObject(s, PubGeneralBean.class);
                // The 删除 tag is shared with KeChengCommentDel, so the view cannot tell a question
                // delete from a comment delete by tag alone.
                BindData bindData = new BindData(PubGeneralBean, BindData.ListName.删除);
                mViewInterface.initBindingView(bindData);
                // The server's Messagestr is always shown as a toast here, after binding and
                // whatever Message holds.
                Toasty.normal(mContext, PubGeneralBean.getMessagestr()).show();
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 删除回复
     *
     * @param UID
     * @param RID
     */
    public void KeChengReplyDel(int UID, int RID) {
        HttpParams params = new HttpParams();
        params.put("UID", UID);
        params.put("RID", RID);

        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/KeCheng_ReplyDel")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                PubGeneralBean PubGeneralBean = JsonTool.parseObject(s, PubGeneralBean.class);
                // Only Message 1 reaches the view, tagged 课程提问回答删除; any other value, for example
                // 0, just shows the server's Messagestr as a toast and the view gets only
                // initLoadEnd.
                if (PubGeneralBean.getMessage() == 1) {
                    BindData bindData = new BindData(PubGeneralBean, BindData.ListName.课程提问回答删除);
                    mViewInterface.initBindingView(bindData);
                } else
                    Toasty.normal(mContext, PubGeneralBean.getMessagestr()).show();

                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 删除评论
     *
     * @param UID
     * @param CID
     */
    public void KeChengCommentDel(int UID, int CID) {
        HttpParams params = new HttpParams();
        params.put("UID", UID);
        params.put("CID", CID);
        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/KeCheng_CommentDel")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                PubGeneralBean PubGeneralBean = JsonTool.parseObject(s, PubGeneralBean.class);
                // Same success check as the reply delete: Message 1 binds with the shared 删除 tag,
                // any other value only shows a toast.
                if (PubGeneralBean.getMessage() == 1) {
                    BindData bindData = new BindData(PubGeneralBean, BindData.ListName.删除);
                    mViewInterface.initBindingView(bindData);
                } else
                    Toasty.normal(mContext, PubGeneralBean.getMessagestr()).show();

                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 忽略提问
     *
     * @param AID
     * @param UID
     */
    public void KeChengAskIgnore(int AID, int UID) {
        HttpParams params = new HttpParams();
        params.put("AID", AID);
        params.put("UID", UID);
        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/KeCheng_AskIgnore")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                PubGeneralBean PubGeneralBean = JsonTool.parseObject(s, PubGeneralBean.class);
                // Message 1 binds with the 忽略 tag; any other value shows the server's text as a
                // toast and binds nothing.
                if (PubGeneralBean.getMessage() == 1) {
                    BindData bindData = new BindData(PubGeneralBean, BindData.ListName.忽略);
                    mViewInterface.initBindingView(bindData);
                } else
                    Toasty.normal(mContext, PubGeneralBean.getMessagestr()).show();

                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }

    /**
     * 获取直播消息
     *
     * @param UID
     */
    public void GetZhiboUserPush(int UID) {
        HttpParams params = new HttpParams();
        params.put("UID", UID);
        okGoHttp.Url("https://api.courses.example/mapi/studyapi.asmx/GetZhiboUserPush")
                .HttpParams(params).Post(new OkGoHttpListener() {
            @Override
            public void onSuccess(String s) {
                GetZhiboUserPushBean bean = JsonTool.parseObject(s, GetZhiboUserPushBean.class);
                // Tagged 直播消息 so the view can route it apart from the course results.
                BindData bindData = new BindData(bean, BindData.ListName.直播消息);
                mViewInterface.initBindingView(bindData);
                mViewInterface.initLoadEnd();
            }

            @Override
            public void onError(String s) {
                Logger.e("onError>>>" + s);
                mViewInterface.initLoadEnd();
            }
        });
    }


}
