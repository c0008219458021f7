// Stand-in for the AVLoadingIndicatorView library's loading view (not served by any registry); no animations here:
// a grey filled circle that show() makes visible after 500 ms.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    /** True while a delayed show is pending. */
    private boolean pending;
    private final Runnable delayedShow = () -> {
        pending = false;
        setVisibility(VISIBLE);
    };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFF888888);
    }

    public void show() {
        if (!pending) {
            pending = true;
            postDelayed(delayedShow, 500L);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
