/*
 * Binds the game detail layout to typed fields so code can reach each child view without its own
 * lookups. A caller either inflates the layout through one of the two inflate methods, both of
 * which end in bind, or passes an already inflated root straight to bind. bind searches a fixed
 * list of ids under the root and wraps three included sub-layouts in their own binding classes. It
 * then builds one instance holding every result; the root itself must be a NestedScrollView and is
 * stored twice, as rootView and nestedScrollView. If any id is absent, the search stops at the
 * first one and a NullPointerException names it, so no partly filled binding is ever returned.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui2.gamedetail.widget.GameDetailDuJiaFuLiHView;
import com.brivivia.android.ui2.gamedetail.widget.GameDetailExclusiveBenefitHView;
import com.brivivia.android.ui2.gamedetail.widget.GameDetailGenreTagsHView;
import com.brivivia.android.ui2.gamedetail.widget.GameDetailRecMoreGameHView;
import com.brivivia.android.ui2.gamedetail.widget.GameTextIndicator;
import com.brivivia.android.ui2.gamedetail.widget.OutSideAvoidScrollRecycleView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Holder whose fields are all final and set once by the constructor; they are marked NonNull
 * because bind only builds an instance after every lookup has succeeded.
 */
public final class AppFragmentGameDetailBinding implements ViewBinding {
  /**
   * The outermost view of the layout; nestedScrollView points to this same object.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ExpandTextView etvGameExclusiveBenefits;

  /**
   * Binding of the layout included under id inclue_module_game_gift_welfare, built by that
   * layout's own bind; its inner views are reached through this object, not through fields here.
   */
  @NonNull
  public final AppModuleGameGiftWelfareBinding giftWelfareModule;

  /**
   * Binding of the layout included under id inclue_module_game_info_detail, built the same way as
   * giftWelfareModule.
   */
  @NonNull
  public final AppModuleGameInfoDetailBinding infoDetailModule;

  @NonNull
  public final ImageView ivBossBill;

  @NonNull
  public final ImageView ivRankIcon;

  @NonNull
  public final LinearLayout layoutAllComment;

  @NonNull
  public final LinearLayout layoutAllQuestion;

  @NonNull
  public final LinearLayout layoutComment;

  /**
   * Holds the binding built from the view with id layout_comment_header, not a plain view.
   */
  @NonNull
  public final AppViewCommentListHeaderBinding layoutScore;

  @NonNull
  public final RelativeLayout layoutContentRoot;

  @NonNull
  public final LinearLayout layoutDujiaFuli;

  @NonNull
  public final LinearLayout layoutEntranceBossBill;

  @NonNull
  public final LinearLayout layoutExclusiveBenefits;

  @NonNull
  public final LinearLayout layoutExclusiveBenefitsType2;

  @NonNull
  public final RelativeLayout layoutIndicator;

  @NonNull
  public final LinearLayout layoutMoreGameRecommend;

  @NonNull
  public final LinearLayout layoutQuestion;

  @NonNull
  public final LinearLayout layoutShowExclusiveBenefits;

  @NonNull
  public final RelativeLayout layoutShowMoreDuJiaFuLi;

  @NonNull
  public final LinearLayout layoutVideoPhotos;

  @NonNull
  public final RelativeLayout layoutWarmup;

  @NonNull
  public final LinearLayout llGameInformation;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child,
   * so any change made through either field affects the other.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewComment;

  @NonNull
  public final RecyclerView recyclerViewQuestion;

  @NonNull
  public final OutSideAvoidScrollRecycleView recyclerViewVideoPhotos;

  @NonNull
  public final GameDetailRecMoreGameHView rvBottomMoreGameRecommend;

  @NonNull
  public final GameDetailDuJiaFuLiHView duJiaFuLiView;

  @NonNull
  public final GameDetailExclusiveBenefitHView rvExclusiveBenefitsType1;

  @NonNull
  public final GameDetailGenreTagsHView rvGameTags;

  @NonNull
  public final MarqueeTextView tvBossBillTips;

  @NonNull
  public final TextView tvCommentEmptyTips;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDujiafuliMore;

  @NonNull
  public final TextView tvFreetag;

  @NonNull
  public final TextView tvLoadMoreTips;

  @NonNull
  public final AlphaButton tvMoreGameRecommendRefresh;

  @NonNull
  public final TextView tvOpentimeDesc;

  @NonNull
  public final TextView tvQuestionEmptyTips;

  @NonNull
  public final TextView tvReservedDesc;

  @NonNull
  public final AlphaButton tvShowAllCommentDesc;

