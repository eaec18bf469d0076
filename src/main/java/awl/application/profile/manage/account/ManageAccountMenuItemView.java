/*
 * Custom layout for the manage-account menu entry, acting as the view of its model-view-presenter
 * trio. The constructor injects Precious, inflates the layout, and keeps the inner menu item only
 * for a master profile, otherwise collapsing itself. setAbstractWindowActivity must be called
 * afterwards to build the presenter and model, fill the menu item and bind, after which the
 * presenter drives visibility, click handling and error toasts.
 */
package awl.application.profile.manage.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import awl.application.AbstractWindowActivity;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.mvp.ManageAccountMenuItemMvpContract;
import awl.application.profile.menu.MenuItemView;

import bond.precious.Precious;
import evdanix.awl.core.session.SimpleProfile;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ManageAccountMenuItemView extends LinearLayout implements ManageAccountMenuItemMvpContract.View {

    @Inject  public Precious precious;

    private ManageAccountMenuItemMvpContract.Presenter presenter;
    private ManageAccountMenuItemMvpContract.Model model;
    private WeakReference<AbstractWindowActivity> windowActivityWeakRef;
    private MenuItemView menuItemView;

    public static MenuItemView.ViewModel getManageAccountViewModel(Context context) {
        // Builds a fresh view model on each call from the menu text and icon resources.
        return new MenuItemView.ViewModel(context, 0, R.string.manage_account_menu_item_text, R.drawable.ic_awl_navdrawer_manage_account, MenuItemView.Type.MANAGE_ACCOUNT);
    }

    public ManageAccountMenuItemView(Context context) {
        this(context, null);
    }

    public ManageAccountMenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManageAccountMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Injection must run before setAbstractWindowActivity, which passes precious into the
        // model.
        AwlApplication.bondComponent.injectManageAccountMenuItemView(this);

        LayoutInflater.from(context).inflate(R.layout.manage_account_view, this, true);
        SimpleProfile currentProfile = AwlApplication.bondComponent.getAuthManager().getCurrentProfile();

        // menuItemView is assigned only here, so setAbstractWindowActivity relies on a master
        // profile being current when this view was constructed.
        if( currentProfile != null && currentProfile.isMaster()) {
            this.menuItemView = (MenuItemView) findViewById(R.id.menu_item_view);
        }
        else {
            this.setVisibility(LinearLayout.GONE);
        }
    }

    public void setAbstractWindowActivity(final AbstractWindowActivity windowActivity) {
        presenter = new ManageAccountMenuItemPresenter(windowActivity);
        model = new ManageAccountMenuItemModel(precious);

        menuItemView.setViewModel(getManageAccountViewModel(windowActivity));

        presenter.bind(model,this);
    }

    @Override
    public void setOnManageAccountClickListener(OnClickListener onClickListener) {
        // The listener goes on this whole layout rather than the inner menu item, so a tap
        // anywhere on the view reaches the presenter's onClick.
        super.setOnClickListener(onClickListener);
    }

    @Override
    public void show() {
        this.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        this.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }
}
