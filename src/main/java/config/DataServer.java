/*
 * Turns fixed option sets and server menu data into RightEntity filter groups, each a title plus a
 * list of RightItemEntity options. Each public method builds one fresh RightEntity, sets the
 * TITLE_SHOW type and a title, fills an ArrayList with items and hands that list to setTitleList
 * before returning it. The menu-based groups copy entries from a GetMenuListBean in the order
 * getData returns them, while the others use hard-coded numeric codes. The methods share no state,
 * so callers may invoke them in any order and get a new object each time.
 */
package config;

import com.quavifen.huaxin.fragment2.Entity.RightEntity;
import com.quavifen.huaxin.fragment2.Entity.RightItemEntity;

import java.util.ArrayList;
import java.util.List;

import operation.ResultBean.GetMenuListBean;

public class DataServer {
    /**
     * Builds the 专业 group from a server menu response, with unwind set to true, which the
     * fixed-code groups other than getStandardList never set. Each menu entry becomes one option
     * keyed by its sysMenuStr and labelled by its sysMenuName.
     */
    public static RightEntity getSpecialtyList(GetMenuListBean specialty) {
        RightEntity entity = new RightEntity();
        entity.setType(RightEntity.TITLE_SHOW);
        entity.setTitlename("专业");
        entity.setUnwind(true);
        List<RightItemEntity> rightSpecialty = new ArrayList<>();
        // An empty data list yields a group with no options; a null one makes the enhanced for
        // loop throw NullPointerException.
        for (GetMenuListBean.DataBean ent : specialty.getData()) {
            rightSpecialty.add(new RightItemEntity(ent.getSysMenuStr(), ent.getSysMenuName()));
        }
        entity.setTitleList(rightSpecialty);
        return entity;
    }

    /**
     * Same construction as getSpecialtyList, with only the title changed to 部门.
     */
    public static RightEntity getDepartmentList(GetMenuListBean department) {
        RightEntity entity = new RightEntity();
        entity.setType(RightEntity.TITLE_SHOW);
        entity.setTitlename("部门");
        entity.setUnwind(true);
        List<RightItemEntity> rightDepartment = new ArrayList<>();
        for (GetMenuListBean.DataBean ent : department.getData()) {
            rightDepartment.add(new RightItemEntity(ent.getSysMenuStr(), ent.getSysMenuName()));
        }
        entity.setTitleList(rightDepartment);
        return entity;
    }

    /**
     * Picks the status options for a section from the TYPENAME passed in. The title stays 状态
     * unless a case changes it, and codes are not shared across sections, so a consumer must read
     * them with the model in mind.
     */
    public static RightEntity getStatusList(TYPENAME model) {
        RightEntity entity = new RightEntity();
        entity.setType(RightEntity.TITLE_SHOW);
        entity.setTitlename("状态");
        List<RightItemEntity> rightSynthesis = new ArrayList<>();
        // Only five of the seven TYPENAME constants have a case; for 学习 and 找人 the group is
        // returned with an empty list. A null model makes the switch throw NullPointerException.
        switch (model) {
            case 直播:
                rightSynthesis.add(new RightItemEntity(1, "报名中"));
                rightSynthesis.add(new RightItemEntity(2, "直播中"));
                rightSynthesis.add(new RightItemEntity(3, "已结束"));
                break;
            // This case alone renames the group and adds an "all" option, coded -1 here where the
            // other "all" options in this class use 0.
            case 标准:
                entity.setTitlename("标准状态");
                rightSynthesis.add(new RightItemEntity(-1, "全部"));
                rightSynthesis.add(new RightItemEntity(1, "有效"));
                rightSynthesis.add(new RightItemEntity(0, "作废"));
                break;
            // Codes here skip numbers: 1, 3, 5 rather than the 1, 2, 3 of the other sections.
            case 培训:
                rightSynthesis.add(new RightItemEntity(1, "报名中"));
                rightSynthesis.add(new RightItemEntity(3, "培训中"));
                rightSynthesis.add(new RightItemEntity(5, "已结束"));
                break;
            case 测评:
                rightSynthesis.add(new RightItemEntity(1, "未开始"));
                rightSynthesis.add(new RightItemEntity(2, "进行中"));
                rightSynthesis.add(new RightItemEntity(3, "已结束"));
                break;
            case 闯关:
                rightSynthesis.add(new RightItemEntity(1, "未闯关"));
                rightSynthesis.add(new RightItemEntity(2, "闯关中"));
                rightSynthesis.add(new RightItemEntity(3, "已通关"));
                break;
        }
        entity.setTitleList(rightSynthesis);
        return entity;
    }

