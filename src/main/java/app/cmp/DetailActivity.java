package app.cmp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import app.core.bean.WareBean;

/**
 * A product: from the "data" extra (a WareBean as JSON), or else by its "sid".
 */
public class DetailActivity extends PlainActivity {

    @Override
    protected void initViews() {
        super.initViews();
        String data = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(data)) return;
        WareBean ware = JSON.parseObject(data, WareBean.class);
        show(ware.getSname() + "\n商品编号：" + ware.getSid() + "\n券后价：¥" + ware.getPrice());
    }
}
