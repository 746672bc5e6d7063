/*
 * Screen that lists saved documents from the local database, with a delete action on each item.
 * initData sets up the top bar and the adapter, then calls loadData. The item action opens a
 * bottom sheet, and choosing its entry deletes that entity and reloads the list. A SaveDocEvent
 * delivered on the main thread also reloads, so the list follows documents saved elsewhere.
 */
package com.rensavex.excel.activty;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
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

public class MydocActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;

    private DocumentAdapter docAdapter;

    private void onDocItemClick(BaseQuickAdapter adapter, View view, int position) {
        DocumentEntityVo item = docAdapter.getItem(position);
    }

    /**
     * The sheet holds a single entry, so any item tap counts as delete: the dialog is dismissed,
     * the entity removed from storage, and the list read again.
     */
    private void showDocMenu(DocumentEntityVo entity){
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.setGravityCenter(true);

        builder.setTitle("操作");
        builder.setAddCancelBtn(true).setAllowDrag(true).setNeedRightMark(false);
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                entity.delete();
                loadData();
            }
        });
        builder.addItem("删除");
        builder.build().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mydoc_ui;
    }

    /**
     * Replaces the whole adapter list with every stored DocumentEntityVo on each call, with no
     * paging or diffing.
     */
    private void loadData(){
        List<DocumentEntityVo> list = LitePal.findAll(DocumentEntityVo.class);
        docAdapter.setList(list);
    }

    @Override
    protected void initData() {
        topBar.setTitle("我的文档");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.addRightImageButton(R.mipmap.file_add_icon,R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        docAdapter = new DocumentAdapter();
        docAdapter.setOnItemClickListener(this::onDocItemClick);
        docAdapter.setListener(new OnItemActionListener() {
            @Override
            public void onItemAction(int position) {
                DocumentEntityVo item = docAdapter.getItem(position);
                showDocMenu(item);
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(docAdapter);

        // Set before the first load, so an empty table shows the placeholder layout at once.
        docAdapter.setEmptyView(R.layout.doc_empty_ui);
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(SaveDocEvent event) {
        loadData();
    }
}
