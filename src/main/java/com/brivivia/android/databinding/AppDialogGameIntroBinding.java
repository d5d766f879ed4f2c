/*
 * Gives typed references to the views of the game intro dialog layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes it to bind, which looks up thirty-nine
 * required child views by id in a fixed order. Only if every one is found does bind hand them,
 * with the root, to the constructor, which stores each in a public final field, and getRoot
 * returns that root. The first absent view stops bind with an exception naming its resource, so an
 * instance from bind never holds a null view.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.android.ui2.gamedetail.widget.GameSuperTagsLayout;

public final class AppDialogGameIntroBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received and getRoot returns; every other field is a view found
   * beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind assigns the view found under etv_game_intro to this ExpandTextView type, so a view of
   * another class there fails with a ClassCastException rather than a null.
   */
  @NonNull
  public final ExpandTextView etvGameIntro;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseFreever;

  /**
   * A RelativeLayout, unlike the LinearLayout sections around it; the view under layout_freever
   * must be a RelativeLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout layoutFreever;

  @NonNull
  public final LinearLayout layoutGameCpInformation;

  @NonNull
  public final LinearLayout layoutGameIntro;

  @NonNull
  public final LinearLayout layoutShowIntro;

  @NonNull
  public final LinearLayout layoutVip;

  @NonNull
  public final LinearLayout layoutWelfareSupport;

  /**
   * Row containers such as this one and their TextViews, like tvCpPermission, are separate fields,
   * so a row's visibility and its text are changed through different references.
   */
  @NonNull
  public final LinearLayout llCpPermission;

  @NonNull
  public final LinearLayout llCpPrivacy;

  @NonNull
  public final LinearLayout llFreeverTitle;

  @NonNull
  public final LinearLayout llGameFileSize;

  @NonNull
  public final LinearLayout llGameFilingInfo;

  @NonNull
  public final LinearLayout llManufacturerInfo;

  @NonNull
  public final LinearLayout llPrivacyInfo;

  @NonNull
  public final LinearLayout llScreenInfo;

  @NonNull
  public final LinearLayout llVersionInfo;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView; code using the binding
   * has to supply both before any rows show.
   */
  @NonNull
  public final RecyclerView recyclerViewVip;

  /**
   * Typed FrameLayout; bind requires the view under rl_title_bar to be a FrameLayout or a subclass
   * of it.
   */
  @NonNull
  public final FrameLayout rlTitleBar;

  /**
   * scroll_view is found by id like any other child; bind does not check which views sit inside
   * it, only that each id exists somewhere beneath the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * bind checks only that the view under tags_layout exists and has this type, not anything about
   * its contents.
   */
  @NonNull
  public final GameSuperTagsLayout tagsLayout;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCpPermission;

  @NonNull
  public final TextView tvCpPrivacy;

  @NonNull
  public final TextView tvFreeverContent;

  @NonNull
  public final TextView tvFreeverTitle;

  @NonNull
  public final TextView tvGameFileSize;

  @NonNull
  public final TextView tvGameFilingNumber;

  @NonNull
  public final TextView tvInstallGuide;

  @NonNull
  public final TextView tvLookPermission;

  @NonNull
  public final TextView tvLookPrivacy;

  @NonNull
  public final TextView tvScreenName;

  @NonNull
  public final TextView tvSupportCoin;

  @NonNull
  public final TextView tvSupportCoupon;

  @NonNull
  public final TextView tvSupportDianquan;

  @NonNull
  public final TextView tvSupportWelfare;

  @NonNull
  public final TextView tvTitlebarName;

  @NonNull
  public final TextView tvVersionName;

  public AppDialogGameIntroBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandTextView etvGameIntro, @NonNull ImageView ivClose,
      @NonNull ImageView ivCloseFreever, @NonNull RelativeLayout layoutFreever,
      @NonNull LinearLayout layoutGameCpInformation, @NonNull LinearLayout layoutGameIntro,
      @NonNull LinearLayout layoutShowIntro, @NonNull LinearLayout layoutVip,
      @NonNull LinearLayout layoutWelfareSupport, @NonNull LinearLayout llCpPermission,
      @NonNull LinearLayout llCpPrivacy, @NonNull LinearLayout llFreeverTitle,
      @NonNull LinearLayout llGameFileSize, @NonNull LinearLayout llGameFilingInfo,
      @NonNull LinearLayout llManufacturerInfo, @NonNull LinearLayout llPrivacyInfo,
      @NonNull LinearLayout llScreenInfo, @NonNull LinearLayout llVersionInfo,
      @NonNull RecyclerView recyclerViewVip, @NonNull FrameLayout rlTitleBar,
      @NonNull NestedScrollView scrollView, @NonNull GameSuperTagsLayout tagsLayout,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCpPermission,
      @NonNull TextView tvCpPrivacy, @NonNull TextView tvFreeverContent,
      @NonNull TextView tvFreeverTitle, @NonNull TextView tvGameFileSize,
      @NonNull TextView tvGameFilingNumber, @NonNull TextView tvInstallGuide,
      @NonNull TextView tvLookPermission, @NonNull TextView tvLookPrivacy,
      @NonNull TextView tvScreenName, @NonNull TextView tvSupportCoin,
      @NonNull TextView tvSupportCoupon, @NonNull TextView tvSupportDianquan,
      @NonNull TextView tvSupportWelfare, @NonNull TextView tvTitlebarName,
      @NonNull TextView tvVersionName) {
    // Each field is assigned once here and, being final, cannot be repointed; binding a new view
    // tree means calling bind again for a new instance.
    this.rootView = rootView;
    this.etvGameIntro = etvGameIntro;
    this.ivClose = ivClose;
    this.ivCloseFreever = ivCloseFreever;
    this.layoutFreever = layoutFreever;
    this.layoutGameCpInformation = layoutGameCpInformation;
    this.layoutGameIntro = layoutGameIntro;
    this.layoutShowIntro = layoutShowIntro;
    this.layoutVip = layoutVip;
    this.layoutWelfareSupport = layoutWelfareSupport;
    this.llCpPermission = llCpPermission;
    this.llCpPrivacy = llCpPrivacy;
    this.llFreeverTitle = llFreeverTitle;
    this.llGameFileSize = llGameFileSize;
    this.llGameFilingInfo = llGameFilingInfo;
    this.llManufacturerInfo = llManufacturerInfo;
    this.llPrivacyInfo = llPrivacyInfo;
    this.llScreenInfo = llScreenInfo;
    this.llVersionInfo = llVersionInfo;
    this.recyclerViewVip = recyclerViewVip;
    this.rlTitleBar = rlTitleBar;
    this.scrollView = scrollView;
    this.tagsLayout = tagsLayout;
    this.tvCompanyName = tvCompanyName;
    this.tvCpPermission = tvCpPermission;
    this.tvCpPrivacy = tvCpPrivacy;
    this.tvFreeverContent = tvFreeverContent;
    this.tvFreeverTitle = tvFreeverTitle;
    this.tvGameFileSize = tvGameFileSize;
    this.tvGameFilingNumber = tvGameFilingNumber;
    this.tvInstallGuide = tvInstallGuide;
    this.tvLookPermission = tvLookPermission;
    this.tvLookPrivacy = tvLookPrivacy;
    this.tvScreenName = tvScreenName;
    this.tvSupportCoin = tvSupportCoin;
    this.tvSupportCoupon = tvSupportCoupon;
    this.tvSupportDianquan = tvSupportDianquan;
    this.tvSupportWelfare = tvSupportWelfare;
    this.tvTitlebarName = tvTitlebarName;
    this.tvVersionName = tvVersionName;
  }

  /**
   * Returns the LinearLayout itself, a narrower type than ViewBinding's View, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogGameIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout size attributes yield no layout params, so whatever
    // later holds the root sets them instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogGameIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only supplies layout params, and returning
    // the inflated root rather than the parent is what lets bind cast it to LinearLayout.
    View root = inflater.inflate(R.layout.app_dialog_game_intro, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogGameIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this labeled block and skips the return, leaving id at the id
    // just searched for. The code after the block turns that id into a resource name for the
    // exception.
    missingId: {
      // Lookups run in the order written, so the first absent view in this order is the one
      // reported. For example, if ll_cp_privacy and tv_version_name were both absent, bind stops
      // at ll_cp_privacy and never searches for the rest.
      id = R.id.etv_game_intro;
      ExpandTextView etvGameIntro = ViewBindings.findChildViewById(rootView, id);
      if (etvGameIntro == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_freever;
      ImageView ivCloseFreever = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFreever == null) {
        break missingId;
      }

      id = R.id.layout_freever;
      RelativeLayout layoutFreever = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreever == null) {
        break missingId;
      }

      id = R.id.layout_game_cp_information;
      LinearLayout layoutGameCpInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameCpInformation == null) {
        break missingId;
      }

      id = R.id.layout_game_intro;
      LinearLayout layoutGameIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameIntro == null) {
        break missingId;
      }

      id = R.id.layout_show_intro;
      LinearLayout layoutShowIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowIntro == null) {
        break missingId;
      }

      id = R.id.layout_vip;
      LinearLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }

      id = R.id.layout_welfare_support;
      LinearLayout layoutWelfareSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutWelfareSupport == null) {
        break missingId;
      }

      id = R.id.ll_cp_permission;
      LinearLayout llCpPermission = ViewBindings.findChildViewById(rootView, id);
      if (llCpPermission == null) {
        break missingId;
      }

      id = R.id.ll_cp_privacy;
      LinearLayout llCpPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llCpPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_freever_title;
      LinearLayout llFreeverTitle = ViewBindings.findChildViewById(rootView, id);
      if (llFreeverTitle == null) {
        break missingId;
      }

      id = R.id.ll_game_file_size;
      LinearLayout llGameFileSize = ViewBindings.findChildViewById(rootView, id);
      if (llGameFileSize == null) {
        break missingId;
      }

      id = R.id.ll_game_filing_info;
      LinearLayout llGameFilingInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGameFilingInfo == null) {
        break missingId;
      }

      id = R.id.ll_manufacturer_info;
      LinearLayout llManufacturerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llManufacturerInfo == null) {
        break missingId;
      }

      id = R.id.ll_privacy_info;
      LinearLayout llPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyInfo == null) {
        break missingId;
      }

      id = R.id.ll_screen_info;
      LinearLayout llScreenInfo = ViewBindings.findChildViewById(rootView, id);
      if (llScreenInfo == null) {
        break missingId;
      }

      id = R.id.ll_version_info;
      LinearLayout llVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVersionInfo == null) {
        break missingId;
      }

      // recycler_view_vip, rl_title_bar, scroll_view and tags_layout are required too. A view set
      // to gone is still found, since lookup by id ignores visibility, but a layout that omits any
      // of them fails here.
      id = R.id.recycler_view_vip;
      RecyclerView recyclerViewVip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVip == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      FrameLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      GameSuperTagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      // The seventeen TextView lookups that follow use the same pattern; a TextView subclass such
      // as a Button also passes the type check.
      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_cp_permission;
      TextView tvCpPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvCpPermission == null) {
        break missingId;
      }

      id = R.id.tv_cp_privacy;
      TextView tvCpPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvCpPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_freever_content;
      TextView tvFreeverContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeverContent == null) {
        break missingId;
      }

      id = R.id.tv_freever_title;
      TextView tvFreeverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeverTitle == null) {
        break missingId;
      }

      id = R.id.tv_game_file_size;
      TextView tvGameFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvGameFileSize == null) {
        break missingId;
      }

      id = R.id.tv_game_filing_number;
      TextView tvGameFilingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGameFilingNumber == null) {
        break missingId;
      }

      id = R.id.tv_install_guide;
      TextView tvInstallGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallGuide == null) {
        break missingId;
      }

      id = R.id.tv_look_permission;
      TextView tvLookPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvLookPermission == null) {
        break missingId;
      }

      id = R.id.tv_look_privacy;
      TextView tvLookPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvLookPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_screen_name;
      TextView tvScreenName = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenName == null) {
        break missingId;
      }

      id = R.id.tv_support_coin;
      TextView tvSupportCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportCoin == null) {
        break missingId;
      }

      id = R.id.tv_support_coupon;
      TextView tvSupportCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportCoupon == null) {
        break missingId;
      }

      id = R.id.tv_support_dianquan;
      TextView tvSupportDianquan = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportDianquan == null) {
        break missingId;
      }

      id = R.id.tv_support_welfare;
      TextView tvSupportWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportWelfare == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView tvTitlebarName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarName == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only after all thirty-nine lookups succeed. The argument order must match the
      // constructor's parameters, since many neighbours share a type and a swap would compile yet
      // fill the wrong fields. The root cast throws a ClassCastException if the root is not a
      // LinearLayout, and that is checked only after every child has been found.
      return new AppDialogGameIntroBinding((LinearLayout) rootView, etvGameIntro, ivClose,
          ivCloseFreever, layoutFreever, layoutGameCpInformation, layoutGameIntro, layoutShowIntro,
          layoutVip, layoutWelfareSupport, llCpPermission, llCpPrivacy, llFreeverTitle,
          llGameFileSize, llGameFilingInfo, llManufacturerInfo, llPrivacyInfo, llScreenInfo,
          llVersionInfo, recyclerViewVip, rlTitleBar, scrollView, tagsLayout, tvCompanyName,
          tvCpPermission, tvCpPrivacy, tvFreeverContent, tvFreeverTitle, tvGameFileSize,
          tvGameFilingNumber, tvInstallGuide, tvLookPermission, tvLookPrivacy, tvScreenName,
          tvSupportCoin, tvSupportCoupon, tvSupportDianquan, tvSupportWelfare, tvTitlebarName,
          tvVersionName);
    }
    // getResourceName gives the full package:type/entry name of the id; if the id has no resource,
    // it throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind never receive a binding with an
    // empty field; the message ends with the name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
