/*
 * A vertical row container that lazily inflates a header view and a content view from layouts
 * given by subclasses. The header is kept at the top and the content at the end. Setting a view
 * model shows or hides the whole row, while setting a header model shows or hides only the header.
 * Subclasses bind data in the two callbacks, which run on every set, not only on first inflation.
 */
package awl.application.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import awl.application.mvp.ContentMvpContract;
import awl.application.row.header.AbstractHeaderRowLayout;
import awl.application.row.header.HeaderViewModel;
import awl.application.row.header.OnHeaderClickListener;

public abstract class AbstractContentView<HVM extends HeaderViewModel, VM> extends LinearLayout implements ContentMvpContract.View<HVM, VM>{

    protected OnContentViewClickListener onContentViewClickListener;
    protected OnHeaderClickListener onHeaderClickListener;

    protected VM data;
    protected HVM headerViewModel;
    protected View viewHeader;
    protected View viewContent;

    public AbstractContentView(Context context) {
        this(context, null);
    }

    public AbstractContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    public void setViewModel(VM data) {
        this.data = data;
        int layoutId = getContentLayoutResId();
        // Null data or a content layout id of 0 hides the whole row, header included, without
        // removing the content view.
        if (data != null && layoutId != 0) {
            setVisibility(VISIBLE);
            // The content view is inflated once and reused; later calls make it visible again and
            // rebind it.
            if (viewContent == null) {
                viewContent = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                // append at the end
                addView(viewContent, -1);
            } else {
                viewContent.setVisibility(VISIBLE);
            }
            onContentViewAdded(viewContent, data);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public VM getViewModel() {
        return data;
    }

    @Override
    public void setHeaderViewModel(HVM headerViewModel) {
        this.headerViewModel = headerViewModel;

        if (null != headerViewModel) {
            int layoutId = getHeaderLayoutResId();
            // With a header layout id of 0, no header is ever inflated and onHeaderViewAdded is
            // never called.
            if (viewHeader == null && getHeaderLayoutResId() != 0) {
                viewHeader = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                // Index 0 keeps the header above the content even when the content was added
                // first.
                addView(viewHeader, 0);
            } else if(null != viewHeader) {
                viewHeader.setVisibility(VISIBLE);
            }
            if (null != viewHeader) {
                onHeaderViewAdded(viewHeader, headerViewModel);
            }
        } else if (viewHeader != null) {
            viewHeader.setVisibility(GONE);
        }
    }

    @Override
    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener){
        this.onHeaderClickListener = onHeaderClickListener;
        // The header layout's root must be an AbstractHeaderRowLayout. If the header does not
        // exist yet, the listener is only stored in the field, and this class does not forward it.
        if(viewHeader != null){
            ((AbstractHeaderRowLayout)viewHeader).setOnHeaderClickListener(onHeaderClickListener);
        }
    }

    @Override
    public void setOnContentViewClickListener(OnContentViewClickListener listener){
        onContentViewClickListener = listener;
    }

    /**
     * Runs after every setViewModel call with non-null data, and receives the reused content view.
     */
    protected abstract void onContentViewAdded(@NonNull View view, @NonNull VM data);

    protected abstract void onHeaderViewAdded(@NonNull View view, @NonNull HVM headerViewModel);
}