  @NonNull
  public final AlphaButton tvShowAllQuestionDesc;

  @NonNull
  public final TextView tvShowMoreComments;

  @NonNull
  public final TextView tvTitleComment;

  @NonNull
  public final GameTextIndicator viewBannerIndicator;

  @NonNull
  public final View viewMoreGameRecommendTitleTag;

  @NonNull
  public final TextView viewPhotoIndicator;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout layoutCoverJump;

  @NonNull
  public final LinearLayout layoutIntro;

  @NonNull
  public final OutSideAvoidScrollRecycleView recyclerViewWelfare;

  @NonNull
  public final ExpandTextView tvDescription;

  @NonNull
  public final View viewExpand;

  /**
   * Stores each argument as given, with no null checks and no lookups; bind is the path that
   * guarantees every argument is a found view, so a direct caller must supply matching non-null
   * views itself.
   */
  public AppFragmentGameDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ExpandTextView etvGameExclusiveBenefits,
      @NonNull AppModuleGameGiftWelfareBinding giftWelfareModule,
      @NonNull AppModuleGameInfoDetailBinding infoDetailModule, @NonNull ImageView ivBossBill,
      @NonNull ImageView ivRankIcon, @NonNull LinearLayout layoutAllComment,
      @NonNull LinearLayout layoutAllQuestion, @NonNull LinearLayout layoutComment,
      @NonNull AppViewCommentListHeaderBinding layoutScore,
      @NonNull RelativeLayout layoutContentRoot, @NonNull LinearLayout layoutDujiaFuli,
      @NonNull LinearLayout layoutEntranceBossBill,
      @NonNull LinearLayout layoutExclusiveBenefits,
      @NonNull LinearLayout layoutExclusiveBenefitsType2,
      @NonNull RelativeLayout layoutIndicator,
      @NonNull LinearLayout layoutMoreGameRecommend, @NonNull LinearLayout layoutQuestion,
      @NonNull LinearLayout layoutShowExclusiveBenefits,
      @NonNull RelativeLayout layoutShowMoreDuJiaFuLi, @NonNull LinearLayout layoutVideoPhotos,
      @NonNull RelativeLayout layoutWarmup, @NonNull LinearLayout llGameInformation,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerViewComment,
      @NonNull RecyclerView recyclerViewQuestion,
      @NonNull OutSideAvoidScrollRecycleView recyclerViewVideoPhotos,
      @NonNull GameDetailRecMoreGameHView rvBottomMoreGameRecommend,
      @NonNull GameDetailDuJiaFuLiHView duJiaFuLiView,
      @NonNull GameDetailExclusiveBenefitHView rvExclusiveBenefitsType1,
      @NonNull GameDetailGenreTagsHView rvGameTags, @NonNull MarqueeTextView tvBossBillTips,
      @NonNull TextView tvCommentEmptyTips, @NonNull TextView tvCommentNum,
      @NonNull TextView tvDujiafuliMore, @NonNull TextView tvFreetag,
      @NonNull TextView tvLoadMoreTips, @NonNull AlphaButton tvMoreGameRecommendRefresh,
      @NonNull TextView tvOpentimeDesc, @NonNull TextView tvQuestionEmptyTips,
      @NonNull TextView tvReservedDesc, @NonNull AlphaButton tvShowAllCommentDesc,
      @NonNull AlphaButton tvShowAllQuestionDesc, @NonNull TextView tvShowMoreComments,
      @NonNull TextView tvTitleComment, @NonNull GameTextIndicator viewBannerIndicator,
      @NonNull View viewMoreGameRecommendTitleTag, @NonNull TextView viewPhotoIndicator,
      @NonNull View viewStatus, @NonNull ImageView ivCover, @NonNull LinearLayout layoutCoverJump, @NonNull LinearLayout layoutIntro, @NonNull OutSideAvoidScrollRecycleView recyclerViewWelfare, @NonNull ExpandTextView tvDescription, @NonNull View viewExpand) {
    this.rootView = rootView;
    this.etvGameExclusiveBenefits = etvGameExclusiveBenefits;
    this.giftWelfareModule = giftWelfareModule;
    this.infoDetailModule = infoDetailModule;
    this.ivBossBill = ivBossBill;
    this.ivRankIcon = ivRankIcon;
    this.layoutAllComment = layoutAllComment;
    this.layoutAllQuestion = layoutAllQuestion;
    this.layoutComment = layoutComment;
    this.layoutScore = layoutScore;
    this.layoutContentRoot = layoutContentRoot;
    this.layoutDujiaFuli = layoutDujiaFuli;
    this.layoutEntranceBossBill = layoutEntranceBossBill;
    this.layoutExclusiveBenefits = layoutExclusiveBenefits;
    this.layoutExclusiveBenefitsType2 = layoutExclusiveBenefitsType2;
    this.layoutIndicator = layoutIndicator;
    this.layoutMoreGameRecommend = layoutMoreGameRecommend;
    this.layoutQuestion = layoutQuestion;
    this.layoutShowExclusiveBenefits = layoutShowExclusiveBenefits;
    this.layoutShowMoreDuJiaFuLi = layoutShowMoreDuJiaFuLi;
    this.layoutVideoPhotos = layoutVideoPhotos;
    this.layoutWarmup = layoutWarmup;
    this.llGameInformation = llGameInformation;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewComment = recyclerViewComment;
    this.recyclerViewQuestion = recyclerViewQuestion;
    this.recyclerViewVideoPhotos = recyclerViewVideoPhotos;
    this.rvBottomMoreGameRecommend = rvBottomMoreGameRecommend;
    this.duJiaFuLiView = duJiaFuLiView;
    this.rvExclusiveBenefitsType1 = rvExclusiveBenefitsType1;
    this.rvGameTags = rvGameTags;
    this.tvBossBillTips = tvBossBillTips;
    this.tvCommentEmptyTips = tvCommentEmptyTips;
    this.tvCommentNum = tvCommentNum;
    this.tvDujiafuliMore = tvDujiafuliMore;
    this.tvFreetag = tvFreetag;
    this.tvLoadMoreTips = tvLoadMoreTips;
    this.tvMoreGameRecommendRefresh = tvMoreGameRecommendRefresh;
    this.tvOpentimeDesc = tvOpentimeDesc;
    this.tvQuestionEmptyTips = tvQuestionEmptyTips;
    this.tvReservedDesc = tvReservedDesc;
    this.tvShowAllCommentDesc = tvShowAllCommentDesc;
    this.tvShowAllQuestionDesc = tvShowAllQuestionDesc;
    this.tvShowMoreComments = tvShowMoreComments;
    this.tvTitleComment = tvTitleComment;
    this.viewBannerIndicator = viewBannerIndicator;
    this.viewMoreGameRecommendTitleTag = viewMoreGameRecommendTitleTag;
    this.viewPhotoIndicator = viewPhotoIndicator;
    this.viewStatus = viewStatus;
    this.ivCover = ivCover;
    this.layoutCoverJump = layoutCoverJump;
    this.layoutIntro = layoutIntro;
    this.recyclerViewWelfare = recyclerViewWelfare;
    this.tvDescription = tvDescription;
    this.viewExpand = viewExpand;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the stored root, which bind always sets to the view it was given.
    return rootView;
  }

  /**
   * Inflates without a parent by passing null and false, so the root gets no layout params from a
   * parent and is attached nowhere.
   */
  @NonNull
  public static AppFragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate overloads end here and then in bind, so freshly inflated views go through the
   * same id checks and exceptions as a root passed to bind directly.
   */
  @NonNull
  public static AppFragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout's own root rather than the
    // parent; a given parent still supplies layout params, and attaching, when asked for, is done
    // by hand below.
    View root = inflater.inflate(R.layout.app_fragment_game_detail, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps bind below working on the layout root instead of on the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a fully populated binding or throws; it never returns null. The given view must
   * be this layout's root, since it is cast to NestedScrollView; another view type fails with
   * ClassCastException once the lookups up to ll_game_information have passed.
   */
  @NonNull
  public static AppFragmentGameDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id that
    // failed. When several ids are absent, only the first in this order is reported: if only
    // tv_freetag and view_status were missing, the search would stop at tv_freetag and the message
    // would name that one.
    missingId: {
      id = R.id.etv_game_exclusive_benefits;
      ExpandTextView etvGameExclusiveBenefits = ViewBindings.findChildViewById(rootView, id);
      if (etvGameExclusiveBenefits == null) {
        break missingId;
      }

      // Included layouts are found by the id of their include element, and the found view is then
      // handed to that layout's own binding class; the found view itself is not kept as a field.
      id = R.id.inclue_module_game_gift_welfare;
      View inclueModuleGameGiftWelfare = ViewBindings.findChildViewById(rootView, id);
      if (inclueModuleGameGiftWelfare == null) {
        break missingId;
      }
      AppModuleGameGiftWelfareBinding giftWelfareModule = AppModuleGameGiftWelfareBinding.bind(inclueModuleGameGiftWelfare);

      id = R.id.inclue_module_game_info_detail;
      View inclueModuleGameInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (inclueModuleGameInfoDetail == null) {
        break missingId;
      }
      AppModuleGameInfoDetailBinding infoDetailModule = AppModuleGameInfoDetailBinding.bind(inclueModuleGameInfoDetail);

      id = R.id.iv_boss_bill;
      ImageView ivBossBill = ViewBindings.findChildViewById(rootView, id);
      if (ivBossBill == null) {
        break missingId;
      }

      id = R.id.iv_rank_icon;
      ImageView ivRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIcon == null) {
        break missingId;
      }

      id = R.id.layout_all_comment;
      LinearLayout layoutAllComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllComment == null) {
        break missingId;
      }

      id = R.id.layout_all_question;
      LinearLayout layoutAllQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllQuestion == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_comment_header;
      View layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }
      // Only this binding is passed on, into the layoutScore slot; the plain view found under
      // layout_comment_header is not stored.
      AppViewCommentListHeaderBinding binding_layoutCommentHeader = AppViewCommentListHeaderBinding.bind(layoutScore);

      id = R.id.layout_content_root;
      RelativeLayout layoutContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentRoot == null) {
        break missingId;
      }

      id = R.id.layout_dujia_fuli;
      LinearLayout layoutDujiaFuli = ViewBindings.findChildViewById(rootView, id);
      if (layoutDujiaFuli == null) {
        break missingId;
      }

      id = R.id.layout_entrance_boss_bill;
      LinearLayout layoutEntranceBossBill = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntranceBossBill == null) {
        break missingId;
      }

      id = R.id.layout_exclusive_benefits;
      LinearLayout layoutExclusiveBenefits = ViewBindings.findChildViewById(rootView, id);
      if (layoutExclusiveBenefits == null) {
        break missingId;
      }

      id = R.id.layout_exclusive_benefits_type_2;
      LinearLayout layoutExclusiveBenefitsType2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutExclusiveBenefitsType2 == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      RelativeLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.layout_more_game_recommend;
      LinearLayout layoutMoreGameRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreGameRecommend == null) {
        break missingId;
      }

      id = R.id.layout_question;
      LinearLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.layout_show_exclusive_benefits;
      LinearLayout layoutShowExclusiveBenefits = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowExclusiveBenefits == null) {
        break missingId;
      }

      id = R.id.layout_show_more_du_jia_fu_li;
      RelativeLayout layoutShowMoreDuJiaFuLi = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowMoreDuJiaFuLi == null) {
        break missingId;
      }

      id = R.id.layout_video_photos;
      LinearLayout layoutVideoPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoPhotos == null) {
        break missingId;
      }

      id = R.id.layout_warmup;
      RelativeLayout layoutWarmup = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarmup == null) {
        break missingId;
      }

      id = R.id.ll_game_information;
      LinearLayout llGameInformation = ViewBindings.findChildViewById(rootView, id);
      if (llGameInformation == null) {
        break missingId;
      }

      // No lookup here: the scroll view is the root itself, so this step cannot produce null and
      // needs no missingId check, but it throws ClassCastException if bind was given another root
      // type.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.recycler_view_comment;
      RecyclerView recyclerViewComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComment == null) {
        break missingId;
      }

      id = R.id.recycler_view_question;
      RecyclerView recyclerViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQuestion == null) {
        break missingId;
      }

      id = R.id.recycler_view_video_photos;
      OutSideAvoidScrollRecycleView recyclerViewVideoPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVideoPhotos == null) {
        break missingId;
      }

      id = R.id.rv_bottom_more_game_recommend;
      GameDetailRecMoreGameHView rvBottomMoreGameRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMoreGameRecommend == null) {
        break missingId;
      }

      id = R.id.rv_dujia_fuli;
      GameDetailDuJiaFuLiHView duJiaFuLiView = ViewBindings.findChildViewById(rootView, id);
      if (duJiaFuLiView == null) {
        break missingId;
      }

      id = R.id.rv_exclusive_benefits_type_1;
      GameDetailExclusiveBenefitHView rvExclusiveBenefitsType1 = ViewBindings.findChildViewById(rootView, id);
      if (rvExclusiveBenefitsType1 == null) {
        break missingId;
      }

      id = R.id.rv_game_tags;
      GameDetailGenreTagsHView rvGameTags = ViewBindings.findChildViewById(rootView, id);
      if (rvGameTags == null) {
        break missingId;
      }

      id = R.id.tv_boss_bill_tips;
      MarqueeTextView tvBossBillTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBossBillTips == null) {
        break missingId;
      }

      id = R.id.tv_comment_empty_tips;
      TextView tvCommentEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_dujiafuli_more;
      TextView tvDujiafuliMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDujiafuliMore == null) {
        break missingId;
      }

      id = R.id.tv_freetag;
      TextView tvFreetag = ViewBindings.findChildViewById(rootView, id);
      if (tvFreetag == null) {
        break missingId;
      }

      id = R.id.tv_load_more_tips;
      TextView tvLoadMoreTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreTips == null) {
        break missingId;
      }

      id = R.id.tv_more_game_recommend_refresh;
      AlphaButton tvMoreGameRecommendRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreGameRecommendRefresh == null) {
        break missingId;
      }

      id = R.id.tv_opentime_desc;
      TextView tvOpentimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOpentimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_question_empty_tips;
      TextView tvQuestionEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_reserved_desc;
      TextView tvReservedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReservedDesc == null) {
        break missingId;
      }

      id = R.id.tv_show_all_comment_desc;
      AlphaButton tvShowAllCommentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllCommentDesc == null) {
        break missingId;
      }

      id = R.id.tv_show_all_question_desc;
      AlphaButton tvShowAllQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllQuestionDesc == null) {
        break missingId;
      }

      id = R.id.tv_show_more_comments;
      TextView tvShowMoreComments = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMoreComments == null) {
        break missingId;
      }

      id = R.id.tv_title_comment;
      TextView tvTitleComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleComment == null) {
        break missingId;
      }

      id = R.id.view_banner_indicator;
      GameTextIndicator viewBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerIndicator == null) {
        break missingId;
      }

      id = R.id.view_more_game_recommend_title_tag;
      View viewMoreGameRecommendTitleTag = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreGameRecommendTitleTag == null) {
        break missingId;
      }

      id = R.id.view_photo_indicator;
      TextView viewPhotoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPhotoIndicator == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The lookups from here to view_expand match the last six constructor parameters in order;
      // keep the lookup, the constructor argument list and the field list in step when adding or
      // removing a view.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.layout_cover_jump;
      LinearLayout layoutCoverJump = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoverJump == null) {
        break missingId;
      }
      id = R.id.layout_intro;
      LinearLayout layoutIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntro == null) {
        break missingId;
      }
      id = R.id.recycler_view_welfare;
      OutSideAvoidScrollRecycleView recyclerViewWelfare = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWelfare == null) {
        break missingId;
      }
      id = R.id.tv_description;
      ExpandTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.view_expand;
      View viewExpand = ViewBindings.findChildViewById(rootView, id);
      if (viewExpand == null) {
        break missingId;
      }
      // Reached only when every lookup above has found its view. Arguments follow the
      // constructor's positional order, so adding a view means editing the field, the parameter
      // list and this call together; the root is passed both as rootView and as nestedScrollView.
      return new AppFragmentGameDetailBinding((NestedScrollView) rootView,
          etvGameExclusiveBenefits, giftWelfareModule, infoDetailModule, ivBossBill, ivRankIcon,
          layoutAllComment, layoutAllQuestion, layoutComment, binding_layoutCommentHeader,
          layoutContentRoot, layoutDujiaFuli, layoutEntranceBossBill, layoutExclusiveBenefits,
          layoutExclusiveBenefitsType2, layoutIndicator, layoutMoreGameRecommend, layoutQuestion,
          layoutShowExclusiveBenefits, layoutShowMoreDuJiaFuLi, layoutVideoPhotos, layoutWarmup,
          llGameInformation, nestedScrollView, recyclerViewComment, recyclerViewQuestion,
          recyclerViewVideoPhotos, rvBottomMoreGameRecommend, duJiaFuLiView, rvExclusiveBenefitsType1,
          rvGameTags, tvBossBillTips, tvCommentEmptyTips, tvCommentNum, tvDujiafuliMore, tvFreetag,
          tvLoadMoreTips, tvMoreGameRecommendRefresh, tvOpentimeDesc, tvQuestionEmptyTips,
          tvReservedDesc, tvShowAllCommentDesc, tvShowAllQuestionDesc, tvShowMoreComments,
          tvTitleComment, viewBannerIndicator, viewMoreGameRecommendTitleTag, viewPhotoIndicator,
          viewStatus, ivCover, layoutCoverJump, layoutIntro, recyclerViewWelfare, tvDescription, viewExpand);
    }
    // Converts the numeric id left by the failed check into its full resource name, in the
    // package:type/entry form that Resources returns, so the message shows a readable id instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind has no null-returning path, so this exception and the root cast are its only ways of
    // signalling a layout that does not match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
