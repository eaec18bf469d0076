/*
 * Turns a screen content row into promo teaser item models, feeds them to
 * PromoTeaserContentItemView and handles taps from that view. setContentData converts each
 * promotional row item into a ViewModel holding images, text, parental enablement and button
 * models, whose labels and states come from auth constraints; bind must run first so that view is
 * set. The selected pager page is tracked through onPageSelected, activity results and saved
 * instance state. In sectioned rows a tap on a page that is not selected scrolls to it instead of
 * navigating. Otherwise navigation goes to a collection, a screen, a detail page or playback,
 * depending on the item's type, after shelf analytics metadata is recorded.
 */
package awl.application.row.carousel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import awl.application.AbstractWindowActivity;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.analytics.AnalyticsHelper;
import awl.application.app.base.CastComponent;
import awl.application.app.navigation.FragmentOperation;
import awl.application.brand.AuthConstraints;
import awl.application.collections.CollectionFragment;
import awl.application.content.ContentDetailFragment;
import awl.application.content.ContentValidateAndNavigate;
import awl.application.mvp.ContentMvpContract;
import awl.application.network.error.AlertDialogMessage;
import awl.application.row.AbstractContentItemPresenter;
import awl.application.row.ContentData;
import awl.application.row.carousel.PromoTeaserItemLayout.PromoTeaserClickListener;
import awl.application.row.carousel.PromoTeaserItemLayout.ViewModel;
import awl.application.row.header.HeaderViewModel;
import awl.application.screen.ScreenController;
import awl.application.util.CollectionBundleExtra;
import awl.application.util.ContentRowType;
import awl.application.v4.session.AuthManager;
import awl.application.widget.button.media.AbstractMediaContentButtonLayout;
import awl.application.widget.button.media.AbstractMediaContentButtonLayout.PromoTeaserButtonViewModel;
import awl.application.widget.dialog.AlertDialogAction;
import awl.application.widget.dialog.AlertDialogActionCode;
import awl.vidi.util.URIBuilderUtil;

import zenvazo.util.AspectRatio;

import bond.precious.Precious;
import evdanix.awl.core.session.SimpleProfile;
import bond.precious.model.SimpleScreenContentRow;
import bond.precious.model.content.ContentRowItem;
import bond.precious.model.content.MobilePromotionalTeaserRowItem;
import bond.raace.model.LinkType;
import bond.raace.model.MobileLink;
import bond.raace.model.MobilePromotionalTeaser;
import bond.raace.model.MobileSimpleAxisCollection;
import bond.raace.model.MobileSimpleAxisSeason;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

/**
 * Presenter for the {@link PromoTeaserContentItemView}.
 */
