package app.shop.main.adapter;

import java.util.List;

import app.core.base.adapter.BaseAdapter;
import app.core.base.adapter.BaseVH;
import app.core.bean.HdkSubCat;
import app.shop.main.R;

/**
 * A subcategory of the grid above the category list, by name.
 */
public class SubcatAdapter extends BaseAdapter<HdkSubCat> {

    public SubcatAdapter(int layoutResId, List<HdkSubCat> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, HdkSubCat item) {
        helper.setText(R.id.sub_cat_name, item.getSonName());
    }
}
