/*
 * Presenter for a display-ad row: setAdUnit keeps the ad unit and pushes it to the view wrapped in
 * an AdsDTO, which the view uses to load the ad. Construction needs a non-null MainActivity whose
 * application implements BondPreciousComponentProvider, because the init block reads Precious from
 * it. The row type is DISPLAY_AD_ELEMENT, the header-click, row-click and content-data callbacks
 * do nothing, and the position, model and view overrides only delegate to the superclass.
 */
package ca.zenvazo.cravetv.row.ads

import android.content.res.Resources
import android.view.View
import awl.application.MainActivity
import awl.application.app.base.CastComponent
import awl.application.mvp.ContentMvpContract
import awl.application.row.AbstractContentPresenter
import awl.application.row.AbstractContentView
import awl.application.row.ContentData
import awl.application.row.header.HeaderViewModel
import awl.application.util.ContentRowType
import bond.precious.Precious
import bond.precious.dagger.BondPreciousComponentProvider
import bond.precious.model.SimpleScreenContentRow
import bond.raace.model.AdUnit

/**
 * Presenter for Ad units
 */
class DisplayAdPresenter(
    private var castComponent: CastComponent,
    private var resources: Resources,
    private var mainActivity: MainActivity? = null
) : AbstractContentPresenter<AdsContentView.AdsDTO, SimpleScreenContentRow>(castComponent) {

    val precious: Precious
    /**
     * Reading this before setAdUnit has been called throws UninitializedPropertyAccessException.
     */
    lateinit var adUnitObject: AdUnit

    init {
        // The !! throws NullPointerException when mainActivity is null, and the cast throws
        // ClassCastException if the application is not a provider.
        precious = (mainActivity!!.application as BondPreciousComponentProvider)
            .provideBondPreciousCoponent().precious
    }

    fun setAdUnit(adUnit: AdUnit) {
        adUnitObject = adUnit
        val dto = AdsContentView.AdsDTO(adUnit)
        view.setViewModel(dto)
    }

    override fun setPosition(position: Int) {
        super.setPosition(position)
    }

    override fun getContentRowType(): ContentRowType {
        return ContentRowType.DISPLAY_AD_ELEMENT
    }

    override fun getModel(): ContentMvpContract.Model {
        return super.getModel()
    }

    override fun getPosition(): Int {
        return super.getPosition()
    }

    override fun getView(): ContentMvpContract.View<out HeaderViewModel, AdsContentView.AdsDTO> {
        return super.getView()
    }

    override fun onHeaderTitleClicked(v: View?, alias: String?, title: String?) {

    }

    override fun onContentRowClicked(v: AbstractContentView<*, *>?) {

    }

    override fun setContentData(contentData: ContentData<SimpleScreenContentRow>?) {

    }
}
