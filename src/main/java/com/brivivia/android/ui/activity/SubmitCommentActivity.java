/*
 * Builds the screen where a user writes a comment on a strategy item, a rated review of a game, or
 * a reply to an existing comment, chosen by the intent extras read in getIntentData. initView sets
 * the title, hint, optional star rating and image grid from commentType and toCommentId. For game
 * reviews it also asks the presenter for quick templates, which come back through
 * onTemplateLoaded. The submit button or a template tap hands the data to the presenter, whose
 * progress returns through onSendStart, onSendSuccess and onSendFailed. Picked images reach
 * imagePaths through UserPhotoPicker and onActivityResult, and that list is shared by the grid
 * adapter and the send call.
 */
package com.brivivia.android.ui.activity;

import app.config.AppConfig;

import app.dialog.MessageDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.CommentTemplateInfo;
import com.brivivia.android.common.helper.UserPhotoPicker;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.android.ui.widget.StarBar;
import com.brivivia.android.ui.widget.container.CommentTemplateVView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.recyclerview.divider.GridDivider;

import app.core.LoadingDialogManager;

import report.ActionReporter;

import app.helper.AppUtils;

import app.core2.SdkState;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.presenter2.CommentTemplatePresenter;

import model.CommentTemplateResult;

import util.BroadcastHelper;

/**
 * 发表评论、评价等
 */

