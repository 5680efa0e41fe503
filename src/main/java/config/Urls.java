/*
 * Holds the server address strings the app calls, as public static final constants built by
 * concatenation from one domain constant. DomainHttpPath appends "/mapi/" to DomainPath, and most
 * endpoints append an asmx service and method name to it: userapi.asmx for account, social and
 * point calls, studyapi.asmx for courses, exams, search, live classes and standards. A few pages
 * and files hang directly off DomainPath. Each value is a compile-time constant, so it is inlined
 * into the classes that read it, and changing the domain means recompiling those classes too.
 */
package config;

/**
 * Description:网络地址
 */

public class Urls {
    public static final String DomainPath = "https://app.example";
    /**
     * Every DomainHttpPath URL is DomainPath followed by "/mapi/", so method paths below must not
     * start with a slash; Login resolves to DomainPath + "/mapi/userapi.asmx/User_Login".
     */
    public static final String DomainHttpPath = DomainPath+"/mapi/";
    //隐私声明
    public static final String UrlPrivacyClause = DomainPath+"/M/Agreement.aspx";
    /**
     * The service name here is written "UserApi.asmx" while most account calls use "userapi.asmx";
     * the strings differ only in case and are sent exactly as written.
     */
    public static final String UrlPrivacyVersion = DomainHttpPath+"UserApi.asmx/GetPrivacyLastEdition";

    public static final String Register = DomainHttpPath+ "userapi.asmx/User_Register";//用户注册
    public static final String RegisterEmployee = DomainHttpPath+ "userapi.asmx/User_RegisterEmployee";//用户注册（企业开通）
    public static final String Login = DomainHttpPath+ "userapi.asmx/User_Login";//用户登录
    public static final String VPhoneCodeGet = DomainHttpPath+ "userapi.asmx/User_VPhoneCodeGet";//验证码获取（手机号）
    public static final String VPhoneValidate = DomainHttpPath+ "userapi.asmx/User_VPhoneValidate";//验证码验证（手机号）
    public static final String VEmailCodeGet = DomainHttpPath+ "userapi.asmx/User_VEmailCodeGet";//验证码获取（邮箱）
    /**
     * VEmailCodeGet and VMailCodeGet carry the same label but call different methods,
     * User_VEmailCodeGet and User_VMailCodeGet, so the constant a caller picks decides which
     * method runs.
     */
    public static final String VMailCodeGet = DomainHttpPath+ "userapi.asmx/User_VMailCodeGet";//验证码获取（邮箱）
    public static final String PhoneReSet = DomainHttpPath+ "userapi.asmx/User_PhoneReSet";//用户重设（手机号）
    public static final String PasswordReSet = DomainHttpPath+ "userapi.asmx/User_PasswordReSet";//用户修改密码（手机号）
    public static final String IconChange = DomainHttpPath+ "userapi.asmx/User_IconChange";//修改用户头像
    public static final String GetInfo = DomainHttpPath+ "userapi.asmx/User_GetInfo";//获取用户信息
    public static final String GetFollowList = DomainHttpPath+ "userapi.asmx/User_GetFollowList";//获取关注列表(分页)
    public static final String GetMessageList = DomainHttpPath+ "userapi.asmx/User_GetMessageList";//获取消息列表(分页)
    public static final String FollowAdd = DomainHttpPath+ "userapi.asmx/User_FollowAdd";//关注添加
    public static final String UserGetUserAskList = DomainHttpPath+ "userapi.asmx/User_GetUserAskList";//用户提问的问题列表（分页）
    public static final String GetUserDynamics_History = DomainHttpPath+ "userapi.asmx/User_GetUserDynamics_History";//随时笔记历史日志
    public static final String GetUserMessageList = DomainHttpPath+ "userapi.asmx/User_GetUserMessageList";//获取当前登录用户消息列表（分页）
    public static final String EMailReSet = DomainHttpPath+ "userapi.asmx/User_EMailReSet";//用户重设（邮箱）
    public static final String FollowDelete = DomainHttpPath+ "userapi.asmx/User_FollowDelete";//关注取消（对用户）
    public static final String GetScoreList = DomainHttpPath+ "userapi.asmx/User_GetScoreList";//获取积分列表（分页）
    /**
     * Though it lives under userapi.asmx, the ranking method carries the Circle_ prefix, as does
     * GoodsAdd below.
     */
    public static final String GetRankLis = DomainHttpPath+ "userapi.asmx/Circle_GetRankList";//获取积分排行榜
    /**
     * Like UrlPrivacyVersion, this path spells the service as "UserApi.asmx".
     */
    public static final String FeedBackAdd = DomainHttpPath+ "UserApi.asmx/User_FeedBackAdd";//问题反馈
    public static final String GoodsAdd = DomainHttpPath+ "userapi.asmx/Circle_GoodsAdd";//商品兑换(生成商品订单)
    public static final String GetFAQList = DomainHttpPath+ "userapi.asmx/User_GetFAQList";//新手指导列表
    public static final String AddQianDao = DomainHttpPath+ "userapi.asmx/User_AddQianDao";//添加签到
    public static final String PrivateAdd = DomainHttpPath+ "userapi.asmx/User_PrivateAdd";//随时笔记添加

