/*
 * Holds an untyped payload with an integer id, a first-load flag and an EnumStatus tag; isFirst
 * starts true and changes only through setFirst, and callers must cast getBean's result
 * themselves.
 */
package operation.Helper;

public class BindingViewBean {
	private int id;
	private boolean isFirst = true; //第一次加载
	private Object Bean;
	private EnumStatus mEnumStatus;

	public boolean isFirst() {return isFirst;}

	public void setFirst(boolean first) {isFirst = first;}

	public Object getBean() {
		return Bean;
	}
	public void setBean(Object bean) {
		this.Bean = bean;
	}
	public EnumStatus getmEnumStatus() {
		return mEnumStatus;
	}
	public void setmEnumStatus(EnumStatus mEnumStatus) {
		this.mEnumStatus = mEnumStatus;
	}

	public int getId() {return id;}

	public void setId(int id) {this.id = id;}

	public enum EnumStatus {
		加载基础数据,学习列表,培训列表,闯关列表,直播列表,测评列表,找人列表,收藏列表,用户提问列表,用户回答列表,首页列表,考试试题目录列表,收藏删除,上下题目切换,数据字典,纠错提交,加载列表数据,提交,标准规范列表,交卷
	}
}
