/*
 * Sets the title from the keyword, then loads page 1 of goods for it. The list gets one
 * title-and-price line per item, and its empty view shows while the list has no adapter or no
 * rows.
 */
package app.cmp;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

import app.core.base.BaseActivity;
import app.core.bean.HdkBean;
import app.core.net.ListCallback;
import app.core.net.NetworkClient;
import app.main.R;

/**
 * Goods found for the "keyword" extra, a line each; a search that finds nothing says so.
 */
public class SearchActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        super.initData();
        String keyword = getIntent().getStringExtra("keyword");
        setTitle("搜索：" + keyword);
        ListView list = findViewById(R.id.search_list);
        list.setEmptyView(findViewById(R.id.search_empty));
        NetworkClient.loadWares(1, keyword, -1, new ListCallback<HdkBean>() {
            @Override
            public void onSuccess(List<HdkBean> beans) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(SearchActivity.this, android.R.layout.simple_list_item_1);
                // For example, title "Cup" with end price 9.9 gives "Cup  ¥9.9".
                for (HdkBean bean : beans) adapter.add(bean.getItemtitle() + "  ¥" + bean.getItemendprice());
                // The adapter is set after all rows are added. An empty result leaves it with no
                // rows, so the empty view stays.
                list.setAdapter(adapter);
            }
        });
    }
}
