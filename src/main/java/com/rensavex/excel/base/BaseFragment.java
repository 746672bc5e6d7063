/*
 * Base for QMUI fragments. onCreateView inflates getLayoutId, binds views to the fragment, then
 * runs initView and initData before returning the view. It offers the same timed fail and info
 * tips and loading dialog as the activity base, built on the host activity, and onDestroy cancels
 * and clears both dialogs.
 */
package com.rensavex.excel.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {


    private QMUITipDialog tipDialog;

    private QMUITipDialog loadingDialog;

    abstract protected int getLayoutId();

    abstract protected void initData();

    protected void initView() {
    }

    @Override
    protected View onCreateView() {
        // With a null parent, the root element's layout attributes are not applied at inflation.
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        // Binding comes before initView and initData so both can use the bound views.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;

    }

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }



    /**
     * The tip closes itself 1000 ms later through the given view's postDelayed.
     */
    public void showFailTip(View v, String title) {

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());

        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL).setTipWord(title);
        tipDialog = builder.create();
        tipDialog.show();
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);

    }

    public void showLoading(String title) {
        // Overwrites the reference without closing any earlier dialog; dismissLoading reaches only
        // the newest one.
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());

        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(title);
        loadingDialog = builder.create();
        // Unlike the activity version, back cannot close this dialog; only dismissLoading or
        // onDestroy does.
        loadingDialog.setCancelable(false);
        loadingDialog.show();


    }
    public void showInfoTip(View v, String title) {

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());

        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO).setTipWord(title);
        tipDialog = builder.create();
        tipDialog.show();
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels and clears both dialogs so none stays open after the fragment is gone.
        if (tipDialog != null) {
            tipDialog.cancel();

            tipDialog = null;
        }

        if (loadingDialog != null) {
            loadingDialog.cancel();

            loadingDialog = null;
        }
    }
}
