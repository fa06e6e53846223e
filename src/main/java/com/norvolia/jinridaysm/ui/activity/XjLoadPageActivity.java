/*
 * Runs a three-page intro of full-screen images in a ViewPager. The page listener keeps
 * currentPagePosition in step with the pager, and both exits read it. A leftward drag on the last
 * page, or a tap on its image, starts XjOpenVipActivity when the "openPayPage" extra was true and
 * XjMainActivity otherwise. Taps on earlier pages move one page on instead.
 */
package com.norvolia.jinridaysm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvolia.jinridaysm.R;
import com.norvolia.jinridaysm.databinding.XjActivityLoadPageBinding;

import java.util.ArrayList;
import java.util.List;

public class XjLoadPageActivity extends XjBaseActivity {

    private XjActivityLoadPageBinding binding;

    //控制当前页面的位置
    int currentPagePosition = 0;

    //资源图片
    private List<Integer> resourceList;

    /**
     * The adapter is built over resourceList in initView.
     */
    private MediaPagerAdapter mediaPagerAdapter;

    /**
     * Chooses the destination after the last page. It is false when the extra is missing.
     */
    private boolean getOpenPayPage;


    /**
     * Starts the intro with the flag that initView reads back.
     */
    public static void zsQidong(Context aty, boolean openPayPage) {
        Intent intent = new Intent(aty, XjLoadPageActivity.class);
        intent.putExtra("openPayPage", openPayPage);
        aty.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xj_activity_load_page);

        initView();
    }


    private void initView() {

        resourceList = new ArrayList<>();
        getOpenPayPage = getIntent().getBooleanExtra("openPayPage", false);

        // Page order follows this list. Its size sets both the page count and which index counts
        // as last.
        resourceList.add(R.mipmap.zsic_loadpage_1);
        resourceList.add(R.mipmap.zsic_loadpage_2);
        resourceList.add(R.mipmap.zsic_loadpage_3);

        binding.pcViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Tracks the selected page so the touch and tap handlers know when the last page
                // is showing.
                currentPagePosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Detects a forward drag on the last page. startX - endX > 0 means the finger moved left.
        // The threshold is width/6; for example, 1080 px gives 180 px. The logged width/4 is not
        // the value that is checked.
        binding.pcViewPager.setOnTouchListener(new View.OnTouchListener() {
            // These values persist between the events of one gesture, so the down position can be
            // compared with the up position.
            float startX;
            float startY;
            float endX;
            float endY;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = motionEvent.getX();
                        startY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        endX = motionEvent.getX();
                        endY = motionEvent.getY();
                        // Reads the display width in pixels on each finger lift to size the
                        // threshold.
                        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                        Point point = new Point();
                        wm.getDefaultDisplay().getSize(point);
                        int width = point.x;
                        Log.i("LoadPage","startX-endX:"+(startX-endX));
                        Log.i("LoadPage","(width/4):"+(width/4));
                        // Only the last page reacts. On earlier pages the pager handles the swipe
                        // itself.
                        if (currentPagePosition == resourceList.size() - 1) {
                            if (startX-endX > 0 && Math.abs(startX-endX) >= width/6) {
                                Log.i("LoadPage","进入了触摸");
                                if (getOpenPayPage) {
                                    XjOpenVipActivity.zsQidong(XjLoadPageActivity.this);
                                } else {
                                    XjMainActivity.zsQidong(XjLoadPageActivity.this);
                                }
                            }
                        }
                        break;
                }
                //返回false,不消费事件,交给ViewPager继续处理
                return false;
            }
        });

        // The adapter shares resourceList, so its page count matches the index that the handlers
        // treat as last.
        mediaPagerAdapter = new MediaPagerAdapter(resourceList);
        binding.pcViewPager.setAdapter(mediaPagerAdapter);
    }

    /**
     * Builds one page per image resource id, inflating item_load_pic for each.
     */
    public class MediaPagerAdapter extends PagerAdapter {

        private List<Integer> mediaList;


        public MediaPagerAdapter(List<Integer> resIdList) {
            this.mediaList = resIdList;
        }

        @Override
        public int getCount() {
            return mediaList.size();
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // The page key is the inflated view itself, as returned by instantiateItem.
            return v == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // 获取当前索引位置的图片资源
            Integer resId = mediaList.get(position);

            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_load_pic, container, false);

            ImageView ivPic = view.findViewById(R.id.iv_pic);
            ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the last image leaves the intro the same way the swipe does. A tap
                    // on any other page moves one page on.
                    if (currentPagePosition == resourceList.size() - 1) {
                        if (getOpenPayPage) {
                            XjOpenVipActivity.zsQidong(XjLoadPageActivity.this);
                        } else {
                            XjMainActivity.zsQidong(XjLoadPageActivity.this);
                        }
                    } else {
                        // Bumped before setCurrentItem; onPageSelected then sets the same value.
                        currentPagePosition++;
                        binding.pcViewPager.setCurrentItem(currentPagePosition);
                    }
                }
            });

            ivPic.setImageResource(resId);

            // 将视图添加到容器中，并返回视图
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            // obj is the view that instantiateItem added, so removing it balances that addView.
            container.removeView((View) obj);
        }
    }

}
