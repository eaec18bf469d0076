/*
 * Builds one PromoTeaserItemLayout page per item view model for a ViewPager, and wires each page
 * to the shared click listener and to the activity held by weak reference. Pages are created on
 * demand in instantiateItem. That method writes the page index into the item model and into each
 * of its promo button models, so later clicks and activity results can report which page they came
 * from. The page count follows the list last passed to setViewModels.
 */
package awl.application.row.carousel;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import awl.application.AbstractWindowActivity;
import awl.application.row.carousel.PromoTeaserItemLayout.PromoTeaserClickListener;
import awl.application.row.carousel.PromoTeaserItemLayout.ViewModel;
import awl.application.widget.button.media.AbstractMediaContentButtonLayout.PromoTeaserButtonViewModel;

import zenvazo.util.DefensiveUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the {@link PromoTeaserContentItemView}'s {@link androidx.viewpager.widget.ViewPager}.
 */
class PromoTeaserAdapter extends PagerAdapter {

   private List<ViewModel> viewModels = new ArrayList<>();
   /**
    * Held weakly so that pager pages do not keep the activity alive; get() yields null once the
    * activity has been collected.
    */
   private final WeakReference<AbstractWindowActivity> windowActivityWeakRef;
   private PromoTeaserClickListener promoTeaserClickListener;

   PromoTeaserAdapter(PromoTeaserClickListener promoTeaserClickListener, AbstractWindowActivity abstractWindowActivity) {
      this.promoTeaserClickListener = promoTeaserClickListener;
      windowActivityWeakRef = new WeakReference<>(abstractWindowActivity);
   }

   @NonNull
   @Override
   public Object instantiateItem(@NonNull ViewGroup container, int position) {
      // When no activity is left, a bare View is returned so the pager still gets an object for
      // this position.
      AbstractWindowActivity activity = windowActivityWeakRef.get();
      if (activity == null) {
         return new View(container.getContext());
      }

      PromoTeaserItemLayout layout = new PromoTeaserItemLayout(container.getContext());
      layout.setAbstractWindowActivity(activity);
      layout.setPromoTeaserClickListener(promoTeaserClickListener);

      // position must be below getCount(). The index is written back into the model so the item's
      // own clicks carry it.
      PromoTeaserItemLayout.ViewModel itemViewModel = viewModels.get(position);
      itemViewModel.setItemPosition(position);
      layout.setViewModel(itemViewModel);
      // Each button also records its page, e.g. a button on the third page stores 2.
      for (PromoTeaserButtonViewModel promoButtonViewModel : itemViewModel.getPromoButtonViewModels()) {
         promoButtonViewModel.setPromoTeaserItemPosition(position);
      }
      container.addView(layout);
      return layout;
   }

   @Override
   public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      container.removeView((View) object);
   }

   @Override
   public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      // Pages are their own keys, because instantiateItem returns the view it added to the
      // container.
      return view == object;
   }

   @Override
   public int getCount() {
      return viewModels.size();
   }

   /**
    * Replaces the backing list. Setting it does not notify the pager of the change by itself.
    */
   public void setViewModels(List<ViewModel> listOfPlaylistContent) {
      viewModels = DefensiveUtil.copyList(listOfPlaylistContent);
   }
}
