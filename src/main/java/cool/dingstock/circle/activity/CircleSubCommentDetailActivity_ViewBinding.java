/*
 * Connects the five views of CircleSubCommentDetailActivity to its package-visible fields by
 * resource id and releases them again. The constructor must run after the layout has been inflated
 * into source. unbind may be called only once; a second call throws IllegalStateException.
 */
package cool.dingstock.circle.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.circle.R;

public class CircleSubCommentDetailActivity_ViewBinding implements Unbinder {
    private CircleSubCommentDetailActivity target;

    /**
     * Each lookup checks both that the id exists and that the view has the declared type, naming
     * the field in the error when either check fails.
     */
    public CircleSubCommentDetailActivity_ViewBinding(CircleSubCommentDetailActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.circle_activity_comment_common_titleBar, "field 'titleBar'", TitleBar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.circle_activity_comment_common_rv, "field 'rv'", RecyclerView.class);
        target.commentEt = Utils.findRequiredViewAsType(source, R.id.circle_dynamic_detail_et, "field 'commentEt'", EditText.class);
        target.commentTxt = Utils.findRequiredViewAsType(source, R.id.circle_dynamic_detail_comment_txt, "field 'commentTxt'", TextView.class);
        target.mentionedTxt = Utils.findRequiredViewAsType(source, R.id.circle_dynamic_detail_mentioned_txt, "field 'mentionedTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields are nulled, so a repeated unbind is caught by
        // the check that follows.
        CircleSubCommentDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once they are no longer
        // needed.
        target.titleBar = null;
        target.rv = null;
        target.commentEt = null;
        target.commentTxt = null;
        target.mentionedTxt = null;
    }
}