public class SubmitCommentActivity extends BaseTitleActivity<CommentTemplatePresenter>
        implements CommentTemplatePresenter.CommentTemplateView {

    /**
     * Intent extra keys read by getIntentData: the type is read as an int, and the ids and hint as
     * strings.
     */
    public static String KEY_COMMENT_TYPE = "KEY_COMMENT_TYPE";
    public static String KEY_CONTENT_ID = "KEY_CONTENT_ID";
    public static String KEY_TO_COMMENT_ID = "KEY_TO_COMMENT_ID";
    public static String KEY_REPLY_HINT = "KEY_REPLY_HINT";

    /**
     * Compared against CommentInfo.TYPE_STRATEGY and TYPE_GAME; it stays -1 when the extra is
     * missing, and then neither type branch in initView runs.
     */
    public int commentType;
    /**
     * An empty toCommentId means a new comment or review; a non-empty one turns the screen into a
     * reply, which hides the rating and uses replyHint as the hint.
     */
    public String contentId, toCommentId, replyHint;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_comment_rule)
    public TextView mTvCommentRule;
    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.starbar_score)
    public StarBar mStarbarScore;
    @BindView(R.id.tv_score)
    public TextView mTvScore;
    @BindView(R.id.tv_score_result)
    public TextView mTvScoreResult;
    @BindView(R.id.layout_score)
    public LinearLayout mLayoutScore;
    @BindView(R.id.tv_title_text_submit)
    public Button mTvTitleTextSubmit;
    @BindView(R.id.collection_comment_template)
    public CommentTemplateVView mCollectionTemplate;
    @BindView(R.id.layout_template)
    public LinearLayout mLayoutTemplate;

    public GridImageAdapter imageAdapter;
    public UserPhotoPicker imagePicker;
    /**
     * Local paths of picked images; the picker callback appends to this list, and the same list is
     * passed to the grid adapter and to sendComment.
     */
    public List<String> imagePaths = new ArrayList<>();

    /**
     * Rating on a 10-point scale, twice the star mark; it is -1 until a star is chosen, and any
     * value of 0 or below blocks a new game review on submit.
     */
    public float score = -1;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_submit_comment;
    }

    @Override
    public CommentTemplatePresenter createPresenter() {
        return new CommentTemplatePresenter(this);
    }

    /**
     * The template row is shown only for a non-empty template list; a null result or null list
     * hides it. Tapping a template asks for confirmation, then sends a simple comment carrying
     * only the template id, which skips the text and score checks in onViewClicked.
     */
    @Override
    public void onTemplateLoaded(CommentTemplateResult result) {
        if (result != null && result.getTemplates() != null && result.getTemplates().size() > 0) {
            mLayoutTemplate.setVisibility(View.VISIBLE);
            mCollectionTemplate.setDatas(result.getTemplates());
            mCollectionTemplate.setCallback(new CommentTemplateVView.OnTemplateClickListener() {
                @Override
                public void onTemplateClick(final CommentTemplateInfo info) {
                    MessageDialog confirmDialog = new MessageDialog(SubmitCommentActivity.this, "评价内容将会根据评价模板的内容进行发布，是否提交？");
                    confirmDialog.setCancelText("取消");
                    confirmDialog.setConfirmButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.sendSimpleComment(commentType, contentId, info.getId());
                        }
                    });
                    confirmDialog.show();
                }
            });
        } else {
            mLayoutTemplate.setVisibility(View.GONE);
        }
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing type falls back to -1, which matches neither comment type.
            commentType = intent.getIntExtra(KEY_COMMENT_TYPE, -1);
            contentId = intent.getStringExtra(KEY_CONTENT_ID);
            toCommentId = intent.getStringExtra(KEY_TO_COMMENT_ID);
            replyHint = intent.getStringExtra(KEY_REPLY_HINT);
        }
    }

    /**
     * This dereferences the bound views and the presenter, so both must exist before it runs;
     * onCreate calls it after super.onCreate.
     */
    public final void initView() {
        addTitleAction(R.id.tv_title_text, "取消", v -> onBackClick());
        // 设置图片选择器
        GridLayoutManager manager = new GridLayoutManager(SdkState.getAppContext(), 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridDivider(AppUtils.dpToPx(5.0f), AppUtils.dpToPx(5.0f)));
        imageAdapter = new GridImageAdapter(this, () -> {
            openPicker();
        });
        imageAdapter.setImages(imagePaths);
        imageAdapter.setMaxCount(9);
        mRecyclerView.setAdapter(imageAdapter);

        // Each picked path is appended to the shared imagePaths list and the adapter is redrawn;
        // onActivityResult forwards results to this picker.
        imagePicker = new UserPhotoPicker(false, new UserPhotoPicker.PhotoResultCallback() {
            @Override
            public void onPhotoPicked(String imagePath) {
                imagePaths.add(imagePath);
                imageAdapter.notifyDataSetChanged();
            }
        });
        // Strategy comments hide the rule link. Game reviews show it, request templates for
        // contentId and use a longer hint. For any other type, hintText stays empty.
        String hintText = "";
        // 内容
        if (commentType == CommentInfo.TYPE_STRATEGY) {
            mTvCommentRule.setVisibility(View.GONE);
            setTitleText("评论");
            hintText = "说说你的想法";
        } else if (commentType == CommentInfo.TYPE_GAME) {
            mTvCommentRule.setVisibility(View.VISIBLE);
            AppUtils.setUnderlinedText(mTvCommentRule, "评价规则说明？");
            setTitleText("写评价");
            presenter.requestTemplate(contentId);
            hintText = "请写下你对游戏的评价（可围绕游戏画面、操作、游戏性等方面发表对游戏的真实看法和想法。）";
        }
        if (TextUtils.isEmpty(toCommentId)) {// 评论时显示hint
            // 设置hint
            mEtContent.setHint(hintText);
            // 游戏评价时 设置评分
            if (commentType == CommentInfo.TYPE_GAME) {
                // The rating row appears only for a new game review, so replies never change score
                // from -1.
                mLayoutScore.setVisibility(View.VISIBLE);
                mStarbarScore.setIntegerMark(true);
                mStarbarScore.setJustShow(false);
                mStarbarScore.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
                    @Override
                    public void onStarChange(float mark) {
                        // The mark is doubled to a 10-point score shown with one decimal; for
                        // example, 4 stars give 8.0 and the label for case 8. Only even whole
                        // scores have a label, because the cast truncates: a score of 5 matches no
                        // case and leaves the previous label in place.
                        score = mark * 2;
                        mTvScore.setText(new DecimalFormat("#0.0").format(score));
                        int scoreInt = (int) score;
                        switch (scoreInt) {
                            case 0:
                                mTvScoreResult.setText("");
                                break;
                            case 2:
                                mTvScoreResult.setText("很差");
                                break;
                            case 4:
                                mTvScoreResult.setText("一般");
                                break;
                            case 6:
                                mTvScoreResult.setText("还行");
                                break;
                            case 8:
                                mTvScoreResult.setText("推荐");
                                break;
                            case 10:
                                mTvScoreResult.setText("力荐");
                                break;
                        }
                    }
                });
            }
        } else {// 回复评论时显示hint
            // Reply mode sets its own title, hides the rule link and uses replyHint, with null
            // turned into an empty hint.
            setTitleText("回复");
            mTvCommentRule.setVisibility(View.GONE);
            mEtContent.setHint(replyHint != null ? replyHint : "");
        }

        mTvTitleTextSubmit.setVisibility(View.VISIBLE);
        // The button starts disabled and the text watcher below enables it once the box holds at
        // least one character.
        mTvTitleTextSubmit.setEnabled(false);

        // 监听输入框内容，改变发布按钮变化
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The enabled state follows the text length alone, so whitespace-only text also
                // enables submit.
                mTvTitleTextSubmit.setEnabled(editable.length() > 0);
            }
        });
    }

    @Override
    public void onBackClick() {
        // Leaving with typed text asks for confirmation first; empty text finishes at once. The
        // null check covers mEtContent after unbind has cleared it.
        if (mEtContent != null && !TextUtils.isEmpty(mEtContent.getText().toString())) {
            MessageDialog dialog = new MessageDialog(this, "你有未提交的内容，确认放弃吗？");
            dialog.setCancelText("再想想");
            dialog.setConfirmButton("放弃吧", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            dialog.show();
        } else {
            finish();
        }

    }

    @Override
    public void onSendStart() {
        LoadingDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onSendSuccess() {
        // Reports a success event chosen by comment type with contentId, broadcasts
        // SEND_COMMENT_SUCCESS and GET_MINE_INFO, then closes the screen.
        LoadingDialogManager.getInstance().dismiss();
        showToast("发表成功");
        if (commentType == CommentInfo.TYPE_STRATEGY) {//攻略评论
            ActionReporter.report("ACTION_CLICK_STRATEGY_DETAIL_PUBLISH_COMMENT_SUCCESS", contentId);
        } else if (commentType == CommentInfo.TYPE_GAME) {//游戏评论
            ActionReporter.report("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT_SUCCESS", contentId);
        }
        BroadcastHelper.send(new Intent(Actions.SEND_COMMENT_SUCCESS));
        BroadcastHelper.send(new Intent(Actions.GET_MINE_INFO));
        finish();
    }

    @Override
    public void onSendFailed() {
        // Only the loading dialog is closed; the activity stays open with its text and images, so
        // the user can try again.
        LoadingDialogManager.getInstance().dismiss();
    }

    @OnClick({R.id.tv_comment_rule, R.id.tv_title_text_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_text_submit:
                // Empty text is rejected here as well as by the disabled button. A new game review
                // also needs a score above 0. Replies and strategy comments pass score unchanged,
                // so it can be -1.
                String contentStr = mEtContent.getText().toString();
                if (TextUtils.isEmpty(contentStr)) {
                    showToast("内容不可为空");
                    return;
                }
                if (commentType == CommentInfo.TYPE_GAME && TextUtils.isEmpty(toCommentId)
                        && score <= 0) {
                    showToast("请填上评分~");
                    return;
                }
                presenter.sendComment(commentType, contentId, toCommentId, "", contentStr, imagePaths, score);
                break;
            case R.id.tv_comment_rule:
                if (commentType == CommentInfo.TYPE_GAME) {
                    // The rule text comes from AppConfig.commentGameRuleTip; the type check keeps
                    // the link inert for anything but game reviews.
                    MessageDialog dialog = new MessageDialog(SubmitCommentActivity.this, AppConfig.commentGameRuleTip);
                    dialog.setCancelable(true);
                    dialog.setTitle("评价规则");
                    dialog.setConfirmText("确定");
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void openPicker() {
        this.imagePicker.showPhotoDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to imagePicker, whose callback set in initView appends picked
        // paths.
        imagePicker.onActivityResultHandled(requestCode, resultCode, data);
    }

}
