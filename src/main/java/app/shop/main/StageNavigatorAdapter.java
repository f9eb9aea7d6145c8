package app.shop.main;

import android.content.Context;

import app.core.view.indicator.adapter.NavigatorAdapter;

/**
 * The stage tabs of the baby page, titled from its stageTitles.
 */
class StageNavigatorAdapter extends NavigatorAdapter {
    final BabyActivity activity;

    StageNavigatorAdapter(BabyActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.stageTitles.length;
    }

    @Override
    public String getTitle(Context context, int index) {
        return context.getString(activity.stageTitles[index]);
    }
}
