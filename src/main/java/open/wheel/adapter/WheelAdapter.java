/*
 * Fills each row of a LeftEntity list from the item_left layout, showing the item's title and
 * marking the checked item. The base adapter calls convert for each row it binds. convert wraps
 * the row view in a ViewHolder whose fields ButterKnife finds, then sets the text, the colours and
 * the line's visibility from the item.
 */
package open.wheel.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragment2.Entity.LeftEntity;

import java.util.List;

public class WheelAdapter extends BaseQuickAdapter<LeftEntity,BaseViewHolder> {
    
    public WheelAdapter(@Nullable List<LeftEntity> data) {
        super(R.layout.item_left, data);
    }
    
    @Override
    protected void convert(BaseViewHolder viewHolder, LeftEntity item) {
        // A new holder, with a new view lookup, is made on every bind instead of being kept on the
        // row.
        ViewHolder holder = new ViewHolder(viewHolder.itemView);
        holder.tvName.setText(item.getTitle());
        // Checked rows get a visible line, a white background and red text. Other rows hide the
        // line but keep its space, with a whitesmoke background and gray text.
        if (item.isChecked()){
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.llMain.setBackgroundColor(Color.WHITE);
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.red));
        }else {
            holder.viewLine.setVisibility(View.INVISIBLE);
            holder.llMain.setBackgroundColor(ContextCompat.getColor(mContext, R.color.whitesmoke));
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.gray));
        }
    }
    
    static class ViewHolder {
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_main)
        LinearLayout llMain;
        
        /**
         * Binding fills the three annotated fields from the given row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
