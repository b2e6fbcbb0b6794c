/*
 * Holds typed references to every view of the fragment_circle_dynamic_edit layout, so callers read
 * fields instead of looking views up by ID. Control runs from inflate to bind to the constructor.
 * inflate builds the view tree, bind finds each required child by ID in a fixed order, and the
 * constructor only stores what bind found. Three children, link_layer, publish_bottom and
 * vote_layer, are wrapped in their own binding classes, so their inner views are reached through
 * those objects. The instance keeps no state beyond these final references, and any missing view
 * makes bind throw instead of returning a partial object.
 */
package cool.dalrora.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dalrora.find.R;
import cool.dingstock.find.databinding.CircleItemDynamicVoteBinding;
import cool.dingstock.find.databinding.LayoutPublishBottomBinding;

/**
 * Every field is final and non-null once constructed, because bind builds an instance only after
 * the root and all 26 child views were found.
 */
public final class FragmentCircleDynamicEditBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to LinearLayout; getRoot returns it, so this is the
   * view to hand to a fragment or a parent.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText circleActivityDynamicEditEdit;

  @NonNull
  public final RecyclerView circleActivityDynamicEditRv;

  @NonNull
  public final TextView circleActivityDynamicEditTagTxt;

  @NonNull
  public final ImageView circleTopicFlag;

  @NonNull
  public final AppCompatImageView hotIcon;

  @NonNull
  public final AppCompatImageView ivTalkArrow;

  @NonNull
  public final RelativeLayout layoutCircleTopicFlag;

  @NonNull
  public final HorizontalScrollView layoutRecommendTalk;

  @NonNull
  public final ConstraintLayout layoutTalk;

  /**
   * A nested binding built from the view with ID link_layer rather than a plain View; its own
   * fields give access to the views inside that part of the layout.
   */
  @NonNull
  public final DynamicEditLinkLayoutBinding linkLayer;

  @NonNull
  public final ConstraintLayout locationCl;

  @NonNull
  public final AppCompatImageView locationDeleteIv;

  @NonNull
  public final TextView noTopicHint;

  @NonNull
  public final ShapeableImageView partyIv;

  @NonNull
  public final ConstraintLayout partyLayer;

  @NonNull
  public final TextView partyTitleTv;

  @NonNull
  public final ConstraintLayout postLayoutLocation;

  @NonNull
  public final AppCompatImageView postLayoutLocationIcon;

  @NonNull
  public final TextView postLayoutLocationTitle;

  /**
   * A nested binding over the view with ID publish_bottom, reached the same way as linkLayer.
   */
  @NonNull
  public final LayoutPublishBottomBinding publishBottom;

  @NonNull
  public final ConstraintLayout talkCl;

  @NonNull
  public final AppCompatImageView talkDeleteIv;

  @NonNull
  public final AppCompatImageView topicFlag;

  @NonNull
  public final TextView tvTalkTitle;

  /**
   * Typed as plain View because bind looks it up with no narrower type; only its presence is
   * checked.
   */
  @NonNull
  public final View viewDivider;

  /**
   * A nested binding over the view with ID vote_layer, built by CircleItemDynamicVoteBinding.bind.
   */
  @NonNull
  public final CircleItemDynamicVoteBinding voteLayer;

  /**
   * Only assigns the arguments and performs no lookup or check, so a direct caller must supply
   * matching views itself; bind is the path that ensures they all came from one tree.
   */
  public FragmentCircleDynamicEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText circleActivityDynamicEditEdit,
      @NonNull RecyclerView circleActivityDynamicEditRv,
      @NonNull TextView circleActivityDynamicEditTagTxt, @NonNull ImageView circleTopicFlag,
      @NonNull AppCompatImageView hotIcon, @NonNull AppCompatImageView ivTalkArrow,
      @NonNull RelativeLayout layoutCircleTopicFlag,
      @NonNull HorizontalScrollView layoutRecommendTalk, @NonNull ConstraintLayout layoutTalk,
      @NonNull DynamicEditLinkLayoutBinding linkLayer, @NonNull ConstraintLayout locationCl,
      @NonNull AppCompatImageView locationDeleteIv, @NonNull TextView noTopicHint,
      @NonNull ShapeableImageView partyIv, @NonNull ConstraintLayout partyLayer,
      @NonNull TextView partyTitleTv, @NonNull ConstraintLayout postLayoutLocation,
      @NonNull AppCompatImageView postLayoutLocationIcon,
      @NonNull TextView postLayoutLocationTitle,
      @NonNull LayoutPublishBottomBinding publishBottom, @NonNull ConstraintLayout talkCl,
      @NonNull AppCompatImageView talkDeleteIv, @NonNull AppCompatImageView topicFlag,
      @NonNull TextView tvTalkTitle, @NonNull View viewDivider,
      @NonNull CircleItemDynamicVoteBinding voteLayer) {
    this.rootView = rootView;
    this.circleActivityDynamicEditEdit = circleActivityDynamicEditEdit;
    this.circleActivityDynamicEditRv = circleActivityDynamicEditRv;
    this.circleActivityDynamicEditTagTxt = circleActivityDynamicEditTagTxt;
    this.circleTopicFlag = circleTopicFlag;
    this.hotIcon = hotIcon;
    this.ivTalkArrow = ivTalkArrow;
    this.layoutCircleTopicFlag = layoutCircleTopicFlag;
    this.layoutRecommendTalk = layoutRecommendTalk;
    this.layoutTalk = layoutTalk;
    this.linkLayer = linkLayer;
    this.locationCl = locationCl;
    this.locationDeleteIv = locationDeleteIv;
    this.noTopicHint = noTopicHint;
    this.partyIv = partyIv;
    this.partyLayer = partyLayer;
    this.partyTitleTv = partyTitleTv;
    this.postLayoutLocation = postLayoutLocation;
    this.postLayoutLocationIcon = postLayoutLocationIcon;
    this.postLayoutLocationTitle = postLayoutLocationTitle;
    this.publishBottom = publishBottom;
    this.talkCl = talkCl;
    this.talkDeleteIv = talkDeleteIv;
    this.topicFlag = topicFlag;
    this.tvTalkTitle = tvTalkTitle;
    this.viewDivider = viewDivider;
    this.voteLayer = voteLayer;
  }

  /**
   * Satisfies ViewBinding by returning the stored root with its narrower LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleDynamicEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent-derived layout params and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleDynamicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the root view itself is returned;
    // the parent is still passed so the inflater can build layout params for the root, and the add
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_circle_dynamic_edit, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because parent.addView is then
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCircleDynamicEditBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds exactly the ID of the view that was not
    // found.
    int id;
    // Labeled block used as a single failure exit: every missing view breaks out to the throw
    // below, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.circle_activity_dynamic_edit_edit;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches; lookups run in this order, so if several views are missing only the
      // first is reported.
      EditText circleActivityDynamicEditEdit = ViewBindings.findChildViewById(rootView, id);
      if (circleActivityDynamicEditEdit == null) {
        break missingId;
      }

      id = R.id.circle_activity_dynamic_edit_rv;
      RecyclerView circleActivityDynamicEditRv = ViewBindings.findChildViewById(rootView, id);
      if (circleActivityDynamicEditRv == null) {
        break missingId;
      }

      id = R.id.circle_activity_dynamic_edit_tag_txt;
      TextView circleActivityDynamicEditTagTxt = ViewBindings.findChildViewById(rootView, id);
      if (circleActivityDynamicEditTagTxt == null) {
        break missingId;
      }

      id = R.id.circle_topic_flag;
      ImageView circleTopicFlag = ViewBindings.findChildViewById(rootView, id);
      if (circleTopicFlag == null) {
        break missingId;
      }

      id = R.id.hot_icon;
      AppCompatImageView hotIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotIcon == null) {
        break missingId;
      }

      id = R.id.iv_talk_arrow;
      AppCompatImageView ivTalkArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTalkArrow == null) {
        break missingId;
      }

      id = R.id.layout_circle_topic_flag;
      RelativeLayout layoutCircleTopicFlag = ViewBindings.findChildViewById(rootView, id);
      if (layoutCircleTopicFlag == null) {
        break missingId;
      }

      id = R.id.layout_recommend_talk;
      HorizontalScrollView layoutRecommendTalk = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendTalk == null) {
        break missingId;
      }

      id = R.id.layout_talk;
      ConstraintLayout layoutTalk = ViewBindings.findChildViewById(rootView, id);
      if (layoutTalk == null) {
        break missingId;
      }

      id = R.id.link_layer;
      View linkLayer = ViewBindings.findChildViewById(rootView, id);
      if (linkLayer == null) {
        break missingId;
      }
      // The included view is found first and then handed to the nested binding's own bind, which
      // can throw its own missing-view exception for a view inside link_layer.
      DynamicEditLinkLayoutBinding binding_linkLayer = DynamicEditLinkLayoutBinding.bind(linkLayer);

      id = R.id.location_cl;
      ConstraintLayout locationCl = ViewBindings.findChildViewById(rootView, id);
      if (locationCl == null) {
        break missingId;
      }

      id = R.id.location_delete_iv;
      AppCompatImageView locationDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (locationDeleteIv == null) {
        break missingId;
      }

      id = R.id.no_topic_hint;
      TextView noTopicHint = ViewBindings.findChildViewById(rootView, id);
      if (noTopicHint == null) {
        break missingId;
      }

      id = R.id.party_iv;
      ShapeableImageView partyIv = ViewBindings.findChildViewById(rootView, id);
      if (partyIv == null) {
        break missingId;
      }

      id = R.id.party_layer;
      ConstraintLayout partyLayer = ViewBindings.findChildViewById(rootView, id);
      if (partyLayer == null) {
        break missingId;
      }

      id = R.id.party_title_tv;
      TextView partyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (partyTitleTv == null) {
        break missingId;
      }

      id = R.id.post_layout_location;
      ConstraintLayout postLayoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (postLayoutLocation == null) {
        break missingId;
      }

      id = R.id.post_layout_location_icon;
      AppCompatImageView postLayoutLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (postLayoutLocationIcon == null) {
        break missingId;
      }

      id = R.id.post_layout_location_title;
      TextView postLayoutLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (postLayoutLocationTitle == null) {
        break missingId;
      }

      id = R.id.publish_bottom;
      View publishBottom = ViewBindings.findChildViewById(rootView, id);
      if (publishBottom == null) {
        break missingId;
      }
      // Same two-step pattern as link_layer: presence is checked here, and the inner views are
      // checked by LayoutPublishBottomBinding.bind.
      LayoutPublishBottomBinding binding_publishBottom = LayoutPublishBottomBinding.bind(publishBottom);

      id = R.id.talk_cl;
      ConstraintLayout talkCl = ViewBindings.findChildViewById(rootView, id);
      if (talkCl == null) {
        break missingId;
      }

      id = R.id.talk_delete_iv;
      AppCompatImageView talkDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (talkDeleteIv == null) {
        break missingId;
      }

      id = R.id.topic_flag;
      AppCompatImageView topicFlag = ViewBindings.findChildViewById(rootView, id);
      if (topicFlag == null) {
        break missingId;
      }

      id = R.id.tv_talk_title;
      TextView tvTalkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.vote_layer;
      View voteLayer = ViewBindings.findChildViewById(rootView, id);
      if (voteLayer == null) {
        break missingId;
      }
      // Reaching the next statement means all 26 lookups and the three nested binds succeeded.
      CircleItemDynamicVoteBinding binding_voteLayer = CircleItemDynamicVoteBinding.bind(voteLayer);

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here even though every child was found.
      return new FragmentCircleDynamicEditBinding((LinearLayout) rootView,
          circleActivityDynamicEditEdit, circleActivityDynamicEditRv, circleActivityDynamicEditTagTxt,
          circleTopicFlag, hotIcon, ivTalkArrow, layoutCircleTopicFlag, layoutRecommendTalk,
          layoutTalk, binding_linkLayer, locationCl, locationDeleteIv, noTopicHint, partyIv,
          partyLayer, partyTitleTv, postLayoutLocation, postLayoutLocationIcon,
          postLayoutLocationTitle, binding_publishBottom, talkCl, talkDeleteIv, topicFlag, tvTalkTitle,
          viewDivider, binding_voteLayer);
    }
    // Turns the failing ID into its full resource name; for example, if no view has ID party_iv,
    // id still equals R.id.party_iv after the break and the message ends with id/party_iv.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it, and a mismatch
    // between layout and binding surfaces at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
