/*
 * Holds app-wide constants: server addresses, most of them built by putting Domain in front of a
 * path, plus a local storage root, a shared logger and the device's API level. All fields are
 * static and are initialized when the class is first loaded, so the external storage path and the
 * SDK level are read at that moment rather than at each use. The .asmx constants name web service
 * methods by path, while the .aspx constants are page addresses.
 */
package dykj.data;

import android.os.Build;
import android.os.Environment;

import dykj.tool.MyLogger;

public class DataManager {
	public static MyLogger log = MyLogger.tlog();
	/**
	 * These two update addresses are absolute and not built from Domain, so changing Domain does
	 * not move them.
	 */
	public static final String WPS = "http://learning.portal.example/updateapp/wps.apk";
	public static final String UpApp = "http://learning.portal.example/updateapp/app.json";
	public static final String AppName = "/LearnApp/";
	/**
	 * Base for every constant below that starts with Domain; changing it moves all of them at
	 * once.
	 */
	public static final String Domain = "https://learning.portal.example";
	/**
	 * Built from the external storage directory path followed by AppName, so it ends with a slash
	 * and callers can append file names directly.
	 */
	public static final String RootPath = Environment.getExternalStorageDirectory().getPath() + AppName;
	public static final String UserLogin = Domain + "/mapi/UserApi.asmx/UserLogin";
	public static final String UserRegister = Domain + "/mapi/UserApi.asmx/UserRegister";

	/**
	 * Ends with an empty id parameter, so a value appended to this string becomes that id.
	 * HTTP_CourseIntroduction and HTTP_CheckpointsDetail end the same way.
	 */
	public static final String HTTP_News = Domain + "/m/news.aspx?id=";
	public static final String HTTP_frag_a_view1 = Domain + "/mapi/StudyApi.asmx/GetNewsList";
	public static final String HTTP_frag_a_view2 = Domain + "/mapi/StudyApi.asmx/GetKeChengList";
	public static final String HTTP_FragmentB = Domain + "/mapi/StudyApi.asmx/GetPeiXunList";
	public static final String HTTP_FragmentC = Domain + "/mapi/StudyApi.asmx/GetChuangGuanList";
	public static final String HTTP_FragmentD = Domain + "/mapi/StudyApi.asmx/GetKaoShiList";
	public static final String HTTP_MyCollect = Domain + "/mapi/UserApi.asmx/GetUserKeChengFavList";
	public static final String HTTP_MyTrain = Domain + "/mapi/UserApi.asmx/GetUserPeiXunList";
	/**
	 * Both checkpoint constants name the same GetUserChuangGuanList method.
	 */
	public static final String HTTP_MyCheckPoints1 = Domain + "/mapi/UserApi.asmx/GetUserChuangGuanList";
	public static final String HTTP_MyCheckPoints2 = Domain + "/mapi/UserApi.asmx/GetUserChuangGuanList";
	public static final String HTTP_MyExam1 = Domain + "/mapi/UserApi.asmx/GetUserKaoShiList";
	/**
	 * Null rather than an address; HTTP_TrainRequestResearch is also null.
	 */
	public static final String HTTP_MyExam2 = null;
	public static final String HTTP_Station = Domain + "/mapi/UserApi.asmx/GetUserMessageList";// 按ID獲取消息注意有分页
	public static final String HTTP_LearnView12 = Domain + "/mapi/StudyApi.asmx/GetKeChengZhangJie";// 课程ID
	public static final String HTTP_MyLearn = Domain + "/mapi/UserApi.asmx/GetUserKeChengList";// 获取用户课程列表
	/**
	 * HTTP_MyUnit names this same GetUserScoreList method.
	 */
	public static final String HTTP_MyIntegral = Domain + "/mapi/UserApi.asmx/GetUserScoreList";// 获取用户积分信息注意有分页
	public static final String HTTP_IntergalRules = Domain + "/m/helpbody.aspx?id=2 ";// 积分规则
	public static final String HTTP_UnitRules = Domain + "/m/helpbody.aspx?id=3";// 学习币规则
	public static final String HTTP_MyUnit = Domain + "/mapi/UserApi.asmx/GetUserScoreList";// 按用户ID获取学习币,要分页比
	public static final String HTTP_UserIconChange = Domain + "/mapi/UserApi.asmx/UserIconChange";// 用户头像
	public static final String HTTP_UserInfo = Domain + "/mapi/UserApi.asmx/UserInfo";// 用户信息
	public static final String HTTP_ResetPass = Domain + "/mapi/UserApi.asmx/UserPasswordChange";// 修改密码
	public static final String HTTP_LearnDetail = Domain + "/mapi/StudyApi.asmx/GetKeChengDetail";// 课程ID
	public static final String HTTP_LearnDetailConment = Domain + "/mapi/StudyApi.asmx/KeChengCommentList";// 课程ID
	public static final String HTTP_MyPingce = Domain + "/mapi/StudyApi.asmx/GetPingCeList";
	public static final String HTTP_CeShi = Domain + "/M/CeShi.aspx";// 测试链接
	public static final String HTTP_CePingResult = Domain + "/M/CePingResult.aspx" ;// 测试链接
	public static final String HTTP_CeshiResult = Domain + "/M/CeshiResult.aspx";// 在线提交考试成绩
	public static final String HTTP_GetKaoShiDetail = Domain + "/mapi/StudyApi.asmx/GetKaoShiDetail";// 获取考试详情
	public static final String HTTP_KaoShiItemAdd = Domain + "/mapi/StudyApi.asmx/KaoShiItemAdd";// 在线提交考试成绩
	public static final String HTTP_GetKaoShiItem = Domain + "/mapi/StudyApi.asmx/GetKaoShiItem";
	public static final String HTTP_ProblemFeedBack = Domain + "/mapi/UserApi.asmx/UserFeedBackAdd";
	public static final String HTTP_GetCode = Domain + "/mapi/UserApi.asmx/VPhoneCodeGet";// 獲取驗證碼
	public static final String HTTP_SubmitTellCode = Domain + "/mapi/UserApi.asmx/VPhoneValidate";// 提交驗證碼
	public static final String HTTP_SendEmailCode = Domain + "/mapi/UserApi.asmx/VMailCodeGet";// 發送郵箱驗證碼
	public static final String HTTP_BoundEail = Domain + "/mapi/UserApi.asmx/VMailValidate";// 邮箱绑定
																										// 提交验证码

