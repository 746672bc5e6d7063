package com.rensavex.excel.activty;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.b;
import com.rensavex.excel.R;
import com.rensavex.excel.adapter.DocumentAdapter;
import com.rensavex.excel.adapter.OnItemActionListener;
import com.rensavex.excel.base.BaseActivity;
import com.rensavex.excel.entity.DocumentEntityVo;
import com.rensavex.excel.entity.SaveDocEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * Lists saved documents; the list is rebuilt from the database on open, after a delete and on each
 * save event.
 */
public class MydocActivity extends BaseActivity {

    @BindView
    QMUITopBarLayout topBar;
    @BindView
    RecyclerView list;

    private DocumentAdapter docAdapter;

    private void onDocItemClick(e.b.a.a.a.a adapter, View view, int position) {
        DocumentEntityVo item = docAdapter.B(position);
    }

    /**
     * The menu offers only "删除", so any selection deletes the entity and reloads the list.
     */
    private void showDocMenu(DocumentEntityVo entity){
        b.e_2 builder = new b.e_2(this);
        builder.n(true);

        builder.k("操作");
        builder.i(true).j(true).o(false);
        builder.p(new b.e_2.c() {
            @Override
            public void a(b dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                entity.delete();
                loadData();
            }
        });
        builder.m("删除");
        builder.a().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mydoc_ui;
    }

    private void loadData(){
        // Replaces the whole list with every stored document; no paging or sorting is applied
        // here.
        List<DocumentEntityVo> list = LitePal.findAll(DocumentEntityVo.class);
        docAdapter.Q(list);
    }

    @Override
    protected void initData() {
        topBar.t("我的文档");
        topBar.m().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.q(R.mipmap.file_add_icon,R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        docAdapter = new DocumentAdapter();
        docAdapter.U(this::onDocItemClick);
        docAdapter.setListener(new OnItemActionListener() {
            @Override
            public void onItemAction(int position) {
                DocumentEntityVo item = docAdapter.B(position);
                showDocMenu(item);
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(docAdapter);

        docAdapter.N(R.layout.doc_empty_ui);
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(SaveDocEvent event) {
        loadData();
    }
}
