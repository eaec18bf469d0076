/*
 * RecyclerView adapter for the profile chooser's avatar list. It keeps two lists: a snapshot of
 * every profile taken from AuthManager when the adapter is built, and the subset that is shown
 * now, which setList replaces. Binding looks each shown profile up in the snapshot so the avatar
 * depends on the profile's overall position. A click reads the shown position stored in the avatar
 * view's tag and reports that profile to the listener.
 */
package awl.application.profile.login.chooser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import awl.application.R;
import awl.application.util.SafeClick;
import awl.application.v4.session.AuthManager;
import awl.application.widget.AvatarView;

import evdanix.awl.core.session.SimpleProfile;

import zenvazo.util.DefensiveUtil;

import java.util.ArrayList;
import java.util.List;

public class ProfileListAdapter extends RecyclerView.Adapter<ProfileListAdapter.ViewHolder> {
    /**
     * Copied once in the constructor; later changes to AuthManager's profiles do not reach this
     * adapter.
     */
    private final List<SimpleProfile> allProfiles;
    private OnProfileItemClickListener onProfileItemClickListener;
    /**
     * The list that is displayed. It is changed in place and never replaced.
     */
    private List<SimpleProfile> profiles = new ArrayList<>();

    public interface OnProfileItemClickListener {
        void onProfileItemClicked(SimpleProfile simpleProfile);
    }

    ProfileListAdapter(AuthManager authManager) {
        allProfiles = DefensiveUtil.copyList(authManager.getProfiles());
    }

    void setOnProfileItemClickListener(final OnProfileItemClickListener onProfileItemClickListener) {
        this.onProfileItemClickListener = onProfileItemClickListener;
    }

    @Override
    public ProfileListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.avatar_menu_item, parent, false);
        // Every row shares this listener, which reads the tapped row's position from the view
        // itself at click time.
        view.setOnClickListener(new SafeClick() {
            @Override
            public void onSingleClick(final View v) {
                clickHandler(view);
            }
        });

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProfileListAdapter.ViewHolder holder, final int position) {
        // indexOf relies on SimpleProfile.equals and gives -1 for a profile that is not in the
        // snapshot. Example: snapshot [A, B, C] and shown [B, C]; at position 1 C gets avatar
        // index 2 and tag 1.
        holder.bind(profiles.get(position), allProfiles.indexOf(profiles.get(position)), position);
    }

    public void setList(final List<SimpleProfile> profiles) {
        // A list with equal contents causes no refresh. The argument must not be null.
        if (!profiles.equals(this.profiles)) {
            // The entries are copied into the adapter's own list, so later edits to the caller's
            // list are not seen until setList runs again.
            this.profiles.clear();
            this.profiles.addAll(profiles);
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    private void clickHandler(final View v) {
        if (onProfileItemClickListener != null) {
            // The tag is the shown position that bind stored, so it indexes profiles and not
            // allProfiles. In the example above, tapping C reads 1 and gets C.
            final int absolutePosition = (int) v.findViewById(R.id.avatar_drawable).getTag();
            final SimpleProfile profile = profiles.get(absolutePosition);
            onProfileItemClickListener.onProfileItemClicked(profile);
        }
    }


    /**
     * ViewHolder for a Profile item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView;
        private AvatarView avatarView;
        private AppCompatImageView lockIcon;

        /**
         * Instantiates a new ViewHolder with given itemView.
         *
         * @param v itemView for the ViewHolder
         */
        ViewHolder(final View v) {
            super(v);
            nameTextView = v.findViewById(R.id.name_text_field);
            avatarView = v.findViewById(R.id.avatar_drawable);
            lockIcon = v.findViewById(R.id.icon_lock);

        }

        /**
         * Binds the profile to the item views.
         *
         * @param profile the profile to show
         * @param absoluteIndex index among all profiles, picks the avatar
         * @param relativeIndex adapter position, kept as the avatar tag for click handling
         */
        public void bind(final SimpleProfile profile, int absoluteIndex, final int relativeIndex) {
            nameTextView.setText(profile.getNickname());
            avatarView.setAvatar(absoluteIndex);
            // The lock icon appears only for profiles that have a PIN.
            lockIcon.setVisibility(profile.hasPin() ? View.VISIBLE : View.GONE);
            avatarView.setTag(relativeIndex);
        }
    }
}
