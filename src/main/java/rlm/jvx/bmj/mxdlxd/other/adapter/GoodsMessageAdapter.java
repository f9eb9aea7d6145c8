/*
 * Binds each goods message into a list row: a white, rounded, gray-bordered card behind the
 * content layout, a square product image, then title, coupon price, rebate, struck-through
 * original price and sales count. BaseAdapter calls convert once per row, and each call builds its
 * own background and layout params.
 */
package rlm.jvx.bmj.mxdlxd.other.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.List;

import rlm.jvx.bmj.mxdlxd.core.base.adapter.BaseAdapter;
import rlm.jvx.bmj.mxdlxd.core.base.adapter.BaseVH;
import rlm.jvx.bmj.mxdlxd.core.bean.GoodsMessageBean;
import rlm.jvx.bmj.mxdlxd.core.util.AppUtils;
import rlm.jvx.bmj.mxdlxd.core.util.PriceUtils;
import rlm.jvx.bmj.mxdlxd.other.R;

public class GoodsMessageAdapter extends BaseAdapter<GoodsMessageBean> {
    public GoodsMessageAdapter(int layoutResId, @Nullable List<GoodsMessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, GoodsMessageBean item) {
        super.convert(helper, item);

        LinearLayout layout=helper.getView(R.id.msg_goods_content_layout);
        // A new drawable is made on every bind, so rows don't share one background; corner radius
        // 20 and stroke 2 are in pixels.
        GradientDrawable drawable=new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(20);
        drawable.setStroke(2,getContext().getResources().getColor(R.color.lightgray));
        layout.setBackground(drawable);

        // image is two and a half times the adapter's base size unit
        int size = this.unitSize;
        // The multiplication runs before the division so an odd unit loses less to integer
        // division: a unit of 41 gives 41*5/2 = 102 px, while 41/2*5 would give 100.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(size*5/2,size*5/2);
        params.setMargins(20,20,20,20);
        params.gravity= Gravity.CENTER;

        ImageView tk_goods_item_img = helper.getView(R.id.tk_goods_item_img);
        tk_goods_item_img.setLayoutParams(params);
        this.loadRoundedImage(tk_goods_item_img, item.getPictUrl(), new float[]{20, 20, 0, 0});
        //标题
        TextView titleTextView = helper.getView(R.id.tk_goods_item_title);
        titleTextView.setText(item.getTitle());

        //售价 fcode zkFinalPrice
        float zkFinalPrice = item.getZkFinalPrice();
        // Float.parseFloat throws NumberFormatException if the fcode text is not numeric.
        float fcode = Float.parseFloat(AppUtils.getFcodeText(item.getFcode()));
        float actualPrice = item.getActualPrice();
        SpannableString price = new SpannableString("券后价:￥" + PriceUtils.formatPrice(actualPrice));
        // The span starts at 5 to skip the five-character prefix "券后价:￥", so only the number is
        // drawn at 18dp; true means the size is in dip.
        price.setSpan(new AbsoluteSizeSpan(18, true), 5, price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView priceTextView = helper.getView(R.id.tk_goods_item_price);
        priceTextView.setText(price);
        // Joining a float to a string uses Float.toString, so a rebate of 5 shows as "5.0", not
        // through PriceUtils.
        SpannableString fanli = new SpannableString(getContext().getResources().getString(R.string.fanli_hint, "￥") + fcode);
        // Offset 4 assumes the formatted fanli_hint label is four characters long; changing that
        // string moves where the enlarged text starts.
        fanli.setSpan(new AbsoluteSizeSpan(18, true), 4, fanli.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView fcodeTextView = helper.getView(R.id.tk_goods_item_fcode);
        fcodeTextView.setText(fanli);
        TextView my_origin_price = helper.getView(R.id.tk_goods_item_sprice);
        my_origin_price.setText("原价:" + PriceUtils.formatPrice(zkFinalPrice));
        // OR-ing keeps the existing paint flags and adds strike-through.
        my_origin_price.setPaintFlags(my_origin_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView sell = helper.getView(R.id.tk_goods_item_sales);
        sell.setText("已售" + item.getVolume() + "件");
    }
    }
