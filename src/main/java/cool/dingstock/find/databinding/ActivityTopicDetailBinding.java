/*
 * Gathers the twenty-one child views of the activity_topic_detail layout, plus its RelativeLayout
 * root, into one object. The views include a header, app bar, filter, search and party areas, and
 * two lists. Both inflate overloads end in bind, which looks up every child by id in declaration
 * order. bind builds the binding only when none is missing; otherwise it throws with the first
 * missing id's resource name. Every field is final and non-null once construction succeeds, so
 * callers may use them without null checks.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import cool.dingstock.find.R;

public final class ActivityTopicDetailBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as TextView even though its id is add_iv; it is bound here as text-capable, not as an
   * image view.
   */
  @NonNull
  public final TextView addIcon;

  @NonNull
  public final TextView addText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout publishFrame;

  @NonNull
  public final LinearLayoutCompat contentLayer;

  @NonNull
  public final ImageView editDeleteIcon;

  @NonNull
  public final ImageView filterIcon;

  /**
   * Filter controls come as a group: this container, filterIcon and filterText are each required,
   * and none is optional.
   */
  @NonNull
  public final LinearLayoutCompat filterLayer;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout partyLayer;

  @NonNull
  public final RecyclerView partyList;

  @NonNull
  public final RecyclerView topicPostList;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchLayer;

  /**
   * Bound as LinearLayoutCompat; the same id in the select-city binding resolves to a TitleBar,
   * because each layout defines its own view under that id.
   */
  @NonNull
  public final LinearLayoutCompat titleBar;

  @NonNull
  public final ImageView topicCoverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView topicTitleText;

  /**
   * Arguments follow the order bind finds the views in, not any grouping by screen area; when
   * adding a view, keep the parameter list, assignments and the call in bind aligned.
   */
  public ActivityTopicDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView addIcon,
      @NonNull TextView addText, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout publishFrame, @NonNull LinearLayoutCompat contentLayer,
      @NonNull ImageView editDeleteIcon, @NonNull ImageView filterIcon,
      @NonNull LinearLayoutCompat filterLayer, @NonNull TextView filterText,
      @NonNull AppCompatImageView backIcon, @NonNull ConstraintLayout headerLayout,
      @NonNull LinearLayout partyLayer, @NonNull RecyclerView partyList,
      @NonNull RecyclerView topicPostList, @NonNull EditText searchEdit,
      @NonNull LinearLayout searchLayer, @NonNull LinearLayoutCompat titleBar,
      @NonNull ImageView topicCoverImage, @NonNull TextView titleText, @NonNull TextView descText,
      @NonNull TextView topicTitleText) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.addText = addText;
    this.appBarLayout = appBarLayout;
    this.publishFrame = publishFrame;
    this.contentLayer = contentLayer;
    this.editDeleteIcon = editDeleteIcon;
    this.filterIcon = filterIcon;
    this.filterLayer = filterLayer;
    this.filterText = filterText;
    this.backIcon = backIcon;
    this.headerLayout = headerLayout;
    this.partyLayer = partyLayer;
    this.partyList = partyList;
    this.topicPostList = topicPostList;
    this.searchEdit = searchEdit;
    this.searchLayer = searchLayer;
    this.titleBar = titleBar;
    this.topicCoverImage = topicCoverImage;
    this.titleText = titleText;
    this.descText = descText;
    this.topicTitleText = topicTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching happens via addView below,
    // which requires a non-null parent when it is true.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // Survives the labeled block so the exception after it can report the id of the lookup that
    // broke out.
    int id;
    // Twenty-one lookups, each setting id and then breaking out on null; because they run in
    // declaration order, when several views are missing only the earliest one, such as add_iv, is
    // reported.
    missingId: {
      id = R.id.add_iv;
      TextView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.add_txt;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.circle_activity_topic_detail_publish_fra;
      FrameLayout publishFrame = ViewBindings.findChildViewById(rootView, id);
      if (publishFrame == null) {
        break missingId;
      }

      id = R.id.content_layer;
      LinearLayoutCompat contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.edit_del_icon;
      ImageView editDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (editDeleteIcon == null) {
        break missingId;
      }

      id = R.id.filter_iv;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_layer;
      LinearLayoutCompat filterLayer = ViewBindings.findChildViewById(rootView, id);
      if (filterLayer == null) {
        break missingId;
      }

      id = R.id.filter_tv;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.party_layer;
      LinearLayout partyLayer = ViewBindings.findChildViewById(rootView, id);
      if (partyLayer == null) {
        break missingId;
      }

      id = R.id.party_rv;
      RecyclerView partyList = ViewBindings.findChildViewById(rootView, id);
      if (partyList == null) {
        break missingId;
      }

      id = R.id.rv_topic_post;
      RecyclerView topicPostList = ViewBindings.findChildViewById(rootView, id);
      if (topicPostList == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_layer;
      LinearLayout searchLayer = ViewBindings.findChildViewById(rootView, id);
      if (searchLayer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayoutCompat titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topic_cover_iv;
      ImageView topicCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (topicCoverImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_topic_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView topicTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleText == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; a root that is not a RelativeLayout fails
      // the cast here.
      return new ActivityTopicDetailBinding((RelativeLayout) rootView, addIcon, addText,
          appBarLayout, publishFrame, contentLayer, editDeleteIcon, filterIcon, filterLayer,
          filterText, backIcon, headerLayout, partyLayer, partyList, topicPostList, searchEdit,
          searchLayer, titleBar, topicCoverImage, titleText, descText, topicTitleText);
    }
    // Converts the failed id into its resource name for the message; an id unknown to the root's
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
