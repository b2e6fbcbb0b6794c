/*
 * Binds a ConstraintLayout-rooted layout to fourteen required views, among them an EditText, two
 * Group helpers, a tab layout, a ViewPager2 and plain divider Views. Both inflate overloads
 * delegate to bind after inflation, and bind checks every id in a fixed order before building the
 * instance, so a constructed binding never holds a missing view. The constructor takes the views
 * by position, so its parameter order must match the call in bind.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.appbase.widget.tablayout.MyTabLayout;
import cool.dingstock.post.R;

public final class CommentInputLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText commentEt;

  @NonNull
  public final Group emojiGroup;

  @NonNull
  public final MyTabLayout emojiTabLayout;

  @NonNull
  public final ViewPager2 emojiVp;

  @NonNull
  public final ConstraintLayout functionCl;

  @NonNull
  public final FrameLayout imgCancel;

  @NonNull
  public final FrameLayout imgFra;

  @NonNull
  public final ShapeableImageView imgIv;

  @NonNull
  public final View line;

  @NonNull
  public final View lineTop;

  @NonNull
  public final Group otherBtnGroup;

  @NonNull
  public final ImageView selectEmojiIv;

  @NonNull
  public final ImageView selectPicIv;

  @NonNull
  public final TextView sendBtn;

  public CommentInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText commentEt, @NonNull Group emojiGroup,
      @NonNull MyTabLayout emojiTabLayout, @NonNull ViewPager2 emojiVp,
      @NonNull ConstraintLayout functionCl, @NonNull FrameLayout imgCancel,
      @NonNull FrameLayout imgFra, @NonNull ShapeableImageView imgIv, @NonNull View line,
      @NonNull View lineTop, @NonNull Group otherBtnGroup, @NonNull ImageView selectEmojiIv,
      @NonNull ImageView selectPicIv, @NonNull TextView sendBtn) {
    this.rootView = rootView;
    this.commentEt = commentEt;
    this.emojiGroup = emojiGroup;
    this.emojiTabLayout = emojiTabLayout;
    this.emojiVp = emojiVp;
    this.functionCl = functionCl;
    this.imgCancel = imgCancel;
    this.imgFra = imgFra;
    this.imgIv = imgIv;
    this.line = line;
    this.lineTop = lineTop;
    this.otherBtnGroup = otherBtnGroup;
    this.selectEmojiIv = selectEmojiIv;
    this.selectPicIv = selectPicIv;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is neither sized against a container nor attached; the caller adds
   * getRoot itself.
   */
  @NonNull
  public static CommentInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used here to resolve layout parameters; attaching happens below, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.comment_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentInputLayoutBinding bind(@NonNull View rootView) {
    // id starts unassigned and is set before every lookup, so when a break leaves the labeled
    // block it holds the id of the first missing view.
    int id;
    missingId: {
      id = R.id.comment_et;
      EditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.emoji_group;
      // Group is a ConstraintLayout helper, but it is still a View with an id, so the same
      // descendant lookup finds it.
      Group emojiGroup = ViewBindings.findChildViewById(rootView, id);
      if (emojiGroup == null) {
        break missingId;
      }

      id = R.id.emoji_tab_layout;
      MyTabLayout emojiTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiTabLayout == null) {
        break missingId;
      }

      id = R.id.emoji_vp;
      ViewPager2 emojiVp = ViewBindings.findChildViewById(rootView, id);
      if (emojiVp == null) {
        break missingId;
      }

      id = R.id.function_cl;
      ConstraintLayout functionCl = ViewBindings.findChildViewById(rootView, id);
      if (functionCl == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      FrameLayout imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_fra;
      FrameLayout imgFra = ViewBindings.findChildViewById(rootView, id);
      if (imgFra == null) {
        break missingId;
      }

      id = R.id.img_iv;
      ShapeableImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.line;
      // line and lineTop are typed as plain Views, so a view of any class with these ids passes
      // the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.other_btn_group;
      Group otherBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (otherBtnGroup == null) {
        break missingId;
      }

      id = R.id.select_emoji_iv;
      ImageView selectEmojiIv = ViewBindings.findChildViewById(rootView, id);
      if (selectEmojiIv == null) {
        break missingId;
      }

      id = R.id.select_pic_iv;
      ImageView selectPicIv = ViewBindings.findChildViewById(rootView, id);
      if (selectPicIv == null) {
        break missingId;
      }

      id = R.id.send_btn;
      // Last lookup: if only send_btn were missing, the thirteen earlier lookups succeed and the
      // thrown message names send_btn.
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; a root of another type passes every lookup and
      // then fails this cast with ClassCastException.
      return new CommentInputLayoutBinding((ConstraintLayout) rootView, commentEt, emojiGroup,
          emojiTabLayout, emojiVp, functionCl, imgCancel, imgFra, imgIv, line, lineTop,
          otherBtnGroup, selectEmojiIv, selectPicIv, sendBtn);
    }
    // getResourceName yields the package:id/entry form, which is appended to the fixed prefix to
    // build the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