    /**
     * From here on the study service: list, search, course, exam and training calls resolve to
     * DomainPath + "/mapi/studyapi.asmx/" plus the method name.
     */
    public static final String GetIndexList = DomainHttpPath+ "studyapi.asmx/Index_GetList";//首页获取列表
    public static final String GetNewsList = DomainHttpPath+ "studyapi.asmx/Index_GetNewsList";//首页获取资讯列表（最新资讯）
    public static final String GetKaoShiItem = DomainHttpPath+ "studyapi.asmx/KaoShi_GetKaoShiItem";//获取考试试卷
    /**
     * GetKaoShiItem and GetKaoShiItemAction call two different methods, KaoShi_GetKaoShiItem for
     * the paper and KaoShi_GetItem for its questions.
     */
    public static final String GetKaoShiItemAction = DomainHttpPath+ "studyapi.asmx/KaoShi_GetItem";//获取考试试题
    public static final String GetFavList = DomainHttpPath+ "studyapi.asmx/Favorite_GetFavList";//收藏列表
    public static final String GetUserAskList = DomainHttpPath+ "studyapi.asmx/QA_GetUserAskList";//问答之获取提问问题列表（分页）
    public static final String GetUserReplyList = DomainHttpPath+ "studyapi.asmx/QA_GetUserReplyList";//问答之获取用户回复列表（分页）
    public static final String PeiXunList = DomainHttpPath+ "studyapi.asmx/Search_GetPeiXunList";//获取培训列表（分页）
    public static final String  KeChengList= DomainHttpPath+ "studyapi.asmx/Search_GetKeChengList";//获取课程列表（分页）
    public static final String CePingList = DomainHttpPath+ "studyapi.asmx/Search_GetCePingList";//获取测评列表（分页）
    public static final String ChuangGuanList = DomainHttpPath+ "studyapi.asmx/Search_GetChuangGuanList";//获取闯关列表（分页）
    public static final String KeChengZhangJie = DomainHttpPath+ "studyapi.asmx/KeCheng_GetKeChengZhangJie";//获取课程章节列表
    public static final String KeChengDetail = DomainHttpPath+ "studyapi.asmx/KeCheng_GetKeChengDetail";//获取课程详情
    public static final String CommentList = DomainHttpPath+ "studyapi.asmx/KeCheng_GetCommentList";//课程评论列表（分页）
    public static final String CommentAdd = DomainHttpPath+ "studyapi.asmx/KeCheng_CommentAdd";//课程评论添加
    public static final String FavAdd = DomainHttpPath+ "studyapi.asmx/KeCheng_FavAdd";//收藏添加（对课程）
    public static final String ReplyAdd = DomainHttpPath+ "studyapi.asmx/KeCheng_ReplyAdd";//课程回复添加
    public static final String ReplyAddGoods = DomainHttpPath+ "studyapi.asmx/KeCheng_ReplyAddGoods";//课程回复点赞添加
    public static final String AskList = DomainHttpPath+ "studyapi.asmx/KeCheng_GetAskList";//课程提问列表（分页）
    public static final String KeChengAskDel = DomainHttpPath+ "studyapi.asmx/KeCheng_AskDel";//课程提问删除
    public static final String KeChengReplyDel = DomainHttpPath+ "studyapi.asmx/KeCheng_ReplyDel";//课程回复删除
    public static final String KeChengCommentDel = DomainHttpPath+ "studyapi.asmx/KeCheng_CommentDel";//课程评论删除
    public static final String GetPeiXunDetail = DomainHttpPath+ "studyapi.asmx/PeiXun_GetPeiXunDetail";//获取培训详情
    public static final String FavDelete = DomainHttpPath+ "studyapi.asmx/KeCheng_FavDelete";//收藏删除（对课程）
    public static final String Search_AllList = DomainHttpPath+ "studyapi.asmx/Search_AllList";//获取公共（资讯，培训，课程，测评，闯关）列表（分页）
    public static final String GetSearchUserList = DomainHttpPath+ "studyapi.asmx/Search_GetUserList";//获取用户（老师）列表（分页）
    public static final String AskDetailList = DomainHttpPath+ "studyapi.asmx/KeCheng_GetAskDetailList";//获取问答详情列表（分页）
    public static final String AskAdd = DomainHttpPath+ "studyapi.asmx/KeCheng_AskAdd";//课程提问
    public static final String GetZhiBoList = DomainHttpPath+ "studyapi.asmx/Search_GetZhiBoList";//获取直播列表（分页）
    public static final String KaoShiAddError = DomainHttpPath+ "studyapi.asmx/KaoShi_AddError";//考试错题添加

