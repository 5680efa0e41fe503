package open.dao;

/**
 * The app-wide EventBus message: a status saying what happened, and a payload (an int, a String,
 * a bean or null) that the subscriber casts.
 */
public class EventBusMsgBean {
    private int id;
    private Object object;
    private EnumStatus mEnumStatus;

    /**
     * An Integer payload is also kept as the id.
     */
    public EventBusMsgBean(EnumStatus mEnumStatus, Object object) {
        this.mEnumStatus = mEnumStatus;
        this.object = object;
        if (object instanceof Integer) {
            this.id = (Integer) object;
        }
    }

    public EnumStatus getmEnumStatus() {
        return mEnumStatus;
    }

    public Object getObject() {
        return object;
    }

    public int getId() {
        return id;
    }

    public enum EnumStatus {
        底部导航, 回答发布成功, 课程详情, 课程详情刷新, 课程内容刷新, 去学习, 列表刷新, 登陆观看, 推送消息, 用户数据,
        分类检索刷新, 刷新收藏, 关注取关刷新足迹, 注册成功, 手机换绑成功, 邮箱换绑成功
    }
}
