/*
 * Shows cover choices for a new classification. Each string is a cover number turned into mipmap
 * xj_ic_clN. The cell whose position equals chooseType gets a highlight background and a check
 * mark. Taps only report the cover number and position to the listener; the adapter changes
 * chooseType only through setChooseType, which redraws every cell.
 */
package com.norvolia.jinridaysm.xjadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.databinding.XjAdapterAddClassifyBinding;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建分类的封面选择：数据是封面编号 "0"~"7"，显示 xj_ic_clN，chooseType 位置打勾
 */
public class XjAddClassifyAdapter extends RecyclerView.Adapter<XjAddClassifyAdapter.ViewHolder>
{

    private Context context;
    private android.view.LayoutInflater inflater;
    // -1 表示还没选封面
    private int chooseType = -1;

    /**
     * The inflater is made once and reused for all cells.
     */
    public XjAddClassifyAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.xj_adapter_add_classify, parent, false);
        return new ViewHolder(itemView);
    }

    public void setChooseType(int chooseType) {
        // Redraws every cell so the old choice loses its check and the new one gains it.
        this.chooseType = chooseType;
        notifyDataSetChanged();
    }

    public int getChooseType() {
        return chooseType;
    }

    /**
     * 创建item视图持有布局
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        XjAdapterAddClassifyBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    protected List<String> datas = new ArrayList<>();

    public void setDatas(List<String> datas) {
        // The list is stored without copying and all cells are redrawn.
        this.datas = datas;
        notifyDataSetChanged();
    }

    private XjAddClassifyAdapter.myOnItemClickListener myonitemclicklistener;

    public void setMyonitemclicklistener(XjAddClassifyAdapter.myOnItemClickListener myonitemclicklistener) {
        this.myonitemclicklistener = myonitemclicklistener;
    }

    public interface myOnItemClickListener{
        void itemClickListener(String data, int index);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String data = datas.get(position);
        // For example, data "5" loads mipmap xj_ic_cl5.
        holder.binding.ivPic.setImageResource(context.getResources().getIdentifier(
                "xj_ic_cl" + data, "mipmap", context.getPackageName()));
        // chooseType -1 matches no position, so nothing is checked until one is chosen.
        if(position == chooseType){
            holder.binding.ivPic.setBackgroundResource(R.drawable.xj_bg_type_choose);
            holder.binding.ivChoose.setVisibility(View.VISIBLE);
        }else{
            // Both branches set the background and the check mark because holders are reused;
            // otherwise a recycled cell would keep an old check.
            holder.binding.ivPic.setBackgroundResource(0);
            holder.binding.ivChoose.setVisibility(View.GONE);
        }

        holder.binding.ivPic.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                if(myonitemclicklistener != null){
                    // Passes the bind-time position; the adapter does not change its own selection
                    // on a tap.
                    myonitemclicklistener.itemClickListener(data, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cells.
        return datas != null ? datas.size() : 0;
    }

}
