/*
 * Draws an ImageView through a RoundViewDelegate that holds a corner radius and the view's size.
 * The radius is read from the RoundView styleable at construction with a fallback of 15, and
 * setRound can change it later. Each layout pass gives the delegate the new width and height. Each
 * draw runs the normal ImageView drawing between the delegate's canvas setup and a canvas restore.
 */
package com.norvolia.jinridaysm.xjcustom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.norvolia.jinridaysm.R;

public class XjRoundImageView extends ImageView {

    Context mContext;
    private RoundViewDelegate mRoundViewDelegate;
    private float round = 15f;


    public XjRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Created before initAttrs because initAttrs calls setRectRadius on it. The shorter
        // constructors chain here, so their null checks find it already set.
        if (mRoundViewDelegate == null) mRoundViewDelegate = new RoundViewDelegate(this, getContext());
        initAttrs(attrs, defStyleAttr);
    }

    public XjRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
        if (mRoundViewDelegate == null) mRoundViewDelegate = new RoundViewDelegate(this, getContext());
    }

    public XjRoundImageView(Context context) {
        this(context, null);
        mContext = context;
        if (mRoundViewDelegate == null) mRoundViewDelegate = new RoundViewDelegate(this, getContext());
    }

    private void initAttrs(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.RoundView, defStyleAttr, 0);
        // Index 0 is the first attribute of the RoundView styleable; 15 is used when that
        // attribute is not set, including when attrs is null.
        round = a.getDimension(0, 15f);

        a.recycle();

        mRoundViewDelegate.setRectRadius(round);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();

        // Read after super.onLayout, so the delegate gets the size from this layout pass.
        mRoundViewDelegate.roundRectSet(width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        mRoundViewDelegate.canvasSetLayer(canvas);

        super.draw(canvas);

        canvas.restore();
    }

    public void setRound(float round){
        this.round = round;
        mRoundViewDelegate.setRectRadius(round);
        // Invalidate only redraws; the size held by the delegate stays as set in the last layout.
        invalidate();
    }
}
