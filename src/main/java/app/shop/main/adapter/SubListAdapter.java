package app.shop.main.adapter;

import java.util.List;

import app.core.base.adapter.BaseAdapter;
import app.core.base.adapter.BaseVH;
import app.core.bean.HdkBean;
import app.shop.main.R;

/**
 * A product of the category list: its title, its end price and the fcode worked out from tkmoney.
 */
public class SubListAdapter extends BaseAdapter<HdkBean> {

    public SubListAdapter(int layoutResId, List<HdkBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, HdkBean item) {
        helper.setText(R.id.main_item_title, item.getItemtitle())
                .setText(R.id.main_item_price, "¥" + item.getItemendprice())
                .setText(R.id.main_item_fcode, "返 ¥" + item.getFcode());
    }
}
