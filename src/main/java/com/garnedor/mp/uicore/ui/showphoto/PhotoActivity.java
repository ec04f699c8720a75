/*
 * Shows one image enlarged in a centred square as wide as the screen, with a circular progress
 * indicator while it loads. initExtras reads the image id and name from the Intent. initView sizes
 * the view and starts the load through a main-thread Handler that drives the indicator. A tap on
 * the image closes the screen. The id must be set before initView runs, because an empty id skips
 * the load entirely.
 */
package com.garnedor.mp.uicore.ui.showphoto;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil;
import com.garnedor.mp.uicore.R;
import com.garnedor.mp.uicore.base.MPBaseActivity;
import com.garnedor.mp.uicore.databinding.MpUicoreActivityPhotoBinding;

/**
 * 放大查看图片的界面
 */
public class PhotoActivity extends MPBaseActivity<MpUicoreActivityPhotoBinding> {

    /**
     * Image id from the "USERID" extra; null or empty means no image is requested.
     */
    private String id = null;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int layoutId() {
        return R.layout.mp_uicore_activity_photo;
    }


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initExtras() {
        Intent intent = getIntent();
        id = intent.getStringExtra("USERID");
        name = intent.getStringExtra("name");
    }

    @Override
    protected void initDataView() {
        binding.imaPhotoview.setOnClickListener(view -> {
            finish();
        });
    }

    private void initView() {
        int width = getResources().getDisplayMetrics().widthPixels;
        // The height is set to the screen width, so the image area is square; for example, a
        // 1080-pixel-wide screen gives a 1080 by 1080 area.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.imaPhotoview.setLayoutParams(lp);
        if (!TextUtils.isEmpty(id)) {
            // load codes: 0 started, 2 progress (percent in obj), 1 ready, -1 failed
            Handler handler = new Handler(Looper.getMainLooper(), msg -> {
                // Code 2 casts obj to Integer, so the sender must put the percent there as an
                // Integer. Code 0 shows the indicator, and every other code hides it.
                if (msg.what == 2) {
                    binding.progressCircle.setProgerss((Integer) msg.obj, true);
                } else {
                    binding.progressCircle.setVisibility(msg.what == 0 ? View.VISIBLE : View.GONE);
                }
                return true;
            });
            binding.imaPhotoview.loadImage(id, false, handler, name, R.mipmap.mp_uicore_img_error);
        }
        // enable runs whether or not a load was started above.
        binding.imaPhotoview.enable();
    }


    @Override
    public void onBackPressed() {
        if (binding.imaPhotoview != null) {
            // Clears the Glide request bound to the view, so a load still in flight stops before
            // the screen closes.
            Glide.with(binding.imaPhotoview).clear(binding.imaPhotoview);
        }
        super.onBackPressed();
    }

    @Override
    protected void setTheme() {
        // Empty or unrecognised theme names fall back to orange; for example, "blueTheme" selects
        // the blue style and "greenTheme" the orange one.
        String style = SandboxUtil.INSTANCE.getSaver("").getString("theme");
        if (TextUtils.isEmpty(style)) {
            setTheme(R.style.BaseOrangeAPPTheme);
        } else {
            switch (style) {
                case "redTheme":
                    setTheme(R.style.BaseRedAPPTheme);
                    break;
                case "blueTheme":
                    setTheme(R.style.BaseBlueAPPTheme);
                    break;
                default:
                    setTheme(R.style.BaseOrangeAPPTheme);
                    break;
            }

        }
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected boolean onKeyMenu() {
        return false;
    }

}
