/*
 * Shows or hides a view with a fade animation chosen by target visibility and side, and applies a
 * hidden state only after the fade-out finishes. animateView picks and starts the animation, and
 * ShowHideAnimationListener completes a hide only if that same animation is still attached to the
 * view.
 */
package zenvazo.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationUtil {

	public enum Side {
		RIGHT, BOTTOM, LEFT, TOP
	}

	public static void animateView(Context context, View view, int visibility, Side side) {
		if (view == null) {
			return;
		}

		// Stops any running show or hide animation so it does not overlap the new one.
		view.clearAnimation();

		// When neither the current nor the target state is visible, e.g. GONE to INVISIBLE,
		// nothing would be seen fading, so the switch happens at once.
		if (view.getVisibility() != View.VISIBLE && visibility != View.VISIBLE) {
			view.setVisibility(visibility);
		} else if (view.getVisibility() != visibility) {
			int animId;

			// The view is made visible before a fade-in so the animation is drawn; on a hide it
			// stays visible until onAnimationEnd.
			if (visibility == View.VISIBLE) {
				view.setVisibility(View.VISIBLE);

				// Only RIGHT has its own animations; BOTTOM, LEFT, TOP and null all use the plain
				// fade.
				if (side == Side.RIGHT) {
					animId = R.anim.bmlib_common_fade_in_right;
				} else {
					animId = R.anim.bmlib_common_fade_in;
				}
			} else {
				if (side == Side.RIGHT) {
					animId = R.anim.bmlib_common_fade_out_right;
				} else {
					animId = R.anim.bmlib_common_fade_out;
				}
			}

			Animation anim = AnimationUtils.loadAnimation(context.getApplicationContext(), animId);

			if (anim != null) {
				anim.setAnimationListener(new ShowHideAnimationListener(view, visibility));
				view.setAnimation(anim);
				view.animate();
			}
		}
	}

	private static class ShowHideAnimationListener implements Animation.AnimationListener {
		private int visibility;
		private View view;

		public ShowHideAnimationListener(View view, int visibility) {
			super();

			this.visibility = visibility;
			this.view = view;
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			if (view == null) {
				return;
			}

			// The identity check skips the hide when a newer animation has replaced this one, e.g.
			// a show started before this fade-out ended.
			if (visibility != View.VISIBLE && view.getAnimation() == animation) {
				view.setVisibility(visibility);
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	}
}
