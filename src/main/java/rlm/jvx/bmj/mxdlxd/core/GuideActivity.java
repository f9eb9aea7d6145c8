/*
 * A guide screen laid out from activity_guide. initViews sizes its three image views from the
 * inherited screenWidth, unit and gap values. It makes the button open a market page and the back
 * image close the screen.
 */
package rlm.jvx.bmj.mxdlxd.core;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import app.core.base.BaseActivity;
import app.core.util.MarketUtils;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.guide_img)
    ImageView guideImg;

    @BindView(R.id.guide_btn)
    ImageView guideBtn;

    @BindView(R.id.guide_back)
    ImageView guideBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The image takes 90% of the screen width (972 of 1080) and sits below a top margin of
        // unit.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(screenWidth*0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,unit,0,0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        guideImg.setLayoutParams(params);

        params = new RelativeLayout.LayoutParams((int)(screenWidth*0.4), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,0,unit);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        guideBtn.setLayoutParams(params);
        guideBtn.setOnClickListener(v -> MarketUtils.openMarket(getApplicationContext(), "com.ninefun.yhg",""));

        // The back image is 0.7 unit wide, with a quarter-unit left margin and one-sixth-unit
        // padding; for unit 120 that gives 84 wide, a margin of 30 and padding of 20.
        params = new RelativeLayout.LayoutParams((int)(unit*0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(unit/4, gap*2,0,0);
        guideBack.setLayoutParams(params);
        guideBack.setPadding(unit/6,unit/6,unit/6,unit/6);
        guideBack.setOnClickListener(v -> GuideActivity.this.finish());
    }
}
