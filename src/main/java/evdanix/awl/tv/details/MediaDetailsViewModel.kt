/*
 * Backs a media details screen. loadMediaDetails collects a metadata flow from MediaDetailsRepo,
 * publishing the overview and watch list state as they arrive while gathering content rows in a
 * local list. After that flow completes, it fetches the latest season if one was announced, then
 * posts every row at once, sorted by the ROW_ORDER constants. loadSeasonPreload and getSeason
 * serve season choice separately. toggleWatchListState relies on the mediaAxisId captured from the
 * overview, so it does nothing until an overview has been received.
 */
package evdanix.awl.tv.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import bond.raace.model.AdUnit

import evdanix.awl.tv.widget.rotator.CardContract
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent

import javax.inject.Inject

import kotlinx.coroutines.launch

class MediaDetailsViewModel @Inject constructor(
    private val model: MediaDetailsRepo,
    private val mrBob: MrBob
): ViewModel() {
    private var latestSeasonNumber: Int? = null
    private var latestSeasonMetadata: MediaDetailsRepo.MediaSeason.Season? = null
    private var adUnit : AdUnit? = null
    /**
     * Stays null until a MediaOverview arrives; toggleWatchListState checks it before calling the
     * repository.
     */
    private var mediaAxisId: Int? = null

    /**
     * Every LiveData here is written with postValue, because the writes happen inside coroutines.
     */
    private val _overview = MutableLiveData<Overview>()
    val overview: LiveData<Overview> = _overview

    private val _seasonsPreload = MutableLiveData<SeasonPreload>()
    val seasonsPreload: LiveData<SeasonPreload> = _seasonsPreload

    /**
     * Holds the full row list, ordered by RowHolder.order, ascending.
     */
    private val _detailsPageRowHolder = MutableLiveData<List<RowHolder>>()
    val detailsPageRowHolder: LiveData<List<RowHolder>> = _detailsPageRowHolder

    private val _isInWatchList = MutableLiveData<Boolean>()
    val isInWatchList: LiveData<Boolean> = _isInWatchList

    data class Overview(
        val imageUrl: String?,
        val title: String? ,
        val description: String?,
        val qfrCode: String?,
        val logoId: String?,
        val seasons: Int,
        val playContentId: Int,
        val isPlayAuthorized: Boolean,
        val primaryCtaLabel: String,
        val subscriptionUpsellMessage: String,
        val adUnit: AdUnit,
    )

    data class CastAndCrew(val name: String)

    data class Media(val imageUrl: String?, val contentDescription: String?, val cmsId: String?, val badge: String?)

    /**
     * Implements CardContract.EpisodeData, so both episode rows and extras rows produce the same
     * card data type.
     */
    data class Content(
        override val contentId: Int,
        override val imageUrl: String?,
        override val isLocked: Boolean,
        override val title: String?,
        override val subTitle: String?,
        override val banner: String? = null,
        override val progress: Int
    ): CardContract.EpisodeData

    /**
     * The element type of metadata depends on the row: Content for the season and extras rows,
     * Media for related content, and String? for the people rows. Consumers have to cast according
     * to order.
     */
    data class RowHolder(val order: Int,val title: String?, val metadata: List<*>)

    data class SeasonPreload(val seasonNumbers: List<Int>)

    fun loadMediaDetails(cmsId: String){
        viewModelScope.launch {
            // Rows go into this local list and are posted only once, at the end, so observers
            // never see a partial row set. The overview, by contrast, is posted as soon as it is
            // emitted.
            val detailsRowHolders = ArrayList<RowHolder>()
            model.getMediaMetadata(cmsId).collect { mediaMetadata ->
                when (mediaMetadata) {
                    is MediaDetailsRepo.MediaMetadata.MediaOverview -> {
                        adUnit = mediaMetadata.adUnit
                        mediaAxisId = mediaMetadata.mediaAxisId
                        // The logo falls back to heroBrandLogoId when originatingNetworkLogoId is
                        // null or empty. For example, a network logo of "" makes the hero brand
                        // logo the one shown.
                        _overview.postValue(Overview(
                                mediaMetadata.imageUrl,
                                mediaMetadata.title,
                                mediaMetadata.description,
                                mediaMetadata.qfrCode,
                                if (mediaMetadata.originatingNetworkLogoId.isNullOrEmpty()) mediaMetadata.heroBrandLogoId else mediaMetadata.originatingNetworkLogoId,
                                mediaMetadata.seasons,
                                mediaMetadata.playContentId,
                                mediaMetadata.isPlayAuthorized,
                                mediaMetadata.primaryCtaLabel,
                                mediaMetadata.subscriptionUpsellMessage,
                                mediaMetadata.adUnit
                        ))
                        // The lookup uses the same mediaAxisId just stored, so
                        // toggleWatchListState begins from this value.
                        _isInWatchList.postValue(model.isInWatchList(mediaMetadata.mediaAxisId))
                    }
                    is MediaDetailsRepo.MediaMetadata.LatestSeason -> {
                        latestSeasonNumber = mediaMetadata.seasonNumber
                    }
                    is MediaDetailsRepo.MediaMetadata.PromoExtrasContent -> {
                        // Each emission appends a new row. Two emissions of the same type
                        // therefore give two rows with the same order, and the stable sort keeps
                        // them in arrival order.
                        detailsRowHolders.addPromoExtras(mediaMetadata.data)
                    }
                    is MediaDetailsRepo.MediaMetadata.RelatedContent -> {
                        detailsRowHolders.addRelatedContent(mediaMetadata.data)
                    }
                    is MediaDetailsRepo.MediaMetadata.Cast -> {
                        detailsRowHolders.addCast(mediaMetadata.data)
                    }
                    is MediaDetailsRepo.MediaMetadata.Creator -> {
                        detailsRowHolders.addCreators(mediaMetadata.data)
                    }
                    is MediaDetailsRepo.MediaMetadata.Producers -> {
                        detailsRowHolders.addProducers(mediaMetadata.data)
                    }
                    is MediaDetailsRepo.MediaMetadata.Directors -> {
                        detailsRowHolders.addDirectors(mediaMetadata.data)
                    }
                    is MediaDetailsRepo.MediaMetadata.Writers -> {
                        detailsRowHolders.addWriters(mediaMetadata.data)
                    }
                    is MediaDetailsRepo.MediaMetadata.Complete -> {
                    }
                    is MediaDetailsRepo.MediaMetadata.Error ->{
                        // The error is only logged. No LiveData is updated for it.
                        MrBobEvent.Error("${this@MediaDetailsViewModel}.loadMediaDetails(): ${mediaMetadata}").sendTo(mrBob)
                    }
                }
            }

            // This runs only after the metadata flow has completed, because collect suspends until
            // then. Without a LatestSeason emission, no season row is built.
            latestSeasonNumber?.let { season ->
                model.getSeason(season).collect { seasonState ->
                    when (seasonState) {
                        is MediaDetailsRepo.MediaSeason.Error -> {
                            MrBobEvent.Error("${this@MediaDetailsViewModel}.loadMediaDetails(): Latest Season: code=${seasonState.code}, message=${seasonState.message}").sendTo(mrBob)
                        }
                        is MediaDetailsRepo.MediaSeason.Season -> {
                            MrBobEvent.Debug("${this@MediaDetailsViewModel}.loadMediaDetails(): Latest Season: $seasonState").sendTo(mrBob)
                            // Only assigned here; no other shown code reads it.
                            latestSeasonMetadata = seasonState
                            //now add it to the episode row, order 1
                            val rowHolder = RowHolder(ROW_ORDER_LATEST_SEASON, "Saison ${seasonState.seasonNumber}",
                                    seasonState.episodes.map {
                                        Content(it.contentId, it.imageUrl, it.isLocked, it.title, it.subTitle, it.banner, it.progress)
                                    }
                            )
                            detailsRowHolders.add(rowHolder)
                        }
                        is MediaDetailsRepo.MediaSeason.Preload -> {
                        }
                    }
                }
            }
            // sortedBy is stable and uses the ROW_ORDER constants. For example, rows added in the
            // order related (3), extras (2), season (1) are posted as 1, 2, 3.
            _detailsPageRowHolder.postValue(detailsRowHolders.sortedBy { it.order })
        }
    }

    fun loadSeasonPreload(){
        viewModelScope.launch {
            // The call's result is checked only for Preload. An Error or Season result is dropped
            // without logging or posting anything.
            val allSeasonPreload = model.getAllSeasonsPreload()
            if (allSeasonPreload is MediaDetailsRepo.MediaSeason.Preload){
                MrBobEvent.Debug("${this@MediaDetailsViewModel}.loadSeasonPreload(): $allSeasonPreload").sendTo(mrBob)
                // Only the season numbers reach observers. The rest of each preload entry is
                // dropped.
                _seasonsPreload.postValue(SeasonPreload(allSeasonPreload.data.map { it.seasonNumber}))
            }
        }
    }

    /**
     * Each emission overwrites the result, so the last one wins. An Error or Preload arriving
     * after a Season resets the result to empty, and a flow that emits nothing also returns an
     * empty list.
     */
    suspend fun getSeason(seasonNumber: Int): List<Content> {
        var seasonContent = emptyList<Content>()
        model.getSeason(seasonNumber).collect {s ->
            seasonContent = when(s){
                is MediaDetailsRepo.MediaSeason.Error -> {
                    emptyList()
                }
                is MediaDetailsRepo.MediaSeason.Preload -> {
                    emptyList()
                }
                is MediaDetailsRepo.MediaSeason.Season -> {
                    s.episodes.map {
                        Content(it.contentId, it.imageUrl, it.isLocked, it.title, it.subTitle, it.banner, it.progress)
                    }
                }
            }
        }
        return  seasonContent
    }

    /**
     * Picks add or delete from the current LiveData value, then posts whatever state the
     * repository reports back.
     */
    fun toggleWatchListState(){
        // Before any value has been posted, null counts as not in the list, so the first toggle
        // adds the item.
        val inWatchList: Boolean = _isInWatchList.value ?: false
        // A local copy is needed so the null check smart-casts, since the property is a mutable
        // var.
        val mediaAxisId = mediaAxisId
        if (mediaAxisId != null) {
            viewModelScope.launch {
                if (!inWatchList) {
                    //add it
                    model.addToWatchlist(mediaAxisId).collect {
                        // The emitted Boolean is posted as is, because an add result maps directly
                        // to membership.
                        _isInWatchList.postValue(it)
                    }
                } else {
                    model.deleteFromWatchList(mediaAxisId).collect {
                        // The emitted value is negated. For example, true from the delete call
                        // posts false, meaning the item is no longer in the list.
                        _isInWatchList.postValue(!it)
                    }
                }
            }
        }
    }

    /**
     * A null title or subtitle is replaced with "ND". The other fields are passed through
     * unchanged.
     */
    private fun ArrayList<RowHolder>.addPromoExtras(data: List<MediaDetailsRepo.MediaMetadata.PromoExtrasContent.Data>){
        val metadata: List<Content> =
                data.map {
                    Content(
                        it.contentId,
                        it.imageUrl,
                        it.isLocked,
                        it.title ?: "ND",
                        it.subTitle?:"ND",
                        it.banner,
                        it.progress
                    )
                    }
        val detailsRowHolder = RowHolder(ROW_ORDER_EXTRAS_CONTENT, "Extras", metadata)
        add(detailsRowHolder)
    }

    /**
     * Related items become Media rather than Content, keeping cmsId and badge.
     */
    private fun ArrayList<RowHolder>.addRelatedContent(data: List<MediaDetailsRepo.MediaMetadata.RelatedContent.Data>){
        val metadata: List<Media> = data.map {
            Media(it.imageUrl, it.contentDescription, it.cmsId, it.badge)
        }
        val detailsRowHolder = RowHolder(ROW_ORDER_RELATED_CONTENT, "Vous aimerez aussi", metadata)
        add(detailsRowHolder)
    }

    /**
     * Only names are kept. They may be null, hence List<String?>.
     */
    private fun ArrayList<RowHolder>.addCast(data: List<MediaDetailsRepo.MediaMetadata.Cast.Data>){
        val metadata: List<String?> = data.map {
            it.name
        }
        val detailsRowHolder = RowHolder(ROW_ORDER_CAST, "Distribution", metadata)
        add(detailsRowHolder)
    }

    /**
     * This has the same shape as addCast but uses the creators order and title.
     */
    private fun ArrayList<RowHolder>.addCreators(data: List<MediaDetailsRepo.MediaMetadata.Creator.Data>){
        val metadata: List<String?> = data.map {
            it.name
        }
        val detailsRowHolder = RowHolder(ROW_ORDER_CREATORS, "Créateurs", metadata)
        add(detailsRowHolder)
    }

    /**
     * This has the same shape as addCast but uses the producers order and title.
     */
    private fun ArrayList<RowHolder>.addProducers(data: List<MediaDetailsRepo.MediaMetadata.Producers.Data>){
        val metadata: List<String?> = data.map {
            it.name
        }
        val detailsRowHolder = RowHolder(ROW_ORDER_PRODUCERS, "Producteurs", metadata)
        add(detailsRowHolder)
    }

    /**
     * This has the same shape as addCast but uses the directors order and title.
     */
    private fun ArrayList<RowHolder>.addDirectors(data: List<MediaDetailsRepo.MediaMetadata.Directors.Data>){
        val metadata: List<String?> = data.map {
            it.name
        }
        val detailsRowHolder = RowHolder(ROW_ORDER_DIRECTORS, "Réalisateurs", metadata)
        add(detailsRowHolder)
    }

    /**
     * This has the same shape as addCast but uses the writers order and title.
     */
    private fun ArrayList<RowHolder>.addWriters(data: List<MediaDetailsRepo.MediaMetadata.Writers.Data>){
        val metadata: List<String?> = data.map {
            it.name
        }
        val detailsRowHolder = RowHolder(ROW_ORDER_WRITERS, "Scénaristes", metadata)
        add(detailsRowHolder)
    }



    /**
     * These constants set the display order of rows, with lower values first. The latest season
     * therefore leads and writers come last.
     */
    companion object {
        const val ROW_ORDER_LATEST_SEASON = 1
        const val ROW_ORDER_EXTRAS_CONTENT = 2
        const val ROW_ORDER_RELATED_CONTENT = 3
        const val ROW_ORDER_CAST = 4
        const val ROW_ORDER_CREATORS = 5
        const val ROW_ORDER_PRODUCERS = 6
        const val ROW_ORDER_DIRECTORS = 7
        const val ROW_ORDER_WRITERS = 8

    }
}
