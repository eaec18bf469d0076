/*
 * Modal activity that shows one episode's detail. onCreate sets up the view model, then reads the
 * EpisodeDTO from the intent, then hosts EdpFragment and wires the exit paths. Tapping outside the
 * content or pressing back finishes with result code 7, and a play request from the view model
 * finishes with code 6. Every exit returns the episode's layout position.
 */
package awl.application.v4.edp

import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Transition
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import awl.application.AbstractModalActivity
import awl.application.AwlApplication
import awl.application.R
import awl.application.YoureUsingItWrongException
import awl.core.application.BrandConfiguration
import awl.core.dagger.AwlCoreComponentProvider

class EdpActivity: AbstractModalActivity() {

  private lateinit var episodeDTO: EpisodeDTO
  private lateinit var edpFragment: EdpFragment
  private lateinit var viewModel: EdpViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The application must implement AwlCoreComponentProvider, otherwise this cast throws.
    val factory =
      EdpViewModelFactory(brandConfiguration =
      (application as AwlCoreComponentProvider).provideAwlCoreComponent().brandConfiguration)
    viewModel = ViewModelProviders.of(this, factory).get(EdpViewModel::class.java)
    window.sharedElementEnterTransition = transition()
    window.sharedElementReturnTransition = transition()
    // Must run before doConfigureUi, which reads episodeDTO and hands the already-configured
    // viewModel to the fragment.
    doConfigureFromIntent()
    doConfigureUi()
  }

  private fun doConfigureFromIntent() {
    // Missing or absent extras throw, so the activity cannot start without an episode.
    episodeDTO = intent.extras?.getParcelable(EXTRA_EPISODE) ?:
      throw YoureUsingItWrongException(
        "Instance EpisodeDTO class should be passed as Intent Extra with EXTRA_EPISODE key"
      )
    viewModel.setEpisode(episodeDTO)
    val authConstraints = AwlApplication.bondComponent.authConstraints
    // The lock state comes from the episode's playback options and resource codes.
    viewModel.isLockVisibility = authConstraints.isContentLocked(episodeDTO.userAvailablePlaybackOptions, episodeDTO.resourceCodes)
  }

  private fun transition(): Transition {
    val changeImageBounds = ChangeBounds()
    changeImageBounds.duration = TRANSITION_SPEED.toLong()
    changeImageBounds.interpolator = AccelerateDecelerateInterpolator()
    return changeImageBounds
  }

  private fun doConfigureUi() {
    findViewById<View>(android.R.id.content).setOnClickListener {
      val resultIntent = Intent()
      resultIntent.putExtra(EXTRA_LAYOUT_POSITION, episodeDTO.position)
      setResult(7, resultIntent)
      finishAfterTransition()
    }
    edpFragment = EdpFragment.newInstance(viewModel)
    // The view model observes the fragment's lifecycle, not the activity's.
    edpFragment.lifecycle.addObserver(viewModel)
    supportFragmentManager.beginTransaction()
      .replace(R.id.blurred_dialog_container, edpFragment)
      .commit()
    viewModel.onPlayContent.observe(this, Observer {
      val resultIntent = Intent()
      resultIntent.putExtra(EXTRA_LAYOUT_POSITION, episodeDTO.position)
      setResult(6, resultIntent)
      finishAfterTransition()
    })
  }

  override fun onBackPressed() {
    val resultIntent = Intent()
    resultIntent.putExtra(EXTRA_LAYOUT_POSITION, episodeDTO.position)
    setResult(7, resultIntent)
    // Sets result 7 before the default back handling finishes the activity.
    super.onBackPressed()  }

  class EdpViewModelFactory(val brandConfiguration: BrandConfiguration): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // Returns an EdpViewModel whatever modelClass is requested, through an unchecked cast.
      return EdpViewModel(brandConfiguration) as T
    }
  }

  companion object {
    const val EXTRA_EPISODE = "extra_episode"
    const val EXTRA_LAYOUT_POSITION = "extra_layout_position"
    /**
     * Milliseconds, used as the ChangeBounds duration.
     */
    private const val TRANSITION_SPEED = 200
  }
}
