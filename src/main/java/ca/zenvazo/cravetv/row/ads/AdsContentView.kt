/*
 * A row view that shows a display ad: when its content view is added, it finds the ad container
 * inside it and asks that container to load the ad unit carried by the AdsDTO model. Clicks on the
 * row go to the content click listener, with this view as the source.
 */
package ca.zenvazo.cravetv.row.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import awl.application.row.AbstractContentView
import awl.application.row.header.HeaderViewModel
import awl.vidi.R
import bond.raace.model.AdUnit

class AdsContentView : AbstractContentView<HeaderViewModel, AdsContentView.AdsDTO>, View.OnClickListener {

    private var adContainer: DisplayAdsLayout? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getContentLayoutResId(): Int {
        return awl.application.R.layout.display_ad_item
    }

    override fun getHeaderLayoutResId(): Int {
        return 0
    }

    override fun onHeaderViewAdded(view: View, headerViewModel: HeaderViewModel) { }

    override fun onContentViewAdded(view: View, viewModel: AdsDTO) {
        // adContainer stays null until this runs, or if the layout has no ad_container; setAds
        // then does nothing because of the safe call.
        adContainer = view.findViewById(R.id.ad_container)
        setAds(viewModel.adUnit)
    }

    override fun setViewModel(viewModel: AdsDTO?) {
        super.setViewModel(viewModel)
    }

    override fun onClick(v: View?) {
        onContentViewClickListener.onContentRowClicked(this)
    }

    private fun setAds(adUnit: AdUnit) {
        adContainer?.getAds(adUnit, null)
    }

    class AdsDTO(val adUnit: AdUnit)
}
