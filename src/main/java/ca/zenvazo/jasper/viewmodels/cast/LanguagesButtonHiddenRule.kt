package ca.zenvazo.jasper.viewmodels.cast

// Hidden unless there are multiple tracks, no ad is playing and playback has not ended
internal object LanguagesButtonHiddenRule : (Triple<Boolean, Boolean, Boolean>) -> Boolean {
    /**
     * Triple order must match the safeCombine call: tracks, ad active, ended.
     */
    override fun invoke(it: Triple<Boolean, Boolean, Boolean>) = !it.first || it.second || it.third
}
