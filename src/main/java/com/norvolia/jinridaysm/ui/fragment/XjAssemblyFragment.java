/*
 * Builds a screen with two switchable title tabs, fifteen item rows that each call
 * XjAssemblyDetailActivity.zsQidong with their own number, and a month grid for the current date.
 * onCreateView inflates the layout, binds it and stores the root in view before initview runs,
 * because the grid code finds its cells on that root by generated id names (t_d_1 to t_d_31,
 * t_wk_1 to t_wk_7). The tab listeners keep no state of their own; each one rewrites the typeface,
 * colour and visibility of both tabs and both panels. The grid marks today, hides day cells past
 * the month's length and labels the weekday row starting from the weekday of the 1st.
 */
package com.norvolia.jinridaysm.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.databinding.XjFragmentJisuanBinding;
import com.norvolia.jinridaysm.ui.activity.XjAssemblyDetailActivity;
import com.norvolia.jinridaysm.xjutil.LimitTimeClickListener;
import com.norvolia.jinridaysm.xjutil.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class XjAssemblyFragment extends Fragment {
    XjFragmentJisuanBinding binding;
    /**
     * Returns a fragment with an empty arguments bundle; nothing in this class reads those
     * arguments back.
     */
    public static XjAssemblyFragment newInstance() {
        Bundle args = new Bundle();
        XjAssemblyFragment fragment = new XjAssemblyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Root of the inflated layout, kept so initview can reach the date and weekday cells, which
     * are looked up by id names built at run time rather than through binding.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.xj_fragment_jisuan, container, false);
        // The binding wraps this same view, so binding fields and the findViewById lookups in
        // initview refer to one hierarchy; initview must run only after both view and binding are
        // set.
        binding = DataBindingUtil.bind(view);
        initview();
        return view;
    }
    private void initview() {
        // Selecting tab 1 gives it a bold dark title, shows its underline and the first panel, and
        // resets tab 2 to regular lighter text with its line and panel hidden. Both tabs are
        // written in full, so any earlier order of clicks ends in the same state.
        binding.llTitle1.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                binding.tvTitle1.setTypeface(Typeface.DEFAULT_BOLD);
                binding.tvTitle1.setTextColor(getActivity().getResources().getColor(R.color.color_62443D));
                binding.viewLine1.setVisibility(View.VISIBLE);
                binding.tvTitle2.setTypeface(Typeface.DEFAULT);
                binding.tvTitle2.setTextColor(getActivity().getResources().getColor(R.color.color_927C78));
                binding.viewLine2.setVisibility(View.GONE);
                binding.llVp1.setVisibility(View.VISIBLE);
                binding.llVp2.setVisibility(View.GONE);

            }
        });
        // Mirror image of the tab 1 listener, swapping which title, line and panel are
        // highlighted.
        binding.llTitle2.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                binding.tvTitle1.setTypeface(Typeface.DEFAULT);
                binding.tvTitle1.setTextColor(getActivity().getResources().getColor(R.color.color_927C78));
                binding.viewLine1.setVisibility(View.GONE);
                binding.tvTitle2.setTypeface(Typeface.DEFAULT_BOLD);
                binding.tvTitle2.setTextColor(getActivity().getResources().getColor(R.color.color_62443D));
                binding.viewLine2.setVisibility(View.VISIBLE);
                binding.llVp1.setVisibility(View.GONE);
                binding.llVp2.setVisibility(View.VISIBLE);
            }
        });
        // Each item row passes its own number to XjAssemblyDetailActivity.zsQidong (llItem1 gives
        // 1 through llItem15 giving 15), so these numbers must stay in step with the rows in the
        // layout.
        binding.llItem1.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjAssemblyDetailActivity.zsQidong(getActivity(),1);
            }
        });
        binding.llItem2.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjAssemblyDetailActivity.zsQidong(getActivity(),2);
            }
        });
        binding.llItem3.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjAssemblyDetailActivity.zsQidong(getActivity(),3);
            }
        });
        binding.llItem4.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjAssemblyDetailActivity.zsQidong(getActivity(),4);
            }
        });
        binding.llItem5.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjAssemblyDetailActivity.zsQidong(getActivity(),5);
            }
        });
        binding.llItem6.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjAssemblyDetailActivity.zsQidong(getActivity(),6);
            }
        });
        binding.llItem7.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjAssemblyDetailActivity.zsQidong(getActivity(),7);
            }
        });
        binding.llItem8.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjAssemblyDetailActivity.zsQidong(getActivity(),8);
            }
        });
        binding.llItem9.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjAssemblyDetailActivity.zsQidong(getActivity(),9);
            }
        });
        binding.llItem10.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjAssemblyDetailActivity.zsQidong(getActivity(),10);
            }
        });
        binding.llItem11.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjAssemblyDetailActivity.zsQidong(getActivity(),11);
            }
        });
        binding.llItem12.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjAssemblyDetailActivity.zsQidong(getActivity(),12);
            }
        });
        binding.llItem13.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjAssemblyDetailActivity.zsQidong(getActivity(),13);
            }
        });
        binding.llItem14.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjAssemblyDetailActivity.zsQidong(getActivity(),14);
            }
        });
        binding.llItem15.setOnClickListener(new LimitTimeClickListener() {
            @Override
            protected void onSingleClick() {
                XjAssemblyDetailActivity.zsQidong(getActivity(),15);
            }
        });

        // One Calendar serves both steps: today's date is read first, and only afterwards is the
        // same instance moved to the 1st of the month for the weekday row.
        Calendar calendar = Calendar.getInstance();
        int yearChoosed = calendar.get(Calendar.YEAR); //获得年份
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; March, for example, is 2 + 1 =
        // 3.
        int monthChoosed = calendar.get(Calendar.MONTH) + 1; //获得月份
        int dateChoosed = calendar.get(Calendar.DAY_OF_MONTH);//获得日期
        // monthDays is used as the number of day cells to show. Cells 1..monthDays stay visible and
        // the rest are hidden.
        int monthDays = TimeUtils.getMonthOfDay(yearChoosed, monthChoosed);
        // Today's cell is found by building its id name from the day of month, so on the 17th the
        // cell t_d_17 gets the selected background.
        view.findViewById(getResources().getIdentifier("t_d_" + dateChoosed, "id", "com.norvolia.jinridaysm")).setBackgroundResource(R.drawable.back_zujian_date_ch);//设定初始状态，选中当前天

        // The loop runs over every cell 1–31 each time, so a shorter month also hides cells left
        // over from a longer one. For example, with monthDays = 30 only t_d_31 is hidden.
        for (int i = 1; i < 32; i++) {
            // i < monthDays + 1 is the same test as i <= monthDays.
            if (i < monthDays + 1) {
                view.findViewById(getResources().getIdentifier("t_d_" + i, "id", "com.norvolia.jinridaysm")).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(getResources().getIdentifier("t_d_" + i, "id", "com.norvolia.jinridaysm")).setVisibility(View.GONE);

            }
        }
        // Seventy labels in Sunday-to-Saturday order, ten rounds of the week, so any index taken
        // modulo 7 gives the weekday: 0 is Sunday, 3 is Wednesday.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            strings.add("日");
            strings.add("一");
            strings.add("二");
            strings.add("三");
            strings.add("四");
            strings.add("五");
            strings.add("六");
        }
        // After this, DAY_OF_WEEK gives the weekday of the 1st, from 1 for Sunday to 7 for
        // Saturday.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int first_week = calendar.get(Calendar.DAY_OF_WEEK);
        // Header cell t_wk_k gets index (k - 1) + first_week + 6, which modulo 7 is first_week - 1
        // + (k - 1), so the row starts on the weekday of the 1st. Example: the 1st is a Wednesday,
        // first_week = 4, t_wk_1 takes index 10, which is 三, and t_wk_2 takes 11, which is 四.
        // Indices stay between 7 and 19, inside the 70 labels.
        for (int i = 0; i < 7; i++) {
            ((TextView) view.findViewById(getResources().getIdentifier("t_wk_" + (i + 1), "id", "com.norvolia.jinridaysm"))).setText(strings.get(i + first_week + 6));
        }
    }
}
