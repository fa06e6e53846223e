/*
 * Binds XjNoteBean entries into RecyclerView items that show a type icon, a title, and a day count
 * with a label before it. The sign of getDealDayNum picks the label, and its absolute value is the
 * number shown, so past and future counts share one text view. The icon comes from a mipmap name
 * built from getPicResourceNum, with a fixed fallback icon. A tap hands only the bean to the
 * registered listener.
 */
package com.norvolia.jinridaysm.xjadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.data.local.XjNoteBean;
import com.norvolia.jinridaysm.databinding.XjAdapterNoteLinearBinding;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;

import java.util.ArrayList;
import java.util.List;

public class XjNoteLinearAdapter extends RecyclerView.Adapter<XjNoteLinearAdapter.ViewHolder>
{

    private Context context;
    private android.view.LayoutInflater inflater;

    public XjNoteLinearAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.xj_adapter_note_linear, parent,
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
        XjAdapterNoteLinearBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);
            // Gives onBindViewHolder typed access to the views of xj_adapter_note_linear.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public class Baseviewholder extends RecyclerView.ViewHolder{

        public Baseviewholder(View itemView) {
            super(itemView);
        }
    }

    protected List<XjNoteBean> datas = new ArrayList<>();
    public List<XjNoteBean> getDatas() {
        return datas;
    }
    public void setDatas(List<XjNoteBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
    public void addDatas(List<XjNoteBean> datas) {
        this.datas.addAll(datas);
        // The inserted range starts at the old size: 10 items plus 2 appended notifies positions
        // 10 and 11.
        notifyItemRangeInserted(this.datas.size()-datas.size(), datas.size());
    }
    public void addData(XjNoteBean data) {
        this.datas.add(data);
        notifyDataSetChanged();
    }

    private XjNoteLinearAdapter.myOnItemClickListener myonitemclicklistener;

    public XjNoteLinearAdapter.myOnItemClickListener getMyonitemclicklistener() {
        return myonitemclicklistener;
    }

    public void setMyonitemclicklistener(XjNoteLinearAdapter.myOnItemClickListener myonitemclicklistener) {
        this.myonitemclicklistener = myonitemclicklistener;
    }

    public interface myOnItemClickListener{
        void itemClickListener(XjNoteBean dataBean);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        XjNoteBean dataBean = datas.get(position);

        // Positive counts get "已经", while zero and negative counts get "还有", so 0 is grouped with
        // the negative side.
        if(dataBean.getDealDayNum() > 0){
            holder.binding.zsTvXingrong.setText("已经");
        }else{
            holder.binding.zsTvXingrong.setText("还有");
        }

        // A getPicResourceNum of 2 looks up "xj_ic_type2".
        holder.binding.zsIvType.setImageDrawable(loadDrawable(context,
                "xj_ic_type"+dataBean.getPicResourceNum()));

        holder.binding.zsTvTitle.setText(dataBean.getTitle());

        // Math.abs drops the sign, which the label already shows: -5 displays 5 after "还有", and 3
        // displays 3 after "已经".
        holder.binding.zsTvDayNum.setText(String.valueOf(Math.abs(dataBean.getDealDayNum())));


        // A new listener replaces the old one on each bind, so a tap reports this bind's bean and
        // does nothing while no listener is set.
        holder.binding.zsOutLayout.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                if(myonitemclicklistener != null){
                    myonitemclicklistener.itemClickListener(dataBean);
                }
            }
        });

    }

    public Drawable loadDrawable(Context context, String fileName){
        // getIdentifier returns 0 when no mipmap in this package has that name, and "xj_ic_type0"
        // is then loaded instead.
        int resId = context.getResources().getIdentifier(fileName, "mipmap", context.getPackageName());
        if(resId == 0){
            resId = context.getResources().getIdentifier("xj_ic_type0", "mipmap", context.getPackageName());
        }
        return ResourcesCompat.getDrawable(context.getResources(), resId, null);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list as well as an empty one, so a null passed to setDatas shows no
        // items.
        return datas != null && datas.size() > 0 ? datas.size() : 0;
    }

}
