/*
 * Shows each pushed live message as a row with the class name and a button text. Tapping the
 * button opens a web page through WebCoreAction, with the address built from the item's skip URL.
 */
package com.quavifen.huaxin.fragment1.Adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;

import java.util.List;

import open.tbs.WebCoreAction;

import operation.ResultBean.GetZhiboUserPushBean;

public class LiveMsgAdapter extends BaseQuickAdapter<GetZhiboUserPushBean.DataBean,BaseViewHolder>{

    public LiveMsgAdapter(@Nullable List<GetZhiboUserPushBean.DataBean> data) {
        super(R.layout.item_live_msg,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetZhiboUserPushBean.DataBean item) {

        helper.setText(R.id.tv_title,item.getCName());
        helper.setText(R.id.tv_live_msg,item.getBtName());


        // A new listener is set on each bind, so a recycled row always opens the item it currently
        // shows. item is final so that the anonymous class can capture it.
        helper.setOnClickListener(R.id.tv_live_msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fixed host, the item's skip URL and a trailing "&d=1" are joined as plain
                // text, so the skip URL must already contain a query string for the result to be
                // well-formed.
                new WebCoreAction(mContext, "https://study.example" + item.getSkipUrl() + "&d=1");

            }
        });



    }

}
