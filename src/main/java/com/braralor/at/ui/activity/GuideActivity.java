/*
 * Runs a three-page introduction before the rest of the app. initView builds three full-page
 * images for a ViewPager, and on each page change it shows the matching overlay image (iv1, iv2 or
 * iv3) with an animation. The enter button appears only on the last page. Tapping it chooses the
 * next screen from the saved login phone and token, then closes this one. The imageViews array is
 * shared with MyPagerAdapter and must be filled before the adapter is set.
 */
package com.braralor.at.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;

import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.util.LogUtil;
import com.braralor.at.util.StringUtil;

/**
 * 导航页
 */
public class GuideActivity extends BaseActivity {

    @Bind(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Indexed by page position 0 to 2; MyPagerAdapter hands out these same instances and never
     * creates new ones.
     */
    ImageView[] imageViews = new ImageView[3];
    @Bind(R.id.iv_1)
    ImageView iv1;
    @Bind(R.id.iv_2)
    ImageView iv2;
    @Bind(R.id.iv_3)
    ImageView iv3;
    @Bind(R.id.btnIn)
    Button button;

    /**
     * Each is reused on every visit to its page, and its fillAfter is on only while that page is
     * current.
     */
    private Animation animation1;
    private Animation animation2;
    private Animation animation3;

    @Override
    protected int getContentView() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        //当前activity的context
        animation1 = AnimationUtils.loadAnimation(context, R.anim.right_in_anim);
        // The same resource is loaded three times to get three separate Animation objects, so
        // changing fillAfter on one leaves the others alone.
        animation2 = AnimationUtils.loadAnimation(context, R.anim.right_in_anim);
        animation3 = AnimationUtils.loadAnimation(context, R.anim.right_in_anim);
        // Page 0 is on screen first, so its image is animated here and holds its end state through
        // fillAfter, matching the position 0 branch below.
        if (animation1 != null) {
            animation1.setFillAfter(true);
        }
        iv1.setAnimation(animation1);
        iv1.startAnimation(animation1);

        ImageView view1 = new ImageView(this);
        view1.setBackground(getResources().getDrawable(R.drawable.ic_guide_1));
        ImageView view2 = new ImageView(this);
        view2.setBackground(getResources().getDrawable(R.drawable.ic_guide_2));
        ImageView view3 = new ImageView(this);
        view3.setBackground(getResources().getDrawable(R.drawable.ic_guide_3));
        imageViews[0] = view1;
        imageViews[1] = view2;
        imageViews[2] = view3;
        // Set only after imageViews is filled, because the adapter reads the array.
        viewPager.setAdapter(new MyPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.e("onPageScrolled:" + position);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.e("onPageSelected:" + position);
                // Each branch shows one image, hides the other two, restarts that image's
                // animation with fillAfter on and turns fillAfter off for the other two; swiping
                // to position 1, for example, shows iv2 and plays animation2.
                if (position == 0) {
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.GONE);
                    iv3.setVisibility(View.GONE);
                    button.setVisibility(View.GONE);


                    if (animation1 != null) {
                        animation1.setFillAfter(true);
                    }
                    iv1.setAnimation(animation1);
                    iv1.startAnimation(animation1);

                    if (animation2 != null) {
                        animation2.setFillAfter(false);
                    }
                    if (animation3 != null) {
                        animation3.setFillAfter(false);
                    }
                } else if (position == 1) {
                    iv2.setVisibility(View.VISIBLE);
                    iv1.setVisibility(View.GONE);
                    iv3.setVisibility(View.GONE);
                    button.setVisibility(View.GONE);

                    if (animation2 != null) {
                        animation2.setFillAfter(true);
                    }
                    iv2.setAnimation(animation2);
                    iv2.startAnimation(animation2);

                    if (animation1 != null) {
                        animation1.setFillAfter(false);
                    }
                    if (animation3 != null) {
                        animation3.setFillAfter(false);
                    }
                } else if (position == 2) {
                    iv3.setVisibility(View.VISIBLE);
                    // Only the last page shows the enter button.
                    button.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.GONE);
                    iv1.setVisibility(View.GONE);

                    if (animation3 != null) {
                        animation3.setFillAfter(true);
                    }
                    iv3.setAnimation(animation3);
                    iv3.startAnimation(animation3);
                    if (animation1 != null) {
                        animation1.setFillAfter(false);
                    }
                    if (animation2 != null) {
                        animation2.setFillAfter(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtil.e("onPageScrollStateChanged:" + state);
            }
        });

        viewPager.setOnTouchListener((v, event) -> {
            return false;//return = false 才执行ViewPager的滚动效果
            //return true 拦截ViewPager的滚动事件
        });

        button.setOnClickListener(v->{

            //判断是否需要自动登录  如果需要自动登录 就直接跳转到 主页面
            String phone = App.getInstance().getConfig("loginPhone");
            String token = App.getInstance().getConfig("token");
            // Both saved values must be non-empty to go straight to MainActivity; if either is
            // missing, LoginActivity opens instead, and the guide is closed in both cases.
            if (StringUtil.isNotEmpty(phone)&&StringUtil.isNotEmpty(token)){
                //自动登录 跳转到主页面
                IntentUtil.startActivity(MainActivity.class);
                App.getInstance().finishActivity();
            }else {
                IntentUtil.startActivity(LoginActivity.class);
                App.getInstance().finishActivity();
            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {


    }

    /**
     * Serves the three pre-built images, using each view itself as its page object.
     */
    class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count follows the array length, which is three.
            return imageViews.length;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Attaches the pre-built image for this position and returns it as the page key, which
            // isViewFromObject then matches by identity.
            container.addView(imageViews[position]);//添加页卡
            return imageViews[position];
        }

        /**
         * Uses the View-based overload and takes this position's image back out of the pager.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(imageViews[position]);//删除页卡
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
