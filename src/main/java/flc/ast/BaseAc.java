/*
 * Fixes the start-up order every screen relies on: the base onCreate inflates the layout through
 * data binding, then calls initView, then initData. By the time either hook runs, mDataBinding
 * holds the views. Subclasses register this activity as the listener, and both kinds of taps
 * funnel into overridable callbacks. The class also owns one shared, non-cancellable progress
 * dialog.
 */
package flc.ast;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.ad.BannerAd;

/**
 * Base of every screen: binds the layout that onCreate() names, then runs initView() and
 * initData(); clicks and list taps arrive in onClickCallback and onItemClickCallback.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener {

    /**
     * Null until onCreate inflates the layout; from initView onward it is set.
     */
    protected DB mDataBinding;
    protected Activity mContext;
    private AlertDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must come before initView, which reaches every view through mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    /**
     * Overload chosen by each subclass to return the layout resource to inflate.
     */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    /**
     * Does nothing by default; only views that registered this activity as their listener arrive
     * here.
     */
    protected void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /** The banner ad slot of the screen. */
    protected void getStartEvent1(View container) {
        BannerAd.show(this, container);
    }

    /**
     * Builds the dialog once and reuses it, replacing only its message. The work is posted to the
     * UI thread, so it can be called from background callbacks, and the dialog is skipped if the
     * activity is already finishing.
     */
    protected void showDialog(String message) {
        runOnUiThread(() -> {
            if (mDialog == null) {
                mDialog = new AlertDialog.Builder(this).setCancelable(false).create();
            }
            mDialog.setMessage(message);
            if (!isFinishing()) {
                mDialog.show();
            }
        });
    }

    /**
     * Does nothing if showDialog has never run.
     */
    protected void dismissDialog() {
        runOnUiThread(() -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });
    }

    protected void startActivity(Class<? extends Activity> cls) {
        startActivity(new android.content.Intent(this, cls));
    }
}