public class PromoTeaserContentItemPresenter
      extends AbstractContentItemPresenter<ViewModel, SimpleScreenContentRow>
      implements PromoTeaserClickListener, ViewPager.OnPageChangeListener {

   /**
    * Filled by the members injector during the constructor and used to build a ScreenController
    * when a teaser leads to a screen.
    */
   @Inject Precious precious;

   private PromoTeaserContentItemView view;
   /**
    * Read on each content update for the current profile's maturity and the authorized flag that
    * the button models use.
    */
   private AuthManager authManager = AwlApplication.bondComponent.getAuthManager();
   private final AbstractWindowActivity windowActivity;
   private final Resources resources;
   /**
    * Index of the pager page last selected. It starts at 0 and is restored to the pager after new
    * content, an activity result or state restore.
    */
   private int selectedItem;
   /**
    * Decides the row type, whether pages report selection from bind, and whether a tap first
    * selects a page.
    */
   private boolean isSectioned;

   public PromoTeaserContentItemPresenter(CastComponent castComponent, boolean isSectioned, final Resources resources,
                                          final AbstractWindowActivity context) {
      super(castComponent);
      this.isSectioned = isSectioned;
      this.resources = resources;
      this.windowActivity = context;
      // Injection runs last, so precious is null only while the constructor is still running.
      AwlApplication.bondComponent.injectPromoPresenter(this);
   }

   @Override
   public void bind(ContentMvpContract.Model model, ContentMvpContract.View<HeaderViewModel, List<ViewModel>> view) {
      super.bind(model, view);

      // The cast assumes this presenter is only bound to a PromoTeaserContentItemView.
      this.view = (PromoTeaserContentItemView) view;
      this.view.setAbstractWindowActivity(windowActivity);

      // Registration only takes effect if the view already has its pager; addOnPageChangeListener
      // does nothing otherwise.
      if (isSectioned) {
         this.view.addOnPageChangeListener(this);
      }

   }

   @Override
   public void setContentData(ContentData<SimpleScreenContentRow> contentData) {
      super.setContentData(contentData);

      // Only promotional teaser items are collected here; other row item types are skipped.
      List<ViewModel> viewModels = new ArrayList<>();
      SimpleScreenContentRow content = contentData.getContent();

      for (ContentRowItem contentRowItem : content.content) {
         if (contentRowItem instanceof MobilePromotionalTeaserRowItem) {
            MobilePromotionalTeaserRowItem promotionalItem = (MobilePromotionalTeaserRowItem) contentRowItem;
            // Preloaded teaser data supplies the summary, link label, reference and link buttons;
            // the code expects it to be present for every promotional item.
            MobilePromotionalTeaser promotionalContent = contentRowItem.getPreloadData(MobilePromotionalTeaser.class);

            ViewModel itemViewModel = new ViewModel(isSectioned);
            // Tablets use the wide 11:5 image and phones the tall 3:4 image, which matches the
            // pager heights the view computes.
            AspectRatio aspectRatio = (castComponent.isTablet() ? AspectRatio.AR_11_5 : AspectRatio.AR_3_4);
            itemViewModel.setBackgroundImageUrl(promotionalItem.getPrimaryImageUrl(aspectRatio));
            itemViewModel.setTitle(promotionalItem.getPrimaryText());
            itemViewModel.setPromotionalOneLiner(promotionalItem.getSecondaryText());
            itemViewModel.setSummary(promotionalContent.summary);
            itemViewModel.setLinkLabel(promotionalContent.linkLabel);
            itemViewModel.setCollectionName(contentData.getContent().title);
            // The index is taken from the full row, not from the filtered list. With row items
            // [banner, teaser], the teaser gets horizontal index 1 but page position 0.
            itemViewModel.setHorizontalIndex(content.content.indexOf(contentRowItem));
            itemViewModel.setAxisCollectionId(contentData.getContent().axisCollectionId);

            // Alias and reference are set only when the teaser points at other content; without
            // them the navigation type is empty and taps do nothing.
            if (promotionalContent.unfilteredReference != null) {
               itemViewModel.setAlias(promotionalContent.unfilteredReference.alias.alias);
               itemViewModel.setUnfilteredReference(promotionalContent);
            }

            // With no current profile, the adult rating is assumed, so the item stays enabled.
            SimpleProfile.Maturity maturityRating =
                authManager.getCurrentProfile() != null ? authManager.getCurrentProfile().getMaturity() : SimpleProfile.Maturity.ADULT;

            itemViewModel.setEnabled(maturityRating);
            MobileLink[] promoLinkButtons = promotionalContent.linkButtons;

            // Each link button becomes at most one button model. Buttons lacking a style or link
            // type are dropped before any other check.
            if (promoLinkButtons != null && promoLinkButtons.length > 0) {
               for (MobileLink promoLinkButton : promoLinkButtons) {
                  if (promoLinkButton.buttonStyle == null || promoLinkButton.linkType == null) {
                     continue;
                  }

                  // A link with internal content always gets a button model, whatever its link
                  // type; only links without it are tested for EXTERNAL.
                  if (promoLinkButton.internalContentApps != null) {
                     AbstractMediaContentButtonLayout.PromoTeaserButtonViewModel promoTeaserButtonViewModel =
                         new PromoTeaserButtonViewModel(windowActivity, promoLinkButton, authManager.isAuthorized());

                     // A style other than PRIMARY or SECONDARY leaves the model without a button
                     // state, but it is still added below.
                     switch (promoLinkButton.buttonStyle) {
                        case PRIMARY:
                           // primary buttons of any other content type fall through to the trailer state
                           if (promoLinkButton.internalContentApps.getType().contentEquals("mobile-axis-content")) {
                              // Auth constraints map the content's playback options and resource
                              // codes to a button state and the string resource for its label.
                              Pair<AuthConstraints.PrimaryCtaButtonState, Integer> buttonDetail =
                                  AwlApplication.bondComponent.getAuthConstraints().getPrimaryCtaDetailsForPromo(
                                              promoLinkButton.internalContentApps.getUserAvailablePlaybackOptions(),
                                              promoLinkButton.internalContentApps.getResourceCodes());

                              AuthConstraints.PrimaryCtaButtonState buttonState = buttonDetail.getFirst();
                              Integer stringResource = buttonDetail.getSecond();
                              // Playable states keep the link's own title, UNKNOWN removes the
                              // button, and every other state is labelled from the returned string
                              // resource.
                              switch (buttonState) {
                                 case PLAY:
                                 case UNAUTHED_PLAY:
                                    promoTeaserButtonViewModel.setButtonLabel(promoLinkButton.title);
                                    break;
                                 // Nulling the model here stops both the state setter and the add
                                 // at the end of the loop.
                                 case UNKNOWN:
                                    promoTeaserButtonViewModel = null;
                                    break;
                                 default:
                                    promoTeaserButtonViewModel.setButtonLabel(resources.getString(stringResource));
                                    break;
                              }

                              if (promoTeaserButtonViewModel != null) {
                                 promoTeaserButtonViewModel.setButtonState(buttonState);
                              }
                              break;
                           }
                        // Reached directly by SECONDARY buttons and by PRIMARY buttons of other
                        // content types, which all become TRAILER buttons.
                        case SECONDARY:
                           promoTeaserButtonViewModel.setButtonState(AuthConstraints.PrimaryCtaButtonState.TRAILER);
                           break;
                     }

                     // Null only when a PRIMARY axis-content button resolved to UNKNOWN.
                     if (promoTeaserButtonViewModel != null) {
                        itemViewModel.addPromoButtonViewModel(promoTeaserButtonViewModel);
                     }
                  } else if (LinkType.EXTERNAL.equals(promoLinkButton.linkType)) {
                     AbstractMediaContentButtonLayout.PromoTeaserButtonViewModel promoTeaserButtonViewModel =
                         new PromoTeaserButtonViewModel(windowActivity, promoLinkButton);
                     promoTeaserButtonViewModel.setButtonLabel(promoLinkButton.title);
                     promoTeaserButtonViewModel.setButtonState(AuthConstraints.PrimaryCtaButtonState.EXTERNAL);
                     itemViewModel.addPromoButtonViewModel(promoTeaserButtonViewModel);
                  }
               }
            }

            itemViewModel.setBrandLogoUrl(promotionalItem.getStudioImageUrl());
            viewModels.add(itemViewModel);
         }
      }

      // A non-empty result replaces the pages and restores the last selected page, e.g. page 2
      // after rotation.
      if (!viewModels.isEmpty()) {
         view.setViewModel(viewModels);
         view.addOnPageChangeListener(this);
         view.setSelectedItem(selectedItem);
      } else {
         // An empty preload row stays invisible but keeps its space, while an empty final row is
         // removed from layout.
         if (contentData.getContent().isPreload) {
            view.setVisibility(View.INVISIBLE);
         } else {
            view.setVisibility(View.GONE);
         }
      }
   }

   /**
    * Analytics metadata is recorded before either the page change or the navigation.
    */
   @Override
   public void onContentRowItemClicked(View view, ViewModel viewModel) {
      super.onContentRowItemClicked(view, viewModel);

      updateShelfTrackMetadata(viewModel);
      // In a sectioned row where page 0 is selected, tapping page 2 only scrolls to it; a second
      // tap on page 2 navigates.
      if (isSectioned && selectedItem != viewModel.getItemPosition()) {
         this.view.setSelectedItem(viewModel.getItemPosition());
      } else {
         handlePromoTeaserNavigation(viewModel);
      }
   }

   /**
    * Link label taps always navigate, even for a page that is not selected.
    */
   @Override
   public void onLinkLabelClicked(ViewModel viewModel) {
      updateShelfTrackMetadata(viewModel);
      handlePromoTeaserNavigation(viewModel);
   }

   /**
    * Detaches the page listener; view must have been set by bind before this is called.
    */
   @Override
   public void destroy() {
      super.destroy();

      view.removeOnPageChangeListener(this);
   }

   /**
    * Routes a teaser tap by its content type. Disabled items only show a dialog, and an empty or
    * unrecognised type leaves the screen as it is.
    */
   private void handlePromoTeaserNavigation(ViewModel viewModel) {
      // Items disabled for the profile's maturity show the parental control alert and go no
      // further.
      if (!viewModel.isEnabled()) {
         AlertDialogMessage alertDialogMessage = new AlertDialogMessage(windowActivity,
                     resources.getString(R.string.alert_dialog_agvot_title),
                     resources.getString(R.string.parental_control_message),
                     R.string.ok,
                     new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG));
         windowComponent.showErrorDialog(alertDialogMessage);
         return;
      }

      MobileSimpleAxisSeason[] seasonAliases = viewModel.getSeasonAlias();
      String type = viewModel.getType();

      // TextUtils.isEmpty treats null and "" alike, so teasers without a reference are ignored
      // here.
      if (!TextUtils.isEmpty(type)) {
         switch (type) {
            case "mobile-simple-axis-collection":
               // The media type string is matched case-insensitively against enum names, e.g.
               // "series" matches SERIES; no match falls back to COLLECTION.
               MobileSimpleAxisCollection.MediaType mediaType = Arrays.stream(MobileSimpleAxisCollection.MediaType.values())
                                                                      .filter(e -> e.name().equalsIgnoreCase(viewModel.getMediaType())).findAny()
                                                                      .orElse(MobileSimpleAxisCollection.MediaType.COLLECTION);
               CollectionBundleExtra collectionBundleExtra =
                  new CollectionBundleExtra(viewModel.getNamespace(), viewModel.getAlias(), viewModel.getTitle(), mediaType);
               fragmentNavigation.next().putExtra("EXTRA_COLLECTION", collectionBundleExtra);
               fragmentNavigation.navigateTo(CollectionFragment.class, FragmentOperation.REPLACE, true);
               break;
            // Screen teasers load through a new ScreenController rather than through fragment
            // navigation.
            case "mobile-simple-screen":
               ScreenController screenController = new ScreenController(precious, windowActivity);
               screenController.loadScreen(viewModel.getScreenType(), viewModel.getScreenContentType(),
                                           viewModel.getAlias(),
                                           viewModel.getTitle());
               break;
            // Media teasers open the detail page and pass the item's season aliases along with its
            // alias.
            case "mobile-simple-axis-media":
               fragmentNavigation.next().putExtra("EXTRA_ALIAS", viewModel.getAlias());
               fragmentNavigation.next().putExtra("EXTRA_SEASON_ALIAS", seasonAliases);
               fragmentNavigation.navigateTo(ContentDetailFragment.class, FragmentOperation.REPLACE, true);
               break;
            // Playable content goes through ContentValidateAndNavigate, which receives the
            // playback options, resource codes, rating and language so it can decide whether to
            // play.
            case "mobile-axis-content":
               ContentValidateAndNavigate contentPlayHandler = new ContentValidateAndNavigate((Activity) view.getContext());
               contentPlayHandler.checkAndPlayContent(
                                                       viewModel, viewModel.getAxisId(),
                                                       viewModel.getUserAvailablePlaybackOptions(),
                                                       viewModel.getResourceCodes(),
                                                       viewModel.getAgvot(),
                                                       viewModel.getOriginalSpokenLanguage(),
                                                       viewModel.getScreenContentType());
               break;
         }
      }
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      // not used
   }

   /**
    * Tracked on every page change, so the value survives content reloads and is saved with
    * instance state.
    */
   @Override
   public void onPageSelected(int position) {
      selectedItem = position;
   }

   @Override
   public void onPageScrollStateChanged(int state) {
      // not used
   }

   /**
    * A result carrying a promo button model moves the pager back to the page that button came
    * from, using the position the adapter stamped into it.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);

      // The extra is expected to be present whenever data is non-null for this request code.
      if (requestCode == 3 && data != null) {
         PromoTeaserButtonViewModel promoTeaserButtonViewModel = data.getParcelableExtra(
                     "EXTRA_MEDIA_CONTENT_VIEW_MODEL");
         selectedItem = promoTeaserButtonViewModel.getPromoTeaserItemPosition();
         view.setSelectedItem(selectedItem);
      }
   }

   /**
    * Saves the page under EXTRA_SELECTED_ITEM for onRestoreInstanceState.
    */
   @Override
   public void onSaveInstanceState(Bundle savedState) {
      super.onSaveInstanceState(savedState);

      savedState.putInt("EXTRA_SELECTED_ITEM", selectedItem);
   }

   @Override
   public void onRestoreInstanceState(Bundle savedState) {
      super.onRestoreInstanceState(savedState);

      // Bundle.getInt returns 0 when the key is absent, so a missing value selects the first page.
      selectedItem = savedState.getInt("EXTRA_SELECTED_ITEM");
      view.setSelectedItem(selectedItem);
   }

   /**
    * Sectioned and plain rows report different row types; the row type is fixed at construction.
    */
   @Override
   public ContentRowType getContentRowType() {
      return !isSectioned ? ContentRowType.PROMO_TEASERS : ContentRowType.PROMO_TEASERS_SECTION;
   }

   /**
    * Builds a video URI session keyed by the item's axis id. It adds the screen tag, collection id
    * and name, the horizontal index and the row's vertical position. String.valueOf turns a null
    * collection name into the text "null".
    */
   private void updateShelfTrackMetadata(ViewModel viewModel) {
      URIBuilderUtil.VideoURIBuilder.createSession(String.valueOf(viewModel.getAxisId()))
                  .addShelfPage(AnalyticsHelper.getScreenTag(castComponent.getAnalyticsScreenName()))
                  .addCollectionId(String.valueOf(viewModel.getAxisCollectionId()))
                  .addCollectionName(String.valueOf(viewModel.getCollectionName()))
                  .addHorizontalPosition(String.valueOf(viewModel.getHorizontalIndex()))
                  .addVerticalPosition(String.valueOf(super.getPosition()));
   }
}
