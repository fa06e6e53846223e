/*
 * Shows classification cells in a RecyclerView, each with a cover image, a name and an event
 * count. The cover and name colour are looked up by name from the bean's cover number. The list is
 * set wholesale through setDatas, and taps are forwarded with the cell's bean to an optional
 * listener.
 */
package com.norvolia.jinridaysm.xjadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.data.local.XjFgClassifyBean;
import com.norvolia.jinridaysm.databinding.XjAdapterFgClassifyBinding;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页的分类格子：封面、名称、该分类下的事件数
 */
public class XJFgClassifyAdapter extends RecyclerView.Adapter<XJFgClassifyAdapter.ViewHolder>
{
    private Context context;
    private android.view.LayoutInflater inflater;

    public XJFgClassifyAdapter(Context context) {
        this.context = context;
        // The inflater is created once here and reused for every cell.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.xj_adapter_fg_classify, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * 创建item视图持有布局
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        XjAdapterFgClassifyBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the data-binding class to the inflated cell so onBindViewHolder can reach its
            // views.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    protected List<XjFgClassifyBean> datas = new ArrayList<>();

    public void setDatas(List<XjFgClassifyBean> datas) {
        // The caller's list is kept as given, not copied, and the whole grid is redrawn.
        this.datas = datas;
        notifyDataSetChanged();
    }

    private XJFgClassifyAdapter.myOnItemClickListener myonitemclicklistener;

    public void setMyonitemclicklistener(XJFgClassifyAdapter.myOnItemClickListener myonitemclicklistener) {
        this.myonitemclicklistener = myonitemclicklistener;
    }

    public interface myOnItemClickListener{
        void itemClickListener(XjFgClassifyBean bean);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        XjFgClassifyBean dataBean = datas.get(position);
        // The image is found by name. For example, a cover number of 3 resolves mipmap xj_ic_cl3;
        // a name with no resource gives id 0.
        holder.binding.ivPic.setImageResource(context.getResources().getIdentifier(
                "xj_ic_cl" + dataBean.getTp_num(), "mipmap", context.getPackageName()));
        holder.binding.tvClassifyName.setText(dataBean.getFlName());
        // 名称颜色按封面编号取，如 3 对应 color_classify_3；只有 0~7，其余用布局里的默认色
        int colorId = context.getResources().getIdentifier(
                "color_classify_" + dataBean.getTp_num(), "color", context.getPackageName());
        // getIdentifier returns 0 when no color_classify_N exists, and in that case the text
        // colour is left unchanged.
        if (colorId != 0) {
            holder.binding.tvClassifyName.setTextColor(context.getResources().getColor(colorId));
        }
        // The count is followed by the event-count suffix.
        holder.binding.tvNum.setText(dataBean.getEventNum() + "个事件");

        // A new listener is set on each bind, capturing this position's bean, so a recycled cell
        // reports its current item.
        holder.binding.llLayout.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                // Taps before a listener is set are ignored.
                if(myonitemclicklistener != null){
                    myonitemclicklistener.itemClickListener(dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells instead of throwing.
        return datas != null ? datas.size() : 0;
    }

}
