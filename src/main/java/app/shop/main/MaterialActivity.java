package app.shop.main;

import app.core.base.BaseActivity;

/**
 * The goods of one material: the "mid" extra, under the "title" extra.
 */
public class MaterialActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(getIntent().getStringExtra("title"));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.material_container, MaterialFragment.newInstance(getIntent().getStringExtra("mid")))
                .commit();
    }
}