	public static final String HTTP_CourseIntroduction = Domain + "/m/TrainBody.aspx?id=";// 培训介绍
	public static final String HTTP_COURSEINTRODUCTIONG_DELETE = Domain + "/mapi/UserApi.asmx/DiaoyanDelete";// 培训学习删除
	public static final String HTTP_TrainRequestResearch = null;
	public static final String HTTP_ForgetPass = Domain + "/mapi/UserApi.asmx/PasswordFindBackChange";// 忘记密码
	public static final String HTTP_Agreement = Domain + "/m/helpbody.aspx?id=1";// 注册协议
	/**
	 * Build.VERSION.SDK holds the API level as text. Integer.valueOf parses it so it can be
	 * compared with Build.VERSION_CODES values, as CalendarActivity does with KITKAT. A
	 * non-numeric value would make class initialization fail with a NumberFormatException.
	 */
	public static final Integer version = Integer.valueOf(Build.VERSION.SDK);// 获取安卓系统的版本
	public static final String HTTP_CONMENT_DELETE = Domain + "/mapi/UserApi.asmx/KCCommentDelete";// 课程删除评论
	public static final String HTTP_STARTLEARN = Domain + "/mapi/StudyApi.asmx/KeChengStart";// 学习开始
	public static final String HTTP_STUDY_FINISH = Domain + "/MApi/StudyApi.asmx/KCUserZhangJieAdd";// 章节学习完成
	public static final String HTTP_GRADEDETAIL = Domain + "/m/helpbody.aspx?id=8";//成绩解释
	public static final String HTTP_CheckpointsInstru = Domain + "/m/helpbody.aspx?id=7";// 闯关说明
	public static final String HTTP_CheckpointsDetail = Domain + "/m/PassBody.aspx?d=1&id=";// 闯关判定
	public static final String HTTP_SubmitConment = Domain + "/mapi/StudyApi.asmx/KeChengCommentAdd";// 学习评论
	public static final String HTTP_ColectDo = Domain + "/mapi/UserApi.asmx/KeChengFavAdd";// 收藏操作
	public static final String HTTP_REGHX = Domain + "/m/reghx.aspx?d=1";// 详细资料注册
	public static final String HTTP_REGISTRATION = Domain + "/mapi/UserApi.asmx/AddQianDao";// 签到注册
	public static final String HTTP_KeChengScoreBuy = Domain + "/mapi/UserApi.asmx/KeChengScoreBuy";// 购买课程
	public static final String HTTP_KeChengFavDelete = Domain + "/mapi/UserApi.asmx/KeChengFavDelete";// 删除收藏
	public static final String HTTP_GetMenuList = Domain + "/mapi/StudyApi.asmx/GetMenuList";// 获取目录
	/**
	 * CalendarActivity uses this for both its two-year range request and its single-day request,
	 * and GetAsynData uses it too.
	 */
	public static final String HTTP_GetUserDateList = Domain + "/mapi/UserApi.asmx/GetUserDateList";// 获取用户日历
}
