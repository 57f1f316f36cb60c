/*
 * Builds a collapsible section: it inflates a header layout and a content layout, named by XML
 * attributes, into two frames, and tapping the header shows or hides the content. The optional
 * ExpandableListener is told about each tap-driven expand or collapse, while show and hide change
 * the content without telling it. The hold-open attribute keeps the content visible and makes
 * header taps do nothing.
 */
package com.cydeno.safemate.Custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cydeno.safemate.Interface.ExpandableListener;
import com.cydeno.safemate.R;

public class ExpandableLayout extends RelativeLayout {

    /**
     * Set only by expand and collapse, not by the initial visibility chosen in init, so with hold
     * open it stays false even though the content is visible.
     */
    private Boolean isOpened = false;
    private FrameLayout headerLayout;
    private FrameLayout contentLayout;
    private Animation animation;
    private Boolean holdOpen;
    private Integer duration;
    private Boolean isAnimationRunning = false;
    private ExpandableListener expandablelistener;

    public ExpandableLayout(Context context) {
        // This constructor skips init, so nothing is inflated and the header and content frames
        // stay null.
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void setExpandableListener(ExpandableListener listener){
        this.expandablelistener = listener;
    }

    private void init(final Context context, AttributeSet attrs) {
        View view = View.inflate(context,R.layout.expandable_view,this);
        headerLayout = view.findViewById(R.id.view_expandable_headerlayout);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        // Styleable indexes: 0 content layout, 1 duration, 2 header layout, 3 hold open
        final int header_layout = array.getResourceId(2, -1);
        final int content_layout = array.getResourceId(0, -1);
        final int config_duration = array.getInt(1, getContext().getResources().getInteger(android.R.integer.config_shortAnimTime));
        final boolean hold_open = array.getBoolean(3, false);
        contentLayout = view.findViewById(R.id.view_expandable_contentLayout);

        // A missing attribute makes getResourceId return the -1 default, so both layouts have to
        // be given in XML.
        if (header_layout == -1 || content_layout == -1)
            throw new IllegalArgumentException("HeaderLayout and ContentLayout cannot be null!");
        // In the layout editor the check above still runs, but the user layouts are not inflated.
        if (isInEditMode()) {
            return;
        }
        duration = config_duration;
        holdOpen = hold_open;
        View holderLayoutView = View.inflate(context, header_layout, null);
        holderLayoutView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        headerLayout.addView(holderLayoutView);
        View contentLayoutView = View.inflate(context, content_layout, null);
        contentLayoutView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        contentLayout.addView(contentLayoutView);

        if (holdOpen) {
            contentLayout.setVisibility(VISIBLE);
        } else {
            contentLayout.setVisibility(GONE);
        }


        headerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!holdOpen) {
                    // Chooses the action from the content frame's real visibility rather than from
                    // isOpened.
                    if (contentLayout.getVisibility() == View.VISIBLE) {
                        collapse(contentLayout);
                        if(expandablelistener != null){
                            expandablelistener.OnExpandableCollapse();
                        }
                    } else {
                        expand(contentLayout);
                        if(expandablelistener != null){
                            expandablelistener.OnExpandableExpand();
                        }
                    }
                }
            }
        });
        array.recycle();
    }


    private void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        // collapse leaves the height at 0, so it is reset to WRAP_CONTENT here and the content
        // comes back at its natural height.
        v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        isOpened = true;
        v.requestLayout();

    }

    private void collapse(final View v) {
        int initialHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 0;
        v.requestLayout();
        // GONE removes the frame from layout, and the zero height stays in place until expand
        // resets it.
        v.setVisibility(View.GONE);
        isOpened = false;

    }

    public Boolean isOpened(){
        return this.isOpened;
    }

    public void show() {
        // Unlike a header tap, this does not notify the ExpandableListener and ignores hold open.
        expand(contentLayout);
    }

    public FrameLayout getHeaderLayout(){return this.headerLayout;}

    public FrameLayout getContentLayout(){return this.contentLayout;}

    public void hide() {
        // Does not notify the ExpandableListener and ignores hold open, so it can hide content
        // that taps would keep visible.
        collapse(contentLayout);
    }
}
