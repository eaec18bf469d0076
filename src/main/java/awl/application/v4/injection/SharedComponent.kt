/*
 * Dagger component that draws base bindings from AwlCoreComponent and adds SharedModule's
 * providers. It injects fields into views, adapters, an activity and helpers that are created
 * outside Dagger, and exposes two helpers directly. It can also open a NetworkComponent when given
 * a NetworkModule.
 */
package awl.application.v4.injection

import awl.application.analytics.AnalyticsHelper
import awl.application.analytics.DefaultAnalyticsData
import awl.application.content.UpgradeMessage
import awl.application.locale.LocaleAwareCompatActivity
import awl.application.offlinedownload.OfflineVideoFactory
import awl.application.util.CapiDateUtil
import awl.application.util.UpsellMessageUtil
import awl.application.vidi.OfflineVideoMetadata
import awl.application.watchhistory.WatchHistoryAdapter
import awl.application.widget.playable.detail.ContentDetailOverviewLayout
import awl.application.widget.playable.detail.MetaDataAdapter
import awl.application.widget.playable.series.EpisodeDetailItemLayout
import awl.core.dagger.AwlCoreComponent
import dagger.Component

@Component(dependencies = [AwlCoreComponent::class], modules = [SharedModule::class])
interface SharedComponent {
    /**
     * Dagger's generated builder rejects build() with an exception if awlComponet was never
     * called, so the core component must be supplied first.
     */
    @Component.Builder
    interface Builder {
        fun awlComponet(component: AwlCoreComponent): Builder
        /**
         * Neither the component nor SharedModule's providers carry a scope, so nothing is cached
         * across requests.
         */
        fun build(): SharedComponent
    }

    // Network
    fun withModule(module: NetworkModule): NetworkComponent

    // Inject methods
    fun injectContentDetailOverviewLayout(target: ContentDetailOverviewLayout)

    fun injectMetadataAdapter(target: MetaDataAdapter)

    fun injectLocaleAwareCompatActivity(target: LocaleAwareCompatActivity)

    fun injectEpisodeDetailItemLayout(target: EpisodeDetailItemLayout)
    fun injectWatchHistoryAdapter(target: WatchHistoryAdapter)
    fun injectAnalyticsHelper(target: AnalyticsHelper)
    fun injectDefaultAnalyticsData(target: DefaultAnalyticsData)
    fun injectUpsellMessageUtil(target: UpsellMessageUtil)
    fun injectOfflineVideoMetadata(target: OfflineVideoMetadata)
    fun injectUpgradeMessage(target: UpgradeMessage)

    /**
     * Each read of these properties runs SharedModule's provider again, so every access returns a
     * new OfflineVideoFactory or CapiDateUtil.
     */
    val offlineVideoFactory: OfflineVideoFactory
    val capiDateUtil: CapiDateUtil
}
