/*
 * Shows a team heading next to a comma-separated list of member names. setTeamMembers hides the
 * whole row when the list is null or empty. Otherwise it makes the row visible, stores both values
 * and fills both text views.
 */
package awl.application.widget.playable.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import awl.application.R;

import java.util.ArrayList;
import java.util.List;

public class ContentDetailTeamInfoLayout extends LinearLayout {
    private TextView textTeamName;
    private TextView textTeamMembers;

    private String teamName;
    private List<String> teamMembers = new ArrayList<>();

    public ContentDetailTeamInfoLayout(Context context) {
        this(context, null);
    }

    public ContentDetailTeamInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentDetailTeamInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.content_detail_team_info, this, true);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(HORIZONTAL);
        textTeamName = (TextView) findViewById(R.id.text_team_name);
        textTeamMembers = (TextView) findViewById(R.id.text_team_members);
    }

    public void setTeamMembers(String team, List<String> members) {
        // On the hide path the stored fields and old text are left unchanged, so they come back if
        // the row is made visible another way.
        if (members == null ||members.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        teamName = team;
        teamMembers = members;
        textTeamName.setText(team);

        StringBuffer memberBuffer = new StringBuffer();

        for (int i = 0; i < members.size(); i++) {
            // A comma follows every member except the last. For example, ["A", "B", "C"] gives "A,
            // B, C", and a single member gives just that name.
            boolean showComma = i + 1 < members.size() ? true : false;
            String nextMember = members.get(i);
            memberBuffer.append(nextMember + (showComma ? ", " : ""));
        }

        textTeamMembers.setText(memberBuffer.toString());
    }
}
