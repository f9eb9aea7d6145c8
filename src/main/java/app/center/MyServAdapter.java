/*
 * Binds each MyMenuItem to a menu cell: sets the icon and title, sizes the icon to 70 percent of
 * the adapter's mWidth, and shows a theme-colored dot only for selected items.
 */
package app.center;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.List;

import app.core.base.adapter.BaseAdapter;
import app.core.base.adapter.BaseVH;

public class MyServAdapter extends BaseAdapter<MyMenuItem> {


    public MyServAdapter(int layoutResId, @Nullable List<MyMenuItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, MyMenuItem item) {
        super.convert(helper, item);
        ImageView view = helper.getView(R.id.my_serv_icon);

        view.setImageResource(item.getIconRes());

        // For example, an mWidth of 200 gives an icon 140 pixels wide, with the height following
        // the image; the cast drops any fraction.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (0.7 * mWidth), LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = Gravity.CENTER;
        // Margins are raw pixels, not dp, so these gaps look smaller on denser screens.
        layoutParams.setMargins(0,10,0,15);
        view.setLayoutParams(layoutParams);

        helper.setText(R.id.my_serv_name, item.getTitle());

        if (item.isSelected()) {
            TextView dot = helper.getView(R.id.my_serv_dot);
            dot.setVisibility(View.VISIBLE);
            GradientDrawable myGrad = new GradientDrawable();
            int color = mContext.getResources().getColor(R.color.custom_theme);
            myGrad.setColor(color);

            myGrad.setCornerRadius(100);

            dot.setBackground(myGrad);


            helper.getView(R.id.my_serv_dot).setVisibility(View.VISIBLE);
        } else {
            // Cells are recycled, so the dot has to be hidden here explicitly, or a selected
            // item's dot would show on an unselected one.
            helper.getView(R.id.my_serv_dot).setVisibility(View.GONE);
        }
    }
}
