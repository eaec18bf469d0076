/*
 * List row that inflates a title and a description inside a container. Its two selector methods
 * switch the container background between highlighted and normal drawables.
 */
package awl.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import awl.application.R;

public class MaturityItemLayout extends RelativeLayout {

    /*Widgets*/
    private TextView textTitle;
    private TextView textDesc;
    /**
     * The inflated main_container, not this view itself, so background changes apply to the inner
     * container.
     */
    private RelativeLayout layoutItem;

    public MaturityItemLayout(Context context) {
        this(context, null);
    }


    public MaturityItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public MaturityItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.maturity_list_item, this, true);
        textTitle = (TextView) findViewById(R.id.title_txt);
        textDesc = (TextView) findViewById(R.id.desc_txt);
        layoutItem = (RelativeLayout) findViewById(R.id.main_container);
    }

    public void setTitle(String stringTopic) {
        textTitle.setText(stringTopic);
    }

    public void setDescription(String stringDescription) {
        textDesc.setText(stringDescription);
    }

    /**
     * Both selector methods set the text colours to the same white and differ only in the
     * background resource.
     */
    public void setSelectorOn() {
        layoutItem.setBackgroundResource(R.drawable.list_item_highlight);
        textTitle.setTextColor(getResources().getColor(R.color.full_white));
        textDesc.setTextColor(getResources().getColor(R.color.full_white));
    }

    public void setSelectorOff() {
        layoutItem.setBackgroundResource(R.drawable.list_item_normal);
        textTitle.setTextColor(getResources().getColor(R.color.full_white));
        textDesc.setTextColor(getResources().getColor(R.color.full_white));
    }


}
