// Stand-in for the picture editor's view SDK (the editing engine the app carries as editpic.core): shows the picture and keeps the strokes and the crop.
package com.pelmevex.app146337.activity.photo.editpic.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture fitted into the view. In DOODLE mode a finger draws in the pen colour, in MOSAIC
 * mode it lays the chosen mosaic, in CLIP mode it marks the crop rectangle (doneClip crops to it).
 * getResultBitmap renders the picture with the strokes.
 */
public class IMGView extends View {
    private Bitmap original;
    private Bitmap image;
    private IMGMode mode = IMGMode.NONE;
    private int penColor = Color.WHITE;
    private MskStyleMode mosaicStyle = MskStyleMode.COMMONMSK;
    private final List<DoodleMask> doodles = new ArrayList<>();
    private final List<DoodleMask> mosaics = new ArrayList<>();
    private DoodleMask current;
    private final RectF clipRect = new RectF();
    private float downX, downY;
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BitmapShader mosaicShader, blurShader;
    private DoodleMask.DoodleMaskListener listener;

    public IMGView(Context context) {
        super(context);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDoodleMaskListener(DoodleMask.DoodleMaskListener listener) {
        this.listener = listener;
    }

    public void setImageBitmap(Bitmap bitmap) {
        original = bitmap;
        image = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        clearEdits();
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public IMGMode getMode() {
        return mode;
    }

    public void setMode(IMGMode mode) {
        this.mode = mode;
        if (mode != IMGMode.CLIP) {
            clipRect.setEmpty();
        }
        invalidate();
    }

    public void setMosaicStyle(IMGMode mode, MskStyleMode style) {
        this.mode = mode;
        this.mosaicStyle = style;
    }

    public void undoDoodle() {
        if (!doodles.isEmpty()) {
            doodles.remove(doodles.size() - 1);
            notifyListener();
        }
    }

    public void undoMosaic() {
        if (!mosaics.isEmpty()) {
            mosaics.remove(mosaics.size() - 1);
            notifyListener();
        }
    }

    public void cancelClip() {
        clipRect.setEmpty();
        invalidate();
    }

    /** Crops the picture (with its strokes) to the marked rectangle, if one was marked. */
    public void doneClip() {
        if (image == null || clipRect.width() < 1 || clipRect.height() < 1) {
            cancelClip();
            return;
        }
        Bitmap result = getResultBitmap();
        int left = (int) Math.max(0, clipRect.left);
        int top = (int) Math.max(0, clipRect.top);
        int width = (int) Math.min(result.getWidth(), clipRect.right) - left;
        int height = (int) Math.min(result.getHeight(), clipRect.bottom) - top;
        clipRect.setEmpty();
        if (width > 0 && height > 0) {
            replaceImage(Bitmap.createBitmap(result, left, top, width, height));
        }
    }

    public void resetOriginal() {
        image = original == null ? null : original.copy(Bitmap.Config.ARGB_8888, true);
        clearEdits();
    }

    /** Turns the picture (with its strokes) a quarter turn clockwise. */
    public void rotate() {
        if (image == null) {
            return;
        }
        Matrix turn = new Matrix();
        turn.postRotate(90);
        Bitmap result = getResultBitmap();
        replaceImage(Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), turn, true));
    }

    /** The picture with every stroke drawn on it; null when there is no picture. */
    public Bitmap getResultBitmap() {
        if (image == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(image, 0, 0, null);
        drawStrokes(canvas);
        return result;
    }

    private void replaceImage(Bitmap bitmap) {
        image = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        clearEdits();
    }

    private void clearEdits() {
        doodles.clear();
        mosaics.clear();
        clipRect.setEmpty();
        mosaicShader = null;
        blurShader = null;
        notifyListener();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onCancelChanged(!doodles.isEmpty());
            listener.onMaskBackChanged(!mosaics.isEmpty());
        }
        invalidate();
    }

    private void drawStrokes(Canvas canvas) {
        for (DoodleMask mask : mosaics) {
            drawStroke(canvas, mask);
        }
        for (DoodleMask mask : doodles) {
            drawStroke(canvas, mask);
        }
    }

    private void drawStroke(Canvas canvas, DoodleMask mask) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(mask.width);
        paint.setColor(mask.color);
        paint.setShader(mask.mode == IMGMode.MOSAIC ? shaderFor(mask.style) : null);
        canvas.drawPath(mask.path, paint);
        paint.setShader(null);
    }

    /** A copy of the picture scaled down and up again: hard blocks, or smoothed for BLUR. */
    private BitmapShader shaderFor(MskStyleMode style) {
        boolean blur = style == MskStyleMode.BLUR;
        BitmapShader shader = blur ? blurShader : mosaicShader;
        if (shader == null) {
            int step = blur ? 8 : 16;
            Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, image.getWidth() / step),
                    Math.max(1, image.getHeight() / step), blur);
            Bitmap big = Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), blur);
            shader = new BitmapShader(big, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            if (blur) {
                blurShader = shader;
            } else {
                mosaicShader = shader;
            }
        }
        return shader;
    }

    private void updateMatrix() {
        matrix.reset();
        if (image != null && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(getWidth() / (float) image.getWidth(), getHeight() / (float) image.getHeight());
            matrix.postScale(scale, scale);
            matrix.postTranslate((getWidth() - image.getWidth() * scale) / 2f, (getHeight() - image.getHeight() * scale) / 2f);
        }
        matrix.invert(inverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) {
            return;
        }
        updateMatrix();
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(image, 0, 0, null);
        drawStrokes(canvas);
        if (!clipRect.isEmpty()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setColor(Color.WHITE);
            canvas.drawRect(clipRect, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null || mode == IMGMode.NONE) {
            return super.onTouchEvent(event);
        }
        updateMatrix();
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        float density = getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = point[0];
                downY = point[1];
                if (mode == IMGMode.DOODLE || mode == IMGMode.MOSAIC) {
                    float scale = matrix.mapRadius(1f);
                    current = mode == IMGMode.DOODLE
                            ? new DoodleMask(mode, penColor, null, 4 * density / scale)
                            : new DoodleMask(mode, Color.BLACK, mosaicStyle, 24 * density / scale);
                    current.path.moveTo(point[0], point[1]);
                    (mode == IMGMode.DOODLE ? doodles : mosaics).add(current);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == IMGMode.CLIP) {
                    clipRect.set(Math.min(downX, point[0]), Math.min(downY, point[1]),
                            Math.max(downX, point[0]), Math.max(downY, point[1]));
                } else if (current != null) {
                    current.path.lineTo(point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    current.path.lineTo(point[0], point[1]);
                    current = null;
                    notifyListener();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
