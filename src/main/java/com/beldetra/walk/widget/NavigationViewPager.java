/*
 * Shows a three-page onboarding pager that collects gender, age, and height and weight, writing
 * each choice to SharedPrefs as the user makes it. The constructor fills the guide list, whose
 * size sets the page count, and then installs GuideAdapter, which builds pages 0, 1 and 2 from
 * separate layouts and wires their listeners. User swipes are swallowed unless setScroll(true) is
 * called, so pages normally change through scrollToNext or startAutoScroll. A pending advance is
 * cleared on detach, when the window is hidden and, in loop mode, on touch-down.
 */
package com.beldetra.walk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import chen.you.wheel.WheelView;

import com.garrilix.common.bean.ccy.IdiomGuideBannerBean;
import com.beldetra.walk.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.SharedPrefs;

/**
 * 个人信息导入
 *
 */
public class NavigationViewPager extends ViewPager {


    /**
     * Only its size is read: three entries give three pages and an offscreen limit of three, and
     * the adapter never reads the texts or file names.
     */
    private List<IdiomGuideBannerBean> idiomGuideList;

    /**
     * When true, getCount reports Integer.MAX_VALUE pages and a touch-down cancels a pending auto
     * advance.
     */
    private boolean infiniteLoop = false;

    /**
     * Defaults to false, so finger swipes are consumed without paging until setScroll(true) is
     * called.
     */
    private boolean scrollEnabled = false;


    public NavigationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        //准备数据
        initIdiomGuideData();

        // Comes after initIdiomGuideData because getCount reads the list's size.
        setAdapter(new GuideAdapter());

        // With three pages, a limit of three keeps every page instantiated, so each create method
        // runs once and its default writes to SharedPrefs are not redone when paging back.
        setOffscreenPageLimit(idiomGuideList.size()); //用于预加载，是缓存页数，默认页数为1。默认情况下，滑动到3，左边缓存2，右边缓存4
        setOverScrollMode(OVER_SCROLL_NEVER); //去除尽头的波纹效果

        setCurrentItem(0, false);

        // Created before the run call below, and it holds the pager only weakly so a queued post
        // does not keep the view alive.
        autoScrollTask = new AutoScrollTask(this);

