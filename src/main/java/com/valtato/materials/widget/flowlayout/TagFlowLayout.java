/*
 * Turns each entry of a TagAdapter into a child view and rebuilds them all whenever the adapter
 * calls notifyDataChanged, because the layout registers itself as the adapter's one change
 * listener. The selected positions live in the adapter's set. Each rebuild reads that set to mark
 * the views, and a tap rewrites it, so the choice survives the next rebuild.
 */
package com.valtato.materials.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout of tags taken from a TagAdapter. One tag at a time is selected (View.setSelected):
 * the adapter's selected position at first, then the last tag tapped. A tap is also reported to
 * the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    /**
     * Unhooks the previous adapter first, so its later notifyDataChanged calls no longer rebuild
     * this layout. The new adapter must not be null.
     */
    public void setAdapter(TagAdapter adapter) {
        if (mTagAdapter != null) {
            mTagAdapter.setOnDataChangedListener(null);
        }
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Child index i always matches adapter position i, and doSelect relies on this when it
        // marks the children.
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            tagView.setSelected(adapter.getPreCheckedList().contains(i));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    /**
     * Leaves the adapter's set holding only the tapped position; tapping 3 after
     * setSelectedList(1, 2) leaves {3}. It then marks child 3 selected and every other child not
     * selected.
     */
    private void doSelect(int position) {
        mTagAdapter.getPreCheckedList().clear();
        mTagAdapter.getPreCheckedList().add(position);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
