/*
 * Routes a tap on a home-page banner to the screen its data bean names. DO reads the bean's type,
 * id and status plus the current user's id, then either builds a web URL or hands the id to
 * JumpDetailsHelper; an unknown type only shows a toast.
 */
package com.quavifen.huaxin.Pub;

import android.content.Context;
import android.content.Intent;

import com.quavifen.huaxin.MainFragmentActivity;

import es.dmoral.toasty.Toasty;

import open.tbs.WebCoreAction;
import open.tbs.WebCoreActivity;

import operation.ResultBean.GetIndexListBean;

public class BannerAction {

    /**
     * Holds the last bean passed to DO and is overwritten on every call.
     */
    private GetIndexListBean.Data1Bean mData1Bean;



    public void DO(Context context, GetIndexListBean.Data1Bean data1Bean) throws Exception {
        this.mData1Bean=data1Bean;

        int iType = mData1Bean.getIType();
        int iid = mData1Bean.getIID();
        int iStatus = mData1Bean.getIStatus();
        int uid = MainFragmentActivity.user.getUID();
        // Example: type 6 with id 12 and user 34 builds the query id=12&u=34&d=1 and opens
        // WebCoreActivity directly with it as "inputurl".
        switch (iType) {
            case 0://0：资讯文章
                String urlRZZMB= "https://learning.example/m/news.aspx?id="+iid+"&u="+uid;
                // The new object is not kept, so whatever it does happens inside its constructor.
                new WebCoreAction(context,urlRZZMB,"行业资讯");
                break;
            case 1:
            case 2:
            case 3://1~3：学习详情
                new JumpDetailsHelper(context).StartLearnActivity(iid);
                break;
            case 4://4：培训
                new JumpDetailsHelper(context).StartCultivateActivity(iid);
                break;
            case 5://5：直播
                // Only live items also pass the bean's status, which goes out as the "type" extra.
                new JumpDetailsHelper(context).StartLiveActivity(iid,iStatus);
                break;
            case 6://6：闯关
                String urlCGPDF=  "https://learning.example/m/PassBody.aspx?id="+iid+"&u="+uid+"&d=1";
                Intent intent0 = new Intent(context, WebCoreActivity.class);
                intent0.putExtra("titlename", "闯关详情");
                intent0.putExtra("inputurl", urlCGPDF);
                context.startActivity(intent0);
                break;
            case 7://7：考试
                new JumpDetailsHelper(context).StartExamActivity(iid);
                break;
            default:
                Toasty.normal(context, "未知方法申明！Banner不可以跳转，请联系开发者或管理员！").show();
                break;
        }
    }

}