    public static RightEntity getContentList() {
        RightEntity entity = new RightEntity();
        entity.setType(RightEntity.TITLE_SHOW);
        entity.setTitlename("内容");
        List<RightItemEntity> rightSynthesis = new ArrayList<>();
        rightSynthesis.add(new RightItemEntity(1, "在线课程"));
        rightSynthesis.add(new RightItemEntity(2, "精品案例"));
        rightSynthesis.add(new RightItemEntity(3, "标准规范"));
        rightSynthesis.add(new RightItemEntity(4, "软课题"));
        rightSynthesis.add(new RightItemEntity(5, "创新成果"));
        entity.setTitleList(rightSynthesis);
        return entity;
    }

    /**
     * List order is display order, not code order: code 1 (图文微课) comes after codes 2 to 5.
     */
    public static RightEntity getFormatList() {
        RightEntity entity = new RightEntity();
        entity.setType(RightEntity.TITLE_SHOW);
        entity.setTitlename("格式");
        List<RightItemEntity> rightSynthesis = new ArrayList<>();
        rightSynthesis.add(new RightItemEntity(2, "视频"));
        rightSynthesis.add(new RightItemEntity(3, "音频"));
        rightSynthesis.add(new RightItemEntity(4, "OFFICE"));
        rightSynthesis.add(new RightItemEntity(5, "PDF"));
        rightSynthesis.add(new RightItemEntity(1, "图文微课"));
        entity.setTitleList(rightSynthesis);
        return entity;
    }

    public static RightEntity getSynthesisList() {
        RightEntity entity = new RightEntity();
        entity.setType(RightEntity.TITLE_SHOW);
        entity.setTitlename("综合");
        List<RightItemEntity> rightSynthesis = new ArrayList<>();
        rightSynthesis.add(new RightItemEntity(1, "人气"));
        rightSynthesis.add(new RightItemEntity(2, "好评"));
        rightSynthesis.add(new RightItemEntity(3, "时间"));
        entity.setTitleList(rightSynthesis);
        return entity;
    }

    public static RightEntity getCategoryList() {
        RightEntity entity = new RightEntity();
        entity.setType(RightEntity.TITLE_SHOW);
        entity.setTitlename("类别");
        List<RightItemEntity> rightCategory = new ArrayList<>();
        rightCategory.add(new RightItemEntity(1, "会议 | 公开"));
        rightCategory.add(new RightItemEntity(2, "会议 | 非公开"));
        rightCategory.add(new RightItemEntity(3, "培训 | 公开"));
        rightCategory.add(new RightItemEntity(4, "培训 | 非公开"));
        entity.setTitleList(rightCategory);
        return entity;
    }

    /**
     * Like getSpecialtyList, but titled 专业分类 and headed by a fixed "all" option with code 0. With
     * empty menu data the group holds only that one option.
     */
    public static RightEntity getStandardList(GetMenuListBean specialty) {
        RightEntity entity = new RightEntity();
        entity.setType(RightEntity.TITLE_SHOW);
        entity.setTitlename("专业分类");
        entity.setUnwind(true);
        List<RightItemEntity> rightSpecialty = new ArrayList<>();
        rightSpecialty.add(new RightItemEntity(0, "全部"));
        for (GetMenuListBean.DataBean ent : specialty.getData()) {
            rightSpecialty.add(new RightItemEntity(ent.getSysMenuStr(), ent.getSysMenuName()));
        }
        entity.setTitleList(rightSpecialty);
        return entity;
    }

    /**
     * Fixed list that also starts with a code-0 "all" option, followed by codes 1 to 3.
     */
    public static RightEntity getStandardTypeList() {
        RightEntity entity = new RightEntity();
        entity.setType(RightEntity.TITLE_SHOW);
        entity.setTitlename("标准类型");
        List<RightItemEntity> rightStandardType = new ArrayList<>();
        rightStandardType.add(new RightItemEntity(0, "全部"));
        rightStandardType.add(new RightItemEntity(1, "国家标准"));
        rightStandardType.add(new RightItemEntity(2, "通信行业标准"));
        rightStandardType.add(new RightItemEntity(3, "其他行业标准"));
        entity.setTitleList(rightStandardType);
        return entity;
    }

    /**
     * Section selector for getStatusList; the constant names are used as they stand and only five
     * of them have status options there.
     */
    public enum TYPENAME {
        学习,
        培训,
        直播,
        闯关,
        测评,
        找人,
        标准
    }

}
