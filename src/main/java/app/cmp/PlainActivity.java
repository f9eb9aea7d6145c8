package app.cmp;

import android.os.Bundle;
import android.widget.TextView;

import app.core.base.BaseActivity;
import app.main.R;

/**
 * A screen with its title (the manifest label) and the extras it was opened with, one per line.
 */
public class PlainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initViews() {
        super.initViews();
        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) text.append(key).append(": ").append(extras.get(key)).append('\n');
        }
        show(text.toString().trim());
    }

    protected void show(String text) {
        ((TextView) findViewById(R.id.plain_text)).setText(text);
    }
}
