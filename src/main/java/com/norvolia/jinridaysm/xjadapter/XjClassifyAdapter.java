/*
 * Binds XjMainFlBean entries into RecyclerView items that show a name over a background, which
 * appears only when the bean reports itself checked. Selection lives in the beans, not in the
 * adapter. A tap passes the position and the bean to the registered listener, and the item's look
 * changes only after the beans are updated and the adapter is notified.
 */
package com.norvolia.jinridaysm.xjadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.data.local.XjMainFlBean;
import com.norvolia.jinridaysm.databinding.XjAdapterClassifyBinding;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;

import java.util.ArrayList;
import java.util.List;

public class XjClassifyAdapter extends RecyclerView.Adapter<XjClassifyAdapter.ViewHolder>
{

    private Context context;
    private android.view.LayoutInflater inflater;

    public XjClassifyAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.xj_adapter_classify, parent,
                false);
        return new ViewHolder(itemView);
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * 创建item视图持有布局
     */
    public class ViewHolder extends Baseviewholder{
        XjAdapterClassifyBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);
            // Attaches the generated binding to the inflated layout, so onBindViewHolder reaches
            // the views through binding fields.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public class Baseviewholder extends RecyclerView.ViewHolder{

        public Baseviewholder(View itemView) {
            super(itemView);
        }
    }

    protected List<XjMainFlBean> datas = new ArrayList<>();
    public List<XjMainFlBean> getDatas() {
        return datas;
    }
    public void setDatas(List<XjMainFlBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
    public void addDatas(List<XjMainFlBean> datas) {
        this.datas.addAll(datas);
        // The inserted range starts at the old size: 4 items plus 2 appended notifies positions 4
        // and 5.
        notifyItemRangeInserted(this.datas.size()-datas.size(), datas.size());
    }
    public void addData(XjMainFlBean data) {
        this.datas.add(data);
        notifyDataSetChanged();
    }

    private XjClassifyAdapter.myOnItemClickListener myonitemclicklistener;

    public XjClassifyAdapter.myOnItemClickListener getMyonitemclicklistener() {
        return myonitemclicklistener;
    }

    public void setMyonitemclicklistener(XjClassifyAdapter.myOnItemClickListener myonitemclicklistener) {
        this.myonitemclicklistener = myonitemclicklistener;
    }

    public interface myOnItemClickListener{
        /**
         * Takes the position first and the bean second, unlike the callback in
         * XjChooseClassifyAdapter.
         */
        void itemClickListener(int position, XjMainFlBean dataBean);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        XjMainFlBean dataBean = datas.get(position);

        holder.binding.zsTvClassify.setText(dataBean.getFlName());

        // The else branch clears the background with resource 0. A recycled view needs this so
        // that an unchecked item does not keep the highlight from an earlier bind.
        if(dataBean.isCheck()){
            holder.binding.zsOutLayout.setBackgroundResource(R.drawable.xj_bj_classify);
        }else{
            holder.binding.zsOutLayout.setBackgroundResource(0);
        }

        // A new listener replaces the old one on each bind, so the callback gets this bind's
        // position and bean; a tap does nothing while no listener is set.
        holder.binding.zsOutLayout.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                if(myonitemclicklistener != null){
                    myonitemclicklistener.itemClickListener(position, dataBean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty list give 0 items.
        return datas != null && datas.size() > 0 ? datas.size() : 0;
    }

}
