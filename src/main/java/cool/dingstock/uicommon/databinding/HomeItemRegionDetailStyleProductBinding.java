/*
 * Holds direct references to every named view of the region-detail product item, a
 * ConstraintLayout tree with image, text, icon, PAG animation and container views. An instance
 * comes either from inflate, which inflates the layout and calls bind, or from bind on a root
 * inflated elsewhere. bind looks up eighteen children in a fixed order, takes the root itself by
 * cast, and then passes everything to the constructor. A single absent child stops construction
 * with an exception naming its id. All fields are final and set only in the constructor, so one
 * instance always describes one view tree.
 */
package cool.dingstock.uicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dingstock.uicommon.R;

import org.libpag.PAGView;

public final class HomeItemRegionDetailStyleProductBinding implements ViewBinding {
  /**
   * The layout's top view; rootContent refers to this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by the id calendar_raffle_item_layer_bp, so the field name and the id differ; search the
   * layout by the id, not the field name.
   */
  @NonNull
  public final ConstraintLayout bpLayer;

  @NonNull
  public final ConstraintLayout calendarRaffleItemLayerSms;

  @NonNull
  public final AppCompatImageView homeItemFlashOrSmsActionIcon;

  @NonNull
  public final AppCompatImageView homeItemRegionDetailActionIcon;

  @NonNull
  public final RelativeLayout homeItemRegionDetailInfoLayer;

  @NonNull
  public final RoundImageView homeItemRegionDetailIv;

  @NonNull
  public final LinearLayout homeItemRegionDetailJoinedLin;

  @NonNull
  public final TextView homeItemRegionDetailJoinedTxt;

  /**
   * Typed as plain View, so whatever view carries this id is accepted without a narrowing cast.
   */
  @NonNull
  public final View homeItemRegionDetailLine;

  @NonNull
  public final TextView homeItemRegionDetailMethodTxt;

  @NonNull
  public final TextView homeItemRegionDetailNameTxt;

  @NonNull
  public final AppCompatImageView homeItemRegionDetailShareIcon;

  @NonNull
  public final TextView homeItemRegionDetailTimeTxt;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Both PAG fields are required; a layout variant lacking either view makes bind throw.
   */
  @NonNull
  public final PAGView messagePagView;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final ConstraintLayout titleLin;

  @NonNull
  public final TextView tvIsJohn;

