/*
 * Lists background choices as image cells. Each bean's number selects mipmap xj_ic_bgN, and its
 * isChoose flag shows or hides a check mark. Selection state lives in the beans, not the adapter.
 * A tap only reports the position and bean to the listener, so the caller must update the beans
 * and call setDatas to move the check.
 */
package com.norvolia.jinridaysm.xjadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.data.local.XjDetailBeijBean;
import com.norvolia.jinridaysm.databinding.XjAdapterBjBinding;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页背景选择：每行显示 xj_ic_bgN，isChoose 的那个打勾
 */
public class XjBjAdapter extends RecyclerView.Adapter<XjBjAdapter.ViewHolder>
{

    private Context context;
    private android.view.LayoutInflater inflater;

    /**
     * The inflater is built once from the context and reused.
     */
    public XjBjAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.xj_adapter_bj, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * 创建item视图持有布局
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        XjAdapterBjBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the layout's data-binding class to the cell's views.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    protected List<XjDetailBeijBean> datas = new ArrayList<>();

    public void setDatas(List<XjDetailBeijBean> datas) {
        // Stores the caller's list itself, so later edits to the beans show after the next
        // refresh.
        this.datas = datas;
        notifyDataSetChanged();
    }

    private XjBjAdapter.myOnItemClickListener myonitemclicklistener;

    public void setMyonitemclicklistener(XjBjAdapter.myOnItemClickListener myonitemclicklistener) {
        this.myonitemclicklistener = myonitemclicklistener;
    }

    public interface myOnItemClickListener{
        void itemClickListener(int position, XjDetailBeijBean dataBean);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        XjDetailBeijBean dataBean = datas.get(position);
        // 背景图按名字找，如 3 对应 xj_ic_bg3
        holder.binding.ivBj.setImageResource(context.getResources().getIdentifier(
                "xj_ic_bg" + dataBean.getBeijNum(), "mipmap", context.getPackageName()));
        // Visibility is set in both cases because holders are reused between positions.
        holder.binding.ivChoose.setVisibility(dataBean.isChoose() ? View.VISIBLE : View.GONE);

        holder.binding.ivBj.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                if(myonitemclicklistener != null){
                    // Sends the bind-time position with the bean; nothing here changes isChoose.
                    myonitemclicklistener.itemClickListener(position, dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells.
        return datas != null ? datas.size() : 0;
    }

}
