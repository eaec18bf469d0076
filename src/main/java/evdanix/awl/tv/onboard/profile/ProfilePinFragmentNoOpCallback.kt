package evdanix.awl.tv.onboard.profile

/**
 * Callback that ignores the given profile.
 */
private object ProfilePinFragmentNoOpCallback : (Profile) -> Unit {
  /**
   * It does nothing, so passing it means a chosen profile triggers no action.
   */
  override fun invoke(profile: Profile) {}
}
