/*
 * Reuses the score row for MyUnit records, giving it intro, addtime and score in the order
 * ScoreListAdapter places them.
 */
package dykj.adapter;

import android.content.Context;

import dykj.model.MyUnitModel;

/**
 * 学分记录列表：每行显示说明、时间和分值
 */
public class MyUnitAdapter extends ScoreListAdapter<MyUnitModel.MyUnit> {

    public MyUnitAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected String[] texts(MyUnitModel.MyUnit row) {
        return new String[]{row.intro, row.addtime, row.score};
    }
}
