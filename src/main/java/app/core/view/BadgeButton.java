package app.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A tab button with a red count badge at its top right; a count of 0 hides the badge. The count
 * is also read out with the button's text.
 */
public class BadgeButton extends AppCompatRadioButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int unread = 0;

    public BadgeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setUnreadMessage(int count) {
        unread = count;
        setContentDescription(count > 0 ? getText() + " " + count + "条未读" : getText());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (unread <= 0) return;
        float r = getTextSize() * 0.7f, cx = getWidth() - r * 2, cy = r + 2;
        paint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(r);
        canvas.drawText(unread > 99 ? "99+" : String.valueOf(unread), cx, cy + r / 3, paint);
    }
}