  /**
   * The constructor only stores references and checks nothing. Callers passing views directly must
   * supply matching views themselves; only bind ensures they were all found under one root.
   */
  public HomeItemRegionDetailStyleProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bpLayer, @NonNull ConstraintLayout calendarRaffleItemLayerSms,
      @NonNull AppCompatImageView homeItemFlashOrSmsActionIcon,
      @NonNull AppCompatImageView homeItemRegionDetailActionIcon,
      @NonNull RelativeLayout homeItemRegionDetailInfoLayer,
      @NonNull RoundImageView homeItemRegionDetailIv,
      @NonNull LinearLayout homeItemRegionDetailJoinedLin,
      @NonNull TextView homeItemRegionDetailJoinedTxt, @NonNull View homeItemRegionDetailLine,
      @NonNull TextView homeItemRegionDetailMethodTxt,
      @NonNull TextView homeItemRegionDetailNameTxt,
      @NonNull AppCompatImageView homeItemRegionDetailShareIcon,
      @NonNull TextView homeItemRegionDetailTimeTxt, @NonNull LinearLayout linearLayout,
      @NonNull PAGView messagePagView, @NonNull PAGView pagView,
      @NonNull ConstraintLayout rootContent, @NonNull ConstraintLayout titleLin,
      @NonNull TextView tvIsJohn) {
    this.rootView = rootView;
    this.bpLayer = bpLayer;
    this.calendarRaffleItemLayerSms = calendarRaffleItemLayerSms;
    this.homeItemFlashOrSmsActionIcon = homeItemFlashOrSmsActionIcon;
    this.homeItemRegionDetailActionIcon = homeItemRegionDetailActionIcon;
    this.homeItemRegionDetailInfoLayer = homeItemRegionDetailInfoLayer;
    this.homeItemRegionDetailIv = homeItemRegionDetailIv;
    this.homeItemRegionDetailJoinedLin = homeItemRegionDetailJoinedLin;
    this.homeItemRegionDetailJoinedTxt = homeItemRegionDetailJoinedTxt;
    this.homeItemRegionDetailLine = homeItemRegionDetailLine;
    this.homeItemRegionDetailMethodTxt = homeItemRegionDetailMethodTxt;
    this.homeItemRegionDetailNameTxt = homeItemRegionDetailNameTxt;
    this.homeItemRegionDetailShareIcon = homeItemRegionDetailShareIcon;
    this.homeItemRegionDetailTimeTxt = homeItemRegionDetailTimeTxt;
    this.linearLayout = linearLayout;
    this.messagePagView = messagePagView;
    this.pagView = pagView;
    this.rootContent = rootContent;
    this.titleLin = titleLin;
    this.tvIsJohn = tvIsJohn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRegionDetailStyleProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRegionDetailStyleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false returns the inflated root with params that fit parent. When
    // attachToParent is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_item_region_detail_style_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRegionDetailStyleProductBinding bind(@NonNull View rootView) {
    // On the first missing required view, its id is reported by name.
    int id;
    // Each step sets id before its lookup, so at a break id names the view that was not found. The
    // order here decides which id is reported when several are absent: if both message_pag_view
    // and title_lin are missing, message_pag_view is reported.
    missingId: {
      id = R.id.calendar_raffle_item_layer_bp;
      // findChildViewById returns null for an absent id. A view of a class other than the local's
      // type instead fails with ClassCastException at this assignment.
      ConstraintLayout bpLayer = ViewBindings.findChildViewById(rootView, id);
      if (bpLayer == null) {
        break missingId;
      }

      id = R.id.calendar_raffle_item_layer_sms;
      ConstraintLayout calendarRaffleItemLayerSms = ViewBindings.findChildViewById(rootView, id);
      if (calendarRaffleItemLayerSms == null) {
        break missingId;
      }

      id = R.id.home_item_flash_or_sms_action_icon;
      AppCompatImageView homeItemFlashOrSmsActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeItemFlashOrSmsActionIcon == null) {
        break missingId;
      }

      id = R.id.home_item_region_detail_action_icon;
      AppCompatImageView homeItemRegionDetailActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRegionDetailActionIcon == null) {
        break missingId;
      }

      id = R.id.home_item_region_detail_info_layer;
      RelativeLayout homeItemRegionDetailInfoLayer = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRegionDetailInfoLayer == null) {
        break missingId;
      }

      id = R.id.home_item_region_detail_iv;
      RoundImageView homeItemRegionDetailIv = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRegionDetailIv == null) {
        break missingId;
      }

      id = R.id.home_item_region_detail_joined_lin;
      LinearLayout homeItemRegionDetailJoinedLin = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRegionDetailJoinedLin == null) {
        break missingId;
      }

      id = R.id.home_item_region_detail_joined_txt;
      TextView homeItemRegionDetailJoinedTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRegionDetailJoinedTxt == null) {
        break missingId;
      }

      id = R.id.home_item_region_detail_line;
      View homeItemRegionDetailLine = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRegionDetailLine == null) {
        break missingId;
      }

      id = R.id.home_item_region_detail_method_txt;
      TextView homeItemRegionDetailMethodTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRegionDetailMethodTxt == null) {
        break missingId;
      }

      id = R.id.home_item_region_detail_name_txt;
      TextView homeItemRegionDetailNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRegionDetailNameTxt == null) {
        break missingId;
      }

      id = R.id.home_item_region_detail_share_icon;
      AppCompatImageView homeItemRegionDetailShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRegionDetailShareIcon == null) {
        break missingId;
      }

      id = R.id.home_item_region_detail_time_txt;
      TextView homeItemRegionDetailTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeItemRegionDetailTimeTxt == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.message_pag_view;
      PAGView messagePagView = ViewBindings.findChildViewById(rootView, id);
      if (messagePagView == null) {
        break missingId;
      }

      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because findChildViewById searches only below
      // rootView. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // remaining lookups run.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      id = R.id.title_lin;
      ConstraintLayout titleLin = ViewBindings.findChildViewById(rootView, id);
      if (titleLin == null) {
        break missingId;
      }

      id = R.id.tv_is_john;
      TextView tvIsJohn = ViewBindings.findChildViewById(rootView, id);
      if (tvIsJohn == null) {
        break missingId;
      }

      // In effect rootView is passed twice: once as the root and once as rootContent.
      return new HomeItemRegionDetailStyleProductBinding((ConstraintLayout) rootView, bpLayer,
          calendarRaffleItemLayerSms, homeItemFlashOrSmsActionIcon, homeItemRegionDetailActionIcon,
          homeItemRegionDetailInfoLayer, homeItemRegionDetailIv, homeItemRegionDetailJoinedLin,
          homeItemRegionDetailJoinedTxt, homeItemRegionDetailLine, homeItemRegionDetailMethodTxt,
          homeItemRegionDetailNameTxt, homeItemRegionDetailShareIcon, homeItemRegionDetailTimeTxt,
          linearLayout, messagePagView, pagView, rootContent, titleLin, tvIsJohn);
    }
    // Reached only through a break, so id always holds the last looked-up id, the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name, in the form package:id/name,
    // e.g. ending in id/title_lin.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