    public static final String KeChengUserAdd = DomainHttpPath+ "studyapi.asmx/KeCheng_KeChengUserAdd";//课程用户记录添加
    public static final String GetMenuList = DomainHttpPath+ "studyapi.asmx/GetMenuList";//获取菜单列表
    public static final String KeChengExtendList = DomainHttpPath+ "studyapi.asmx/KeCheng_GetKeChengExtendList";//添加并获取课程阅读扩展
    public static final String SubmitStandardMessage= DomainHttpPath+ "studyapi.asmx/SubmitStandardMessage";//留言

    public static final String StandardGetList = DomainHttpPath+ "studyapi.asmx/StandardGetList";//准则或条例课程列表
    public static final String StandardGetDetail = DomainHttpPath+ "studyapi.asmx/StandardGetDetail";//准则或条例课程详情
    /**
     * The update check is a static XML file under DomainPath, so it resolves to DomainPath +
     * "/appupdate/version.xml" and does not pass through the /mapi/ service root.
     */
    public static final String AppUpdate = DomainPath+ "/appupdate/version.xml";//app版本更新

    public static final String StandardMessageGetList= DomainHttpPath+ "studyapi.asmx/StandardMessageGetList";//留言列表
    //直播间学习图表
    public static final String GetZhiboUserPush = DomainHttpPath+ "studyapi.asmx/GetZhiboUserPush";


    /**
     * These two constants keep the module prefix and underscore of their method names, whereas
     * most others drop it, e.g. KeChengZhangJie maps to KeCheng_GetKeChengZhangJie.
     */
    public static final String KeCheng_Zhangjie_Study = DomainHttpPath+ "studyapi.asmx/KeCheng_Zhangjie_Study";//操作用户章节记录
    public static final String KeCheng_AskIgnore = DomainHttpPath+ "studyapi.asmx/KeCheng_AskIgnore";//课程提问操作(已解决，不再关注)
    public static final String UserZhangJieAdd = DomainHttpPath+ "studyapi.asmx/KeCheng_UserZhangJieAdd";//工作章节添加

    //直播课管理
    public static final String ZhiboClassGetList = DomainHttpPath+ "studyapi.asmx/ZhiboClassGetList";//直播课列表
    public static final String ZhiboClassGetDetail = DomainHttpPath+ "studyapi.asmx/ZhiboClassGetDetail";//直播课详情
    public static final String ZhiboClassUserSignUp = DomainHttpPath+ "studyapi.asmx/ZhiboClassUserSignUp";//直播课用户报名
    /**
     * ZhiboClassUserLogin is a live-class method on studyapi.asmx and is separate from Login,
     * which calls userapi.asmx/User_Login.
     */
    public static final String ZhiboClassUserLogin = DomainHttpPath+ "studyapi.asmx/ZhiboClassUserLogin";//用户登录
    public static final String ZhiboClassUserDeleteSignUp = DomainHttpPath+ "studyapi.asmx/ZhiboClassUserDeleteSignUp";//直播课用户取消报名
    /**
     * PXUserDelete calls the training method PeiXun_PXUserDelete, although it is listed among the
     * live-class constants.
     */
    public static final String PXUserDelete = DomainHttpPath+ "studyapi.asmx/PeiXun_PXUserDelete";//删除培训报名信息
}
