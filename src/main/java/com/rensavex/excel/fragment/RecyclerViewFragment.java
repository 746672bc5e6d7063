package com.rensavex.excel.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rensavex.excel.R;
import com.rensavex.excel.activty.MubanDetailActivity;
import com.rensavex.excel.adapter.SectionAdapter;
import com.rensavex.excel.base.BaseFragment;
import com.rensavex.excel.entity.MubanListEntity;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import i.f.i.r;
import i.f.i.u;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * One template category: its templates from the template server in a two-column grid; a tap opens
 * the preview.
 */
public class RecyclerViewFragment extends BaseFragment {

    private String categoryId;
    private RecyclerView list;
    private SectionAdapter adapter;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    /**
     * The layout's root is the list. BaseFragment runs initData before it hands out the view, so
     * the list is set up here.
     */
    @Override
    protected View onCreateView() {
        list = (RecyclerView) super.onCreateView();
        list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new SectionAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        list.setAdapter(adapter);
        loadTemplates();
        return list;
    }

    @Override
    protected void initData() {
    }

    private void loadTemplates() {
        r request = r.n("https://api.templates.example/v1/goods/list");
        request.h("categoryId", categoryId);
        ((f_2) ((u) request).b(MubanListEntity.class).to(h_2.c(this)))
                .a((Consumer<MubanListEntity>) entity -> adapter.setList(entity.getData()),
                        (Consumer<Throwable>) th -> showFailTip(list, "加载失败"));
    }

    private void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        // The preview reads the template back from this JSON.
        Intent intent = new Intent(getActivity(), MubanDetailActivity.class);
        intent.putExtra("entity", new Gson().toJson(adapter.getItem(position)));
        startActivity(intent);
    }
}
