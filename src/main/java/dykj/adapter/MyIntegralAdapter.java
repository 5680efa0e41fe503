/*
 * Shows MyIntegral records through the shared score row, passing each record's intro, addtime and
 * score as the three texts in that order.
 */
package dykj.adapter;

import android.content.Context;

import dykj.model.MyIntegralModel;

/**
 * 学币记录列表：每行显示说明、时间和分值
 */
public class MyIntegralAdapter extends ScoreListAdapter<MyIntegralModel.MyIntegral> {

    public MyIntegralAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected String[] texts(MyIntegralModel.MyIntegral row) {
        return new String[]{row.intro, row.addtime, row.score};
    }
}
