/*
 * Shows an image fitted and centred in the view, with a square crop frame and the area outside it
 * dimmed. resetFrame maps the drawable's bounds into mImageRect in view coordinates and centres a
 * square of 80% of its shorter side there. It runs again whenever the drawable or the view size
 * changes. Touches move the frame, or, while scaling is on, drag a corner with the opposite corner
 * pinned. Both moves stay inside mImageRect. getCroppedBitmap maps the frame back to source
 * pixels.
 */
package com.velrolio.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 图片裁剪：在图片上显示裁剪框，拖动框内移动，拖动四角缩放；getCroppedBitmap 返回框内的部分
 */
public class CropImageView extends ImageView {

    /**
     * 四角拖动点的显示方式
     */
    public enum ShowMode {
        SHOW_ALWAYS
    }

    /**
     * 裁剪框的宽高比
     */
    public enum CropMode {
        RATIO_1_1
    }

    private ShowMode mShowMode = ShowMode.SHOW_ALWAYS;
    private boolean mIsScaling = true;
    /**
     * Frame in view coordinates. It is empty while there is no drawable or no size yet, and then
     * drawing and touch handling are skipped.
     */
    private final RectF mFrame = new RectF();
    private final RectF mImageRect = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels. It sets the dot radius (6 dp), stroke width (2 dp), grab distance (24 dp)
     * and minimum side (48 dp).
     */
    private final float mHandle;
    private float mLastX, mLastY;
    // 拖动中的角：0 左上，1 右上，2 右下，3 左下；-1 移动；-2 无
    private int mDragging = -2;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Matches the CENTER mapping used in resetFrame, so mImageRect lines up with where the
        // image is drawn.
        setScaleType(ScaleType.FIT_CENTER);
        mHandle = 12 * getResources().getDisplayMetrics().density;
    }

    public void setHandleShowMode(ShowMode mode) {
        mShowMode = mode;
        invalidate();
    }

    /**
     * @param isScaling false 时只能移动裁剪框
     */
    public void setmIsScaling(boolean isScaling) {
        mIsScaling = isScaling;
    }

    public void setCropMode(CropMode mode) {
        resetFrame();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // super runs first so that getDrawable returns the new image when the frame is reset. Any
        // earlier frame is discarded.
        super.setImageDrawable(drawable);
        resetFrame();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetFrame();
    }

    /**
     * 裁剪框为图片中央的正方形
     */
    private void resetFrame() {
        Drawable drawable = getDrawable();
        // Before layout the width is 0, so the frame stays empty until onSizeChanged calls this
        // again.
        if (drawable == null || getWidth() == 0) {
            mFrame.setEmpty();
            return;
        }
        Matrix matrix = new Matrix();
        // A 2000x1000 image in an unpadded 1000x1000 view scales by 0.5 into 0,250 to 1000,750.
        // That gives a 400-pixel frame from 300,300 to 700,700.
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()),
                Matrix.ScaleToFit.CENTER);
        mImageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(mImageRect);
        float side = Math.min(mImageRect.width(), mImageRect.height()) * 0.8f;
        mFrame.set(mImageRect.centerX() - side / 2, mImageRect.centerY() - side / 2,
                mImageRect.centerX() + side / 2, mImageRect.centerY() + side / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFrame.isEmpty()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        // Full-width bands go above and below the frame, then side bands only at the frame's
        // height, so no area is darkened twice.
        canvas.drawRect(mImageRect.left, mImageRect.top, mImageRect.right, mFrame.top, mPaint);
        canvas.drawRect(mImageRect.left, mFrame.bottom, mImageRect.right, mImageRect.bottom, mPaint);
        canvas.drawRect(mImageRect.left, mFrame.top, mFrame.left, mFrame.bottom, mPaint);
        canvas.drawRect(mFrame.right, mFrame.top, mImageRect.right, mFrame.bottom, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mHandle / 6);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(mFrame, mPaint);
        if (mShowMode == ShowMode.SHOW_ALWAYS && mIsScaling) {
            mPaint.setStyle(Paint.Style.FILL);
            for (int corner = 0; corner < 4; corner++) {
                canvas.drawCircle(cornerX(corner), cornerY(corner), mHandle / 2, mPaint);
            }
        }
    }

    /**
     * Corners run clockwise from top-left, so corners 0 and 3 lie on the left edge and corners 0
     * and 1 on the top edge.
     */
    private float cornerX(int corner) {
        return corner == 0 || corner == 3 ? mFrame.left : mFrame.right;
    }

    private float cornerY(int corner) {
        return corner < 2 ? mFrame.top : mFrame.bottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mFrame.isEmpty()) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch inside the frame starts a move. A corner within 24 dp on both axes
                // overrides that, and where grab zones overlap, the highest-numbered corner wins.
                mDragging = mFrame.contains(x, y) ? -1 : -2;
                for (int corner = 0; mIsScaling && corner < 4; corner++) {
                    if (Math.abs(x - cornerX(corner)) < mHandle * 2 && Math.abs(y - cornerY(corner)) < mHandle * 2) {
                        mDragging = corner;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == -1) {
                    // Clamps the delta to keep the frame inside the image. If the frame's left
                    // edge is 10 pixels right of the image's, dx cannot go below -10.
                    float dx = Math.max(mImageRect.left - mFrame.left, Math.min(mImageRect.right - mFrame.right, x - mLastX));
                    float dy = Math.max(mImageRect.top - mFrame.top, Math.min(mImageRect.bottom - mFrame.bottom, y - mLastY));
                    mFrame.offset(dx, dy);
                } else if (mDragging >= 0) {
                    scale(x, y);
                }
                invalidate();
                break;
            default:
                mDragging = -2;
        }
        // Saved after every event, including ACTION_DOWN, so the first move is measured from the
        // touch-down point.
        mLastX = x;
        mLastY = y;
        return true;
    }

    /**
     * 对角固定，按手指位置改变边长，保持正方形且不超出图片
     */
    private void scale(float x, float y) {
        // Corner (n + 2) % 4 is the opposite one and stays fixed; dragging corner 2 pins corner 0.
        float fixedX = cornerX((mDragging + 2) % 4), fixedY = cornerY((mDragging + 2) % 4);
        float dirX = Math.signum(cornerX(mDragging) - fixedX), dirY = Math.signum(cornerY(mDragging) - fixedY);
        // The side follows whichever axis the finger moved further along, measured from the fixed
        // corner toward the dragged one.
        float side = Math.max((x - fixedX) * dirX, (y - fixedY) * dirY);
        float maxX = dirX > 0 ? mImageRect.right - fixedX : fixedX - mImageRect.left;
        float maxY = dirY > 0 ? mImageRect.bottom - fixedY : fixedY - mImageRect.top;
        // The side is at least 48 dp and at most the room left before the image edge. With the
        // fixed corner at x 100 and the image's right edge at 700, maxX is 600.
        side = Math.max(mHandle * 4, Math.min(side, Math.min(maxX, maxY)));
        float otherX = fixedX + dirX * side, otherY = fixedY + dirY * side;
        mFrame.set(Math.min(fixedX, otherX), Math.min(fixedY, otherY), Math.max(fixedX, otherX), Math.max(fixedY, otherY));
    }

    /**
     * 裁剪框内的图片（原图像素）
     */
    public Bitmap getCroppedBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable) || mFrame.isEmpty()) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        // One factor serves both axes because the fit is uniform; a 2000-pixel-wide bitmap shown
        // 1000 wide gives 2.0.
        float scale = source.getWidth() / mImageRect.width();
        int left = Math.max(0, Math.round((mFrame.left - mImageRect.left) * scale));
        int top = Math.max(0, Math.round((mFrame.top - mImageRect.top) * scale));
        // Rounding can reach a pixel past the bitmap, so the side is capped by the room to the
        // right of left and below top.
        int side = Math.min(Math.round(mFrame.width() * scale),
                Math.min(source.getWidth() - left, source.getHeight() - top));
        return Bitmap.createBitmap(source, left, top, side, side);
    }
}
