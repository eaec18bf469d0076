/*
 * A base presenter for one content row that holds the model, view, content data, header model and
 * the window's navigation helpers. Callers bind the model and view, may set content data and a
 * position, then call start, which checks the module and starts the model. destroy stops the
 * model, drops every reference and marks the presenter, so a later start throws. The
 * activity-result and state hooks do nothing unless overridden.
 */
package awl.application.row;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import awl.application.app.base.WindowComponent;
import awl.application.app.navigation.ActivityNavigation;
import awl.application.app.navigation.FragmentNavigation;
import awl.application.constant.BundleExtraKey;
import awl.application.mvp.ContentMvpContract;
import awl.application.row.header.HeaderViewModel;
import awl.application.row.header.OnHeaderClickListener;

public abstract class AbstractContentPresenter<VM, T> implements ContentMvpContract.Presenter<VM, T>, OnContentViewClickListener, BundleExtraKey, OnHeaderClickListener {

    protected ContentMvpContract.Model model;
    protected ContentMvpContract.View<HeaderViewModel, VM> view;
    protected ActivityNavigation activityNavigation;
    protected ContentData<T> contentData;
    /**
     * setContentData writes the title into this model. The field is null only after destroy.
     */
    protected HeaderViewModel headerViewModel = new HeaderViewModel();
    protected boolean isDestroyed;
    private int position = -1;
    /**
     * Bound to the main looper, so work posted through this handler runs on the UI thread.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected WindowComponent windowComponent;
    protected FragmentNavigation fragmentNavigation;

    protected AbstractContentPresenter(WindowComponent component) {
        // A null component fails fast, since both navigation helpers are taken from it.
        if(component == null) {
            throw new RuntimeException("Presenter must be tied to a window activity.");
        }
        windowComponent = component;
        activityNavigation = component.getActivityNavigation();
        fragmentNavigation = component.getFragmentNavigation();
    }

    @Override
    public void start() {
        // Throws before anything starts if the presenter was destroyed or no view is bound. A null
        // model is allowed and is simply not started.
        validateMvp();
        if(headerViewModel == null) {
            headerViewModel = new HeaderViewModel();
        }
        if(model != null) {
            model.start();
        }
    }

    @Override
    public void stop() {
        if(model != null) {
            model.stop();
        }
    }

    private void validateMvp() {
        if (isDestroyed) {
            throw new RuntimeException("Cannot start an already destroyed MVP Module. Call start() on a newly created MVP module.");
        }
        if (view == null) {
            throw new RuntimeException("View and Content Data objects are mandatory for a Content Presenter to function. Make sure the MVP module is bound.");
        }
    }

    @Override
    public void destroy() {
        // stop runs first, while the model is still referenced, so the model is stopped before the
        // reference is dropped.
        stop();
        model = null;
        view = null;
        activityNavigation = null;
        contentData = null;
        headerViewModel = null;
        windowComponent = null;
        fragmentNavigation = null;
        // This flag is never reset, so a destroyed presenter cannot be started again.
        isDestroyed = true;
    }

    @Override
    public boolean isDestroyed(){
        return isDestroyed;
    }

    @Override
    public void bind(ContentMvpContract.Model model, ContentMvpContract.View<HeaderViewModel, VM> view) {
        this.view = view;
        this.model = model;
    }

    @Override
    public ContentMvpContract.View<? extends HeaderViewModel, VM> getView() {
        return view;
    }

    @Override
    public ContentMvpContract.Model getModel() {
        return model;
    }

    @Override
    public void setContentData(ContentData<T> contentData) {
        this.contentData = contentData;
        // Listeners are registered only if a view is already bound, so bind must come before
        // setContentData for clicks to reach this presenter.
        if(view != null) {
            view.setOnContentViewClickListener(this);
            view.setOnHeaderClickListener(this);
        }
        // Null content data leaves the previous header title unchanged.
        if (null != contentData) {
            headerViewModel.setTitle(contentData.getTitle());
        }
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Override me if needed.
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Override me if needed.
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Override me if needed.
    }
}
