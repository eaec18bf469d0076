/*
 * Holds typed references to the views of the create_new_profile screen, rooted in a ScrollView.
 * These cover the nickname and passcode inputs, the profile type and fsvod language choices, and
 * the create button. Both inflate overloads end in bind, which resolves twelve child IDs one after
 * another and constructs the binding only if every one is found. The first absent ID stops the
 * search and is reported by name in a NullPointerException, so later IDs are never checked.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.NicknameEditTextLayout;
import awl.application.widget.PasscodeEditTextLayout;
import awl.application.widget.singleSelectList.SingleSelectListView;

public final class CreateNewProfileBinding implements ViewBinding {
    /**
     * Same object as the ScrollView passed to bind, kept with its concrete type so getRoot needs
     * no cast.
     */
    private final ScrollView rootView;

    public final Button btnCreate;

    public final NicknameEditTextLayout edtCreateNickname;

    public final TextView fsvodLanguageSelectionTitle;

    public final SingleSelectListView fsvodSelectLanguage;

    public final LinearLayout layoutCreateProfile;

    public final PasscodeEditTextLayout passcodeContainer;

    public final LinearLayout profileLanguageLayout;

    public final RadioGroup profileTypeContainer;

    /**
     * Holds the ConstraintLayout found under the ID relativeLayout; the field name follows the ID,
     * not the view type.
     */
    public final ConstraintLayout relativeLayout;

    public final LinearLayout subProfileInfoLayout;

    public final SwitchCompat swPasscode;

    public final TextView txtProtect;

    /**
     * Private, so instances come only from bind, which makes every argument non-null. The
     * parameter order must match the call in bind, because several parameters share a type: three
     * LinearLayouts and two TextViews.
     */
    private CreateNewProfileBinding(ScrollView scrollView, Button button,
            NicknameEditTextLayout nicknameEditTextLayout, TextView textView,
            SingleSelectListView singleSelectListView, LinearLayout linearLayout,
            PasscodeEditTextLayout passcodeEditTextLayout, LinearLayout languageLayout,
            RadioGroup radioGroup, ConstraintLayout constraintLayout,
            LinearLayout infoLayout, SwitchCompat switchCompat, TextView protectTextView) {
        this.rootView = scrollView;
        this.btnCreate = button;
        this.edtCreateNickname = nicknameEditTextLayout;
        this.fsvodLanguageSelectionTitle = textView;
        this.fsvodSelectLanguage = singleSelectListView;
        this.layoutCreateProfile = linearLayout;
        this.passcodeContainer = passcodeEditTextLayout;
        this.profileLanguageLayout = languageLayout;
        this.profileTypeContainer = radioGroup;
        this.relativeLayout = constraintLayout;
        this.subProfileInfoLayout = infoLayout;
        this.swPasscode = switchCompat;
        this.txtProtect = protectTextView;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static CreateNewProfileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CreateNewProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflates against the parent for layout params but never attaches here. attachToParent
        // true with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.create_new_profile, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CreateNewProfileBinding bind(View view) {
        // i is updated before each lookup, so it always names the view currently being searched
        // for. Example: if btn_create, the nickname layout and both fsvod views resolve but
        // layout_create_profile is absent, i equals R.id.layout_create_profile and the message
        // reports that name.
        int i = R.id.btn_create;
        Button button = (Button) view.findViewById(R.id.btn_create);
        if (button != null) {
            i = R.id.edt_create_nickname;
            NicknameEditTextLayout nicknameEditTextLayout = (NicknameEditTextLayout) view.findViewById(R.id.edt_create_nickname);
            if (nicknameEditTextLayout != null) {
                i = R.id.fsvod_language_selection_title;
                TextView textView = (TextView) view.findViewById(R.id.fsvod_language_selection_title);
                if (textView != null) {
                    i = R.id.fsvod_select_language;
                    // The cast follows the lookup. A view with the right ID but a different class
                    // fails with ClassCastException rather than the missing-view exception.
                    SingleSelectListView singleSelectListView = (SingleSelectListView) view.findViewById(R.id.fsvod_select_language);
                    if (singleSelectListView != null) {
                        i = R.id.layout_create_profile;
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout_create_profile);
                        if (linearLayout != null) {
                            i = R.id.passcode_container;
                            PasscodeEditTextLayout passcodeEditTextLayout = (PasscodeEditTextLayout) view.findViewById(R.id.passcode_container);
                            if (passcodeEditTextLayout != null) {
                                i = R.id.profileLanguageLayout;
                                // This ID, relativeLayout and subProfileInfoLayout use camel case
                                // while the rest use underscores. The lookups must use the exact
                                // resource names, and the field names mirror them.
                                LinearLayout languageLayout = (LinearLayout) view.findViewById(R.id.profileLanguageLayout);
                                if (languageLayout != null) {
                                    i = R.id.profile_type_container;
                                    RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.profile_type_container);
                                    if (radioGroup != null) {
                                        i = R.id.relativeLayout;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.relativeLayout);
                                        if (constraintLayout != null) {
                                            i = R.id.subProfileInfoLayout;
                                            LinearLayout infoLayout = (LinearLayout) view.findViewById(R.id.subProfileInfoLayout);
                                            if (infoLayout != null) {
                                                i = R.id.sw_passcode;
                                                SwitchCompat switchCompat = (SwitchCompat) view.findViewById(R.id.sw_passcode);
                                                if (switchCompat != null) {
                                                    i = R.id.txt_protect;
                                                    TextView protectTextView = (TextView) view.findViewById(R.id.txt_protect);
                                                    if (protectTextView != null) {
                                                        // Reached only when all twelve lookups succeed. The
                                                        // root cast to ScrollView happens last, so a wrong
                                                        // root type shows up only once every child is
                                                        // present.
                                                        return new CreateNewProfileBinding((ScrollView) view,
                                                                button, nicknameEditTextLayout, textView, singleSelectListView,
                                                                linearLayout, passcodeEditTextLayout, languageLayout,
                                                                radioGroup, constraintLayout, infoLayout, switchCompat,
                                                                protectTextView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored ID back into its package:type/entry name. It throws
        // Resources.NotFoundException if the view's resources do not know the ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
