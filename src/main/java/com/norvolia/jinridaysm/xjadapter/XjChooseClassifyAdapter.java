/*
 * Binds XjFlBean entries into RecyclerView items that each show an icon, a colored name and a
 * selection mark. The bean's tp_num picks both the icon, found by resource name with a fallback,
 * and the name color. One chosen position, set through setChooseType, decides which item shows the
 * mark. A click is only passed to the registered listener and does not move the mark itself. The
 * list is held by reference, so after setDatas, the addDatas and addData calls change the caller's
 * list.
 */
package com.norvolia.jinridaysm.xjadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.data.local.XjFlBean;
import com.norvolia.jinridaysm.databinding.XjAdapterChooseClassifyBinding;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;
import com.norvolia.jinridaysm.xjutil.PUtil;

import java.util.ArrayList;
import java.util.List;

public class XjChooseClassifyAdapter extends RecyclerView.Adapter<XjChooseClassifyAdapter.ViewHolder>
{

    private Context context;
    private android.view.LayoutInflater inflater;
    /**
     * Index of the marked item; -1 matches no position because adapter positions start at 0, so no
     * mark shows until setChooseType is called.
     */
    private int chooseType = -1;

    public XjChooseClassifyAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.xj_adapter_choose_classify, parent,
                false);
        return new ViewHolder(itemView);
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
        // Rebinds every item because both the old and the new marked rows need their ivChoose
        // visibility changed.
        notifyDataSetChanged();
    }

    public int getChooseType() {
        return chooseType;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * 创建item视图持有布局
     */
    public class ViewHolder extends Baseviewholder{
        XjAdapterChooseClassifyBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public class Baseviewholder extends RecyclerView.ViewHolder{

        public Baseviewholder(View itemView) {
            super(itemView);
        }
    }

    protected List<XjFlBean> datas = new ArrayList<>();
    public List<XjFlBean> getDatas() {
        return datas;
    }
    public void setDatas(List<XjFlBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
    public void addDatas(List<XjFlBean> datas) {
        this.datas.addAll(datas);
        // The start index is the size after appending minus the count appended: 5 existing items
        // plus 3 new ones notifies a range starting at 5 with 3 items.
        notifyItemRangeInserted(this.datas.size()-datas.size(), datas.size());
    }
    public void addData(XjFlBean data) {
        this.datas.add(data);
        notifyDataSetChanged();
    }

    private XjChooseClassifyAdapter.myOnItemClickListener myonitemclicklistener;

    public XjChooseClassifyAdapter.myOnItemClickListener getMyonitemclicklistener() {
        return myonitemclicklistener;
    }

    public void setMyonitemclicklistener(XjChooseClassifyAdapter.myOnItemClickListener myonitemclicklistener) {
        this.myonitemclicklistener = myonitemclicklistener;
    }

    public interface myOnItemClickListener{
        void itemClickListener(XjFlBean dataBean, int position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Item width is the screen width from PUtil.getScreenW minus the dp_10 dimension, split
        // four ways, then minus dp_18. For example, a width of 1080 with dimensions resolving to
        // 30 and 54 pixels gives (1080-30)/4-54 = 208.5, truncated to 208.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) ((PUtil.
                getScreenW(context) - context.getResources().getDimension(R.dimen.dp_10)) / 4.0f - context.getResources().getDimension(R.dimen.dp_18))
        ,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins go on the left and right only. When dp_9 is half of dp_18, each item plus its
        // margins takes exactly a quarter of the screen width minus dp_10.
        params.setMargins((int) context.getResources().getDimension(R.dimen.dp_9)
                ,0, (int) context.getResources().getDimension(R.dimen.dp_9), 0);
        holder.binding.llLayout.setLayoutParams(params);

        XjFlBean dataBean = datas.get(position);
        // Builds a mipmap name from tp_num, so tp_num 3 looks up "xj_ic_cl3"; loadDrawable
        // substitutes another icon when no resource has that name.
        holder.binding.ivPic.setImageDrawable(loadDrawable(context,"xj_ic_cl"+dataBean.getTp_num()));

        // Only values 0 through 7 set a color. Any other tp_num leaves the color the view already
        // had, which for a recycled view comes from the item it showed before.
        switch (dataBean.getTp_num()){
            case 0:
                holder.binding.tvClassifyName.setTextColor(context.
                        getResources().getColor(R.color.color_classify_0));
                break;
            case 1:
                holder.binding.tvClassifyName.setTextColor(context.
                        getResources().getColor(R.color.color_classify_1));
                break;
            case 2:
                holder.binding.tvClassifyName.setTextColor(context.
                        getResources().getColor(R.color.color_classify_2));
                break;
            case 3:
                holder.binding.tvClassifyName.setTextColor(context.
                        getResources().getColor(R.color.color_classify_3));
                break;
            case 4:
                holder.binding.tvClassifyName.setTextColor(context.
                        getResources().getColor(R.color.color_classify_4));
                break;
            case 5:
                holder.binding.tvClassifyName.setTextColor(context.
                        getResources().getColor(R.color.color_classify_5));
                break;
            case 6:
                holder.binding.tvClassifyName.setTextColor(context.
                        getResources().getColor(R.color.color_classify_6));
                break;
            case 7:
                holder.binding.tvClassifyName.setTextColor(context.
                        getResources().getColor(R.color.color_classify_7));
                break;
        }

        // Both branches are needed because holders are reused; setting only VISIBLE would leave
        // the mark on recycled rows.
        if(position == chooseType){
            holder.binding.ivChoose.setVisibility(View.VISIBLE);
        }else{
            holder.binding.ivChoose.setVisibility(View.GONE);
        }

        holder.binding.tvClassifyName.setText(dataBean.getFlName());

        // Each bind attaches a new listener that replaces the old one, so a tap reports this
        // bind's bean and position, and does nothing while no listener is set.
        holder.binding.llLayout.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                if(myonitemclicklistener != null){
                    myonitemclicklistener.itemClickListener(dataBean
                            , position);
                }
            }
        });

    }

    public Drawable loadDrawable(Context context,String fileName){
        // getIdentifier returns 0 when this package has no mipmap of that name, and the lookup
        // then falls back to "xj_ic_cl1". ResourcesCompat loads the drawable with no theme.
        int resId = context.getResources().getIdentifier(fileName, "mipmap", context.getPackageName());
        if(resId == 0){
            resId = context.getResources().getIdentifier("xj_ic_cl1", "mipmap", context.getPackageName());
        }
        return ResourcesCompat.getDrawable(context.getResources(), resId, null);
    }

    @Override
    public int getItemCount() {
        // Reports 0 for a null list as well as an empty one, so setDatas(null) shows nothing
        // rather than failing here.
        return datas != null && datas.size() > 0 ? datas.size() : 0;
    }

}
