/*
 * The Builder gathers a context, a turning direction and two colours, and build passes it to the
 * private constructor. The constructor sizes a bare window and installs one FlowerView. FlowerView
 * works out all twelve petal colours once. It lays out the box and a single petal shape whenever
 * its size changes. Each draw paints the box, rotates the canvas once per petal to stamp the same
 * petal shape, then schedules its own next draw.
 */
package com.tornera.android.progdlg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A progress dialog showing a flower of petals on a dark box: the leading petal in the theme
 * colour, the petals behind it fading step by step to the fade colour, the lead turning round in
 * the builder's direction.
 */
public class ACProgressFlower extends Dialog {
    /** The direction the app passes: clockwise. Any other value turns anticlockwise. */
    public static final int CLOCKWISE = 100;

    private static final int PETALS = 12;
    private static final int SIZE_DP = 100;
    private static final long FRAME_MS = 80;

    private ACProgressFlower(Builder builder) {
        super(builder.mContext);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background leaves only FlowerView's rounded dark box visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The view is 100 dp square; at a display density of 2.0 it is 200 px on each side.
        int size = (int) (SIZE_DP * builder.mContext.getResources().getDisplayMetrics().density);
        setContentView(new FlowerView(builder), new ViewGroup.LayoutParams(size, size));
    }

    public static class Builder {
        private final Context mContext;
        private int mDirection = CLOCKWISE;
        private int mThemeColor = Color.WHITE;
        private int mFadeColor = Color.DKGRAY;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder direction(int direction) {
            mDirection = direction;
            return this;
        }

        public Builder themeColor(int color) {
            mThemeColor = color;
            return this;
        }

        public Builder fadeColor(int color) {
            mFadeColor = color;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }

    private static class FlowerView extends View {
        private final int[] mPetalColors = new int[PETALS];
        private final int mStep;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mBox = new RectF();
        private final RectF mPetal = new RectF();
        private int mLead = 0;

        FlowerView(Builder builder) {
            super(builder.mContext);
            // With CLOCKWISE the lead advances +1 each frame and the trailing petals sit behind
            // it; any other direction flips both by using -1.
            mStep = builder.mDirection == CLOCKWISE ? 1 : -1;
            // Petal i is i steps behind the lead, so i / (PETALS - 1) of the way to the fade colour.
            for (int i = 0; i < PETALS; i++) {
                // With white fading to DKGRAY, petal 0 keeps 255 per colour channel and petal 11
                // reaches 68; petal 5 gets 255 - 187 * 5/11 = 170.
                mPetalColors[i] = blend(builder.mThemeColor, builder.mFadeColor, i / (float) (PETALS - 1));
            }
        }

        /**
         * Linear blend of each channel, alpha included: t = 0 gives from and t = 1 gives to, with
         * each channel rounded to an int.
         */
        private static int blend(int from, int to, float t) {
            return Color.argb(
                    Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t),
                    Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                    Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                    Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // The box is the largest centred square. The petal is one upright bar above the
            // centre, 0.14 r wide, from 0.3 r to 0.75 r out. For a 200 x 200 view, r = 100, so the
            // petal spans x 93..107 and y 25..70.
            float r = Math.min(w, h) / 2f;
            float cx = w / 2f;
            float cy = h / 2f;
            mBox.set(cx - r, cy - r, cx + r, cy + r);
            mPetal.set(cx - r * 0.07f, cy - r * 0.75f, cx + r * 0.07f, cy - r * 0.3f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = mBox.width() / 2f;
            // Black at alpha 170 of 255 forms the backing box, with corners rounded at a fifth of
            // the radius.
            mPaint.setColor(Color.argb(170, 0, 0, 0));
            canvas.drawRoundRect(mBox, r * 0.2f, r * 0.2f, mPaint);
            for (int i = 0; i < PETALS; i++) {
                mPaint.setColor(mPetalColors[i]);
                canvas.save();
                // Each petal is the one shape turned 30 degrees per step about the centre. The
                // lead is at mLead * 30 degrees, and petal i is i steps behind it. save and
                // restore stop each rotation adding to the next.
                canvas.rotate((mLead - mStep * i) * 360f / PETALS, mBox.centerX(), mBox.centerY());
                canvas.drawRoundRect(mPetal, mPetal.width() / 2f, mPetal.width() / 2f, mPaint);
                canvas.restore();
            }
            // Turns one petal per frame while the dialog is drawn.
            mLead = (mLead + mStep + PETALS) % PETALS;
            // Redraws every 80 ms, so a full turn of twelve steps takes about 0.96 s, and any
            // other redraw also advances mLead. Adding PETALS before the modulo above keeps mLead
            // in 0..11 when stepping back: from 0 with step -1 it becomes 11.
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
