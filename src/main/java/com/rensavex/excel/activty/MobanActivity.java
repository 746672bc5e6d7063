/*
 * Template browser that shows five category pages in a ViewPager, with a horizontal tab strip kept
 * in step with it. start() passes the page to open as the "index" extra. initData reads that
 * extra, and setupPages builds the pages, the pager listener and the tab adapter. Swiping moves
 * and highlights the matching tab. Tapping a tab moves the pager, whose listener then updates the
 * tab strip.
 */
package com.rensavex.excel.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.rensavex.excel.R;
import com.rensavex.excel.adapter.TabSegmentAdapter;
import com.rensavex.excel.base.BaseActivity;
import com.rensavex.excel.base.BaseFragment;
import com.rensavex.excel.fragment.RecyclerViewFragment;
import com.rensavex.excel.view.HorizontalListView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class MobanActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list1)
    HorizontalListView list1;
    @BindView(R.id.contentViewPager)
    QMUIViewPager mContentViewPager;

    private TabSegmentAdapter listAdapter;
    /**
     * index selects the page shown first; initData reads it back with 0 as the default.
     */
    public static void start(Context context, int index){
        Intent intent = new Intent(context,MobanActivity.class);
        intent.putExtra("index",index);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        showAd();
        topbar.setTitle("精选模版");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initialIndex = getIntent().getIntExtra("index",0);
        setupPages();
    }

    private int initialIndex;

    private void setupPages(){

        // Category ids and tabLabels further down are parallel: page i uses codes[i] and is
        // labelled tabLabels[i], so both arrays must keep the same order and length.
        String[] codes = new String[]{"46","49","47","48","56"};

        ArrayList<BaseFragment> fragments = new ArrayList<>();
        RecyclerViewFragment f0 = new RecyclerViewFragment();
        f0.setCategoryId(codes[0]);
        RecyclerViewFragment f1 = new RecyclerViewFragment();
        f1.setCategoryId(codes[1]);
        RecyclerViewFragment f2 = new RecyclerViewFragment();
        f2.setCategoryId(codes[2]);
        RecyclerViewFragment f3 = new RecyclerViewFragment();
        f3.setCategoryId(codes[3]);
        RecyclerViewFragment f4 = new RecyclerViewFragment();
        f4.setCategoryId(codes[4]);
        fragments.add(f0);
        fragments.add(f1);
        fragments.add(f2);
        fragments.add(f3);
        fragments.add(f4);
        mContentViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),fragments));
        // Posted so the jump runs after the pager has its adapter and layout, and without
        // animation so the chosen page appears directly.
        mContentViewPager.post(new Runnable() {
            @Override
            public void run() {
                mContentViewPager.setCurrentItem(initialIndex,false);
            }
        });

        // Width of one tab in pixels; page i scrolls the strip to i * w. At 86 dp and density 2
        // (172 px), page 3 scrolls to 516 px.
        int w = QMUIDisplayHelper.dp2px(this,86);
        mContentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                list1.setSelection(i);
                list1.scrollTo(i * w);
                // listAdapter is assigned later in this method, but it is already set when any
                // page change arrives, because the initial jump is posted and runs after
                // setupPages returns.
                listAdapter.selectedPosition = i;
                // Redraws every tab so the highlight follows selectedPosition.
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        String[] tabLabels = {"人事行政", "财务运营", "销售采购","教育党政","医疗体系"};
        listAdapter = new TabSegmentAdapter(this,tabLabels);
        list1.setAdapter(listAdapter);
        list1.setOnItemClickListener(this::onListItemClick);
    }

    private void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Animated move; the resulting onPageSelected updates the tab highlight and the strip
        // scroll.
        mContentViewPager.setCurrentItem(position);
    }

    /**
     * Serves the prebuilt fragment list by position, so the pager never creates pages itself; the
     * count is the list size, five here.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter{
        private List<BaseFragment> fragments;
        public TabPagerAdapter(@NonNull FragmentManager fm,List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moban_ui;
    }

}
