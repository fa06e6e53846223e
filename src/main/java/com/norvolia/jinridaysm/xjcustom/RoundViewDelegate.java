/*
 * Clips a view's drawing to a rounded rectangle. The caller sets a radius and calls roundRectSet
 * whenever the size changes, keeping the path matched to the view. Before drawing, canvasSetLayer
 * saves the canvas and clips to that path, and the caller must call canvas.restore afterwards.
 */
package com.norvolia.jinridaysm.xjcustom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * 给控件画圆角：按控件大小生成圆角路径，绘制前把画布裁成这个形状
 */
public class RoundViewDelegate {
    private final View view;
    private final Path roundPath = new Path();
    private final RectF rect = new RectF();
    private float rectRadius;

    public RoundViewDelegate(View view, Context context) {
        // The context is accepted but not stored.
        this.view = view;
    }

    /**
     * 圆角半径（px），按当前大小立即重建路径
     */
    public void setRectRadius(float rectRadius) {
        this.rectRadius = rectRadius;
        // Uses the view's current size, which is 0 by 0 before layout, so the path stays empty
        // until roundRectSet runs with a real size.
        roundRectSet(view.getWidth(), view.getHeight());
    }

    /**
     * 控件大小变了之后重建圆角路径
     */
    public void roundRectSet(int width, int height) {
        rect.set(0, 0, width, height);
        // The path is reset first so repeated calls don't stack several rectangles.
        roundPath.reset();
        // The same radius is used for x and y. For example, with width 200, height 100 and radius
        // 20, each corner curves over 20 px.
        roundPath.addRoundRect(rect, rectRadius, rectRadius, Path.Direction.CW);
    }

    /**
     * 保存画布并裁成圆角，调用方画完后 canvas.restore()
     */
    public void canvasSetLayer(Canvas canvas) {
        // The canvas is saved before clipping so the matching restore removes the clip.
        canvas.save();
        canvas.clipPath(roundPath);
    }
}
