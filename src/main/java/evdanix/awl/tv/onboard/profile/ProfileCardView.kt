package evdanix.awl.tv.onboard.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.BaseCardView
import androidx.recyclerview.widget.RecyclerView
import ca.zenvazo.awl.tv.R

/**
 * Both constructors do identical setup, so a change to one must be copied to the other.
 */
class ProfileCardView : BaseCardView {
  /**
   * Constructor for use in creating a ProfileCardView from code.
   *
   * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
   */
  constructor(context: Context) : super(context) {
    val inflater = LayoutInflater.from(context)
    // Passing false still lets the parent generate layout params, then the view is added exactly
    // once below.
    val view = inflater.inflate(R.layout.card_profile, this, false)

    val params = LayoutParams(view.layoutParams)
    // A viewType of 0 places the view in BaseCardView's main region, the only region shown with
    // CARD_TYPE_MAIN_ONLY.
    params.viewType = 0

    view.layoutParams = params
    addView(view)
    cardType = CARD_TYPE_MAIN_ONLY

    isFocusable = true
    isFocusableInTouchMode = true

    // Focus is copied into the selected state so selector drawables react to D-pad focus.
    setOnFocusChangeListener { _, hasFocus -> isSelected = hasFocus }
  }

  /**
   * Constructor used when inflating a ProfileCardView from XML.
   *
   * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
   * @param attrs   Attributes from the XML tag used to configure the view.
   */
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    val inflater = LayoutInflater.from(context)
    val view = inflater.inflate(R.layout.card_profile, this, false)

    val params = LayoutParams(view.layoutParams)
    params.viewType = 0

    view.layoutParams = params
    addView(view)
    cardType = CARD_TYPE_MAIN_ONLY

    isFocusable = true
    isFocusableInTouchMode = true

    setOnFocusChangeListener { _, hasFocus -> isSelected = hasFocus }
  }

  data class Model(
    val id: String,
    val image: Int,
    val name: String,
    val hasPin: Boolean
  )

  /**
   * A ViewHolder for the [ProfileCardView].
   *
   * @param view The ProfileCardView for this ViewHolder.
   */
  class ViewHolder(view: ProfileCardView) : RecyclerView.ViewHolder(view) {
    /**
     * card_profile must define all three ids. A missing one puts null in a non-null property and
     * throws when the holder is built.
     */
    val image: ImageView = view.findViewById(R.id.profileImage)
    val name: TextView = view.findViewById(R.id.profileName)
    val lock: ImageView = view.findViewById(R.id.profile_lock)
  }
}