        setHorizontalScrollBarEnabled(false); //去除滚动条
        autoScrollTask.run();
        //页面切换效果
        setPageTransformer(true, new FadePageTransformer());
    }

    //初始化数据
    private void initIdiomGuideData() {
        idiomGuideList = new ArrayList<>();
        idiomGuideList.add(new IdiomGuideBannerBean("点击下方的文字，将选定的字填入红框内，再次点击该字，可以将这个字撤回",  "idiomguide1.json"));
        idiomGuideList.add(new IdiomGuideBannerBean("点击空白的待填字块，\n可切换选中的字块",  "idiomguide2.json"));
        idiomGuideList.add(new IdiomGuideBannerBean("字块的颜色变绿，则表示成语正确，\n文字变红，表示该成语错误",  "idiomguide3.json"));
    }

    /**
     * Set to null on detach, after which startAutoScroll and stopAutoScroll do nothing.
     */
    private AutoScrollTask autoScrollTask;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only in loop mode does a touch-down cancel a pending advance, and the event is always
        // passed on to ViewPager.
        if (infiniteLoop) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {//手指按下停
                stopAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //需要展示的成语总个数
    public int getIdiomGuideSize() {
        if (idiomGuideList != null) {
            return idiomGuideList.size();
        }
        return 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
        autoScrollTask = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        // Not intercepting leaves gestures to the rulers, wheel and images on the pages while
        // scrolling is off.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        }
        // Reports events as handled without passing them to ViewPager, so a swipe that reaches the
        // pager itself moves nothing.
        return true;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Drops a pending advance once the window is hidden so no page changes off screen, and
        // nothing restarts it when the window shows again.
        if (visibility != VISIBLE) {
            stopAutoScroll();
        }
    }

    public void setScroll(boolean enable) {
        scrollEnabled = enable;
    }

    /**
     * 滚动到下一页
     */
    public void scrollToNext() {
        if (idiomGuideList != null && idiomGuideList.size() > 0) {
            // ViewPager clamps the index to the last page, so on the third of three pages this
            // stays put instead of wrapping.
            setCurrentItem(getCurrentItem() + 1, true);
        }
    }

    /**
     * 开始播放: the next page comes in as soon as the task runs.
     */
    public void startAutoScroll() {
        if (autoScrollTask != null) {
            // Removing first keeps at most one copy queued, so repeated calls before it runs still
            // advance only one page.
            removeCallbacks(autoScrollTask);
            post(autoScrollTask);
        }
    }

    /**
     * 停止播放
     */
    public void stopAutoScroll() {
        if (autoScrollTask != null) {
            removeCallbacks(autoScrollTask);
        }
    }

    class GuideAdapter extends PagerAdapter{

        /**
         * Builds page 2: two rulers for height and weight that write each new value to SharedPrefs
         * and echo it in their text views.
         */
        private View createHeightView() {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.indiomguide_height_layout,null);
            TextView tvHeight = view.findViewById(R.id.tv_height_indio);
            TextView tvWeight = view.findViewById(R.id.tv_weight_navg);
            RulerView rulerView = view.findViewById(R.id.rulerView);

            // Resets the stored height and weight to 165 and 45 every time this page is built,
            // overwriting earlier picks.
            SharedPrefs.put("身高nav","165");
            SharedPrefs.put("体重nav","45");

            rulerView.setOnValueChangeListener(value -> {
                tvHeight.setText(value+"");
                SharedPrefs.put("身高nav",""+value);
            });

            RulerView rulerView2 = view.findViewById(R.id.rulerView2);
            // Reads back the 45 just stored, while the height text gets no initial value here.
            tvWeight.setText(SharedPrefs.getString("体重nav","45"));
            rulerView2.setOnValueChangeListener(value -> {
                tvWeight.setText(value+"");
                SharedPrefs.put("体重nav",""+value);
            });

            rulerView.setRange(165, 60, 200, 1);
            rulerView2.setRange(45, 30, 150, 1);

            return view;
        }

        /**
         * Builds page 0: tapping either image switches both images to mark the chosen one and
         * stores 男 or 女, and nothing is stored until a tap.
         */
        private View createSexView() {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.indiomguide_sex_layout,null);
            ImageView ivBoy = view.findViewById(R.id.iv_boy);
            ImageView ivGirl = view.findViewById(R.id.iv_girle);

            ivBoy.setOnClickListener(view2 -> {
                ivBoy.setImageResource(R.mipmap.boyicon);
                ivGirl.setImageResource(R.mipmap.girl_nomal);
                SharedPrefs.put("性别nav","男");
            });
            ivGirl.setOnClickListener(view2 -> {
                ivBoy.setImageResource(R.mipmap.boy_nomal);
                ivGirl.setImageResource(R.mipmap.girlicon);
                SharedPrefs.put("性别nav","女");
            });
            return view;
        }

        /**
         * Builds page 1, where the age defaults to 26 both in storage and in the text view.
         */
        private View createAgeView() {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.indiomguide_age_layout,null);
            TextView tvAge = view.findViewById(R.id.tv_age_navg);
            WheelView wv_number = view.findViewById(R.id.wv_number);
            SharedPrefs.put("年龄nav","26");
            tvAge.setText("26");
            wv_number.setAdapter(new WheelView.WheelTextAdapter() {
                @Override
                protected String getItemText(int pos) {
                    // Position maps straight to age, so items run from 0岁 to 89岁 and picking
                    // position 30 stores "30".
                    return String.valueOf(pos) + "岁";
                }
                @Override
                protected int getItemCount() {
                    return 90;
                }
            });
            wv_number.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelView wheelView, int pos) {
                    tvAge.setText(pos+"");
                    SharedPrefs.put("年龄nav",pos+"");
                }
            });
            // Selects the 26岁 item to match the default written above.
            wv_number.setCurrentItem(26);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null list gives zero pages, otherwise three, or Integer.MAX_VALUE in loop mode.
            return idiomGuideList == null ? 0 : (infiniteLoop ? Integer.MAX_VALUE : idiomGuideList.size());
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each of positions 0 to 2 builds its own page, and any other position adds nothing.
            if (position == 0) {
                container.addView(createSexView());
            }
            if (position == 1) {
                container.addView(createAgeView());
            }
            if (position == 2) {
                container.addView(createHeightView());
            }
            return container.getChildAt(position) == null ? 0 : container.getChildAt(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }

    /**
     * 自定义动画切换
     */
    private class FadePageTransformer implements ViewPager.PageTransformer {
        private float minAlpha = (float) 0.4;

        @Override
        public void transformPage(@NonNull View page, float position) {
            // Pages more than one page width from the center are fully transparent.
            if (position < -1) {
                ViewCompat.setAlpha(page, 0);
            } else if (position <= 0) {
                // Alpha rises linearly from minAlpha at -1 to 1 at 0, so at -0.5 it is 0.4 + 0.6 ×
                // 0.5 = 0.7.
                ViewCompat.setAlpha(page, minAlpha + (1 - minAlpha) * (position + 1));
            } else if (position <= 1) {
                // Mirrors the left side, so at 0.25 alpha is 0.4 + 0.6 × 0.75 = 0.85.
                ViewCompat.setAlpha(page, minAlpha + (1 - minAlpha) * (1 - position));
            } else {
                ViewCompat.setAlpha(page, 0);
            }
        }
    }

    /**
     * Advances one page per run and does not repost itself, so each startAutoScroll moves forward
     * once.
     */
    private static class AutoScrollTask implements Runnable {
        private final WeakReference<NavigationViewPager> pagerRef;

        private AutoScrollTask(NavigationViewPager pager) {
            pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void run() {
            NavigationViewPager pager = pagerRef.get();
            // The run from the constructor finds the pager not yet on screen and leaves page 0.
            if (pager != null && pager.isAttachedToWindow()) {
                pager.scrollToNext();
            }
        }
    }

}
