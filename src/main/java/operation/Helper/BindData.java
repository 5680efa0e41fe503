/*
 * Pairs a value of any type with a ListName tag from a fixed enum, so one holder carries both
 * payload and tag; both fields can be replaced after construction.
 */
package operation.Helper;

public class BindData<T> {
	T bean;
	ListName listName;
	public T getBean() {
		return bean;
	}
	public void setBean(T bean) {
		this.bean = bean;
	}
	public ListName getListName() {
		return listName;
	}
	public void setListName(ListName listName) {
		this.listName = listName;
	}
	public BindData(T bean, ListName listName) {
		super();
		this.bean = bean;
		this.listName = listName;
	}
	/**
	 * Constants are plain tags with no attached data or behavior.
	 */
	public enum ListName {
		课程提问列表,课程评论列表,评论添加,课程收藏,课程收藏删除,课程学习记录添加,提问回答点赞,提问回答点赞取消,课程提问详情,重置密码验证码,重置密码,注册验证码获取,手机注册短信验证,发送邮箱验证,外部用户邮箱换绑,外部用户注册,获取用户信息,获取用户排行,用户添加关注,用户取消关注,我的列表,直播课程详情,直播课程报名,培训详情,培训报名取消,登陆直播,内部注册,FAQ列表,问题反馈,手机绑定,粉丝列表,发送邮箱验证外部,圈子点赞,圈子点赞取消,删除,课程提问回答删除,直播报名取消,忽略,基础数据,直播消息, 登录,隐私版本
	}
}
