/*
 * Shows the sign-in result page: the body bounces in, the user taps one of three cards, and that
 * tap sends a sign-in request through SignPresenter. The presenter answers through onSignStart,
 * onSignResult or onSignFailed. On success the prize list is split into one winning prize and up
 * to two others. The tapped card then flips to show the winning prize, and 100 ms after that flip
 * ends the other two cards flip to show the rest. The card indices recorded in selectCard are the
 * shared state the later flip steps read.
 */
package com.brivivia.android.ui2.sign;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.helper.StatusBarHelper;
import app.lifecycle.GeneralTracker;
import app.lifecycle.RewardReporter;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivitySignResultBinding;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.dialog3.LoadingDialog;

import entity.SignPrize;
import entity.SignResult;

import presenter.SignPresenter;

import java.util.List;

/**
 * @description 签到结果页
 */
public class SignResultActivity extends BaseMvpActivity<SignPresenter> implements View.OnClickListener, SignPresenter.SignView {
    /**
     * Inflated in createContentView; initView and every fill or flip step dereference it, so it
     * must be set before onCreate reaches initView.
     */
    public AppActivitySignResultBinding binding;
    public LoadingDialog loadingDialog;

    // 中奖奖品及另外两张卡片的奖品
    public SignPrize winningPrize = null;
    /**
     * Filled in list order by applyResult from non-winning prizes; a slot is only filled while it
     * is still null, so any third or later non-winning prize is dropped.
     */
    public SignPrize firstPrize = null;
    public SignPrize secondPrize = null;

    // 选中的卡片
    public View selectedCardView;
    /**
     * Gets the flipped card artwork halfway through the selected card's flip.
     */
    public ImageView selectedCardImage;
    /**
     * One-based index (1 to 3) of the tapped card; fillCard uses it to write the winning prize
     * into that card's text views.
     */
    public int selectedCardIndex;

    // 未选中的第一张卡片
    public int leftCardIndex;
    // 未选中的第二张卡片
    public int rightCardIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same transition pair is applied again in finish, so entering and leaving the page
        // use matching animations.
        overridePendingTransition(R.anim.app_sign_result_activity_in, R.anim.app_sign_result_activity_out);
        StatusBarHelper.setStatusBarStyle(this, false);
        // initView reads binding, so it has to come after super.onCreate.
        initView();
    }

    @Override
    public View createContentView() {
        binding = AppActivitySignResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.app_sign_result_activity_in, R.anim.app_sign_result_activity_out);
    }

    @Override
    public SignPresenter createPresenter() {
        return new SignPresenter(this);
    }

    @Override
    public void onSignStart() {
        // A new dialog is created for each request; the result and failure callbacks dismiss
        // whichever one this field holds.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void onSignResult(SignResult signResult) {
        // The response can arrive after the page has closed; returning early avoids touching a
        // dead window or starting animations on it.
        if (!SdkUtil.isActivityAlive(this)) {
            return;
        }

        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }

        if (null == signResult) {
            ToastUtil.show("网络异常");
        } else {
            // The skip-withdraw flag arrives as a number and is reported as true for any non-zero
            // value.
            RewardReporter.reportSignReward(signResult.getKbCount(), signResult.getDaySignCount(),
                    signResult.getSkipWithdraw() != 0);
            // applyResult must run before flipSelectedCard, because the flip callbacks read
            // winningPrize, firstPrize and secondPrize.
            applyResult(signResult);
            flipSelectedCard();
            ToastUtil.show("奖品已发放，可在获取记录查看");
        }
    }

    @Override
    public void onSignFailed(String errStr) {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }

        // Falls back to a generic failure message when the presenter passes null or an empty
        // string; the same text is sent to the tracker.
        String showToastString = TextUtils.isEmpty(errStr) ? "签到失败，稍后再试" : errStr;
        ToastUtil.show(showToastString);
        GeneralTracker.reportSignIn(false, showToastString, null, getPageSource());
    }

    public final void initView() {
        // The tip text is shown only when it is non-empty; otherwise the layout's own description
        // text stays.
        if (!TextUtils.isEmpty(DaySignFragment.getSignTip())) {
            binding.tvDesc.setText(DaySignFragment.getSignTip());
        }

        playBounceAnimation(binding.layoutBody);

        binding.rootLayout.setClickable(false);
        binding.layoutCard1.setOnClickListener(this);
        binding.layoutCard2.setOnClickListener(this);
        binding.layoutCard3.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each card view is mapped to its image and a one-based index, which selectCard uses to
        // decide which two cards remain.
        if (view.getId() == R.id.layout_card_1) {
            selectCard(binding.layoutCard1, binding.ivCard1, 1);
        } else if (view.getId() == R.id.layout_card_2) {
            selectCard(binding.layoutCard2, binding.ivCard2, 2);
        } else if (view.getId() == R.id.layout_card_3) {
            selectCard(binding.layoutCard3, binding.ivCard3, 3);
        } else if (view.getId() == R.id.iv_close) {
            finish();
        }
    }

    /**
     * Records the chosen card, derives the two other indices, and locks all three cards so only
     * one sign-in request is sent per page. Example: tapping card 3 gives left = 2 and right = 1,
     * so firstPrize later goes on card 2 and secondPrize on card 1.
     */
    public final void selectCard(View view, ImageView image, int index) {
        selectedCardView = view;
        selectedCardImage = image;
        selectedCardIndex = index;
        // 确定未选中的两张卡片
        if (selectedCardIndex == 1) {
            leftCardIndex = 2;
            rightCardIndex = 3;
        } else if (selectedCardIndex == 2) {
            leftCardIndex = 1;
            rightCardIndex = 3;
        } else {
            leftCardIndex = 2;
            rightCardIndex = 1;
        }

        binding.layoutCard1.setClickable(false);
        binding.layoutCard2.setClickable(false);
        binding.layoutCard3.setClickable(false);

        // Guarded because the presenter comes from the base class; without it the tap only locks
        // the cards.
        if (null != presenter) {
            presenter.requestSign();
        }
    }

    /**
     * Scales the view from 0 up to 1.1 and back to 1, giving an overshoot, while a separate
     * animator fades alpha from 0.5 to 1. Both run for 700 ms at the same time. A null view is
     * ignored.
     */
    public final void playBounceAnimation(View view) {
        if (null == view) {
            return;
        }
        // bounce动画
        AnimatorSet bounceAnimatorSet = new AnimatorSet();
        ObjectAnimator bounceAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1.1f, 1f);
        ObjectAnimator bounceAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1.1f, 1f);
        bounceAnimatorSet.setDuration(700);
        bounceAnimatorSet.setInterpolator(new DecelerateInterpolator());
        bounceAnimatorSet.play(bounceAnimatorX).with(bounceAnimatorY);
        bounceAnimatorSet.start();
        // 同时进行透明度动画
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1.0f);
        fadeIn.setDuration(700L);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.start();
    }

    /**
     * Writes a prize's name and number into card 1, 2 or 3; any other index changes nothing. A
     * winning card gets highlighted text plus the congratulation label and coin icon. A
     * non-winning card has those two hidden. A null prize leaves the card untouched.
     */
    public final void fillCard(int cardIndex, SignPrize prize, boolean isWinning) {
        if (null == prize) {
            return;
        }
        if (cardIndex == 1) {
            binding.tvCoinName1.setText(prize.getName());
            binding.tvCoinNum1.setText(prize.getNum());
            if (isWinning) {
                binding.tvCoinName1.setTextColor(Color.parseColor("#FF343A"));
                binding.tvCoinNum1.setTextColor(Color.parseColor("#FF343A"));
                binding.tvCongratulation1.setVisibility(View.VISIBLE);
                binding.ivResultGetCoin1.setVisibility(View.VISIBLE);
            } else {
                binding.tvCongratulation1.setVisibility(View.GONE);
                binding.ivResultGetCoin1.setVisibility(View.GONE);
            }
            binding.tvCoinName1.setVisibility(View.VISIBLE);
            binding.tvCoinNum1.setVisibility(View.VISIBLE);

        } else if (cardIndex == 2) {
            binding.tvCoinName2.setText(prize.getName());
            binding.tvCoinNum2.setText(prize.getNum());
            if (isWinning) {
                binding.tvCoinName2.setTextColor(Color.parseColor("#FF343A"));
                binding.tvCoinNum2.setTextColor(Color.parseColor("#FF343A"));
                binding.tvCongratulation2.setVisibility(View.VISIBLE);
                binding.ivResultGetCoin2.setVisibility(View.VISIBLE);
            } else {
                binding.tvCongratulation2.setVisibility(View.GONE);
                binding.ivResultGetCoin2.setVisibility(View.GONE);
            }
            binding.tvCoinName2.setVisibility(View.VISIBLE);
            binding.tvCoinNum2.setVisibility(View.VISIBLE);
        } else if (cardIndex == 3) {
            binding.tvCoinName3.setText(prize.getName());
            binding.tvCoinNum3.setText(prize.getNum());
            if (isWinning) {
                binding.tvCoinName3.setTextColor(Color.parseColor("#FF343A"));
                binding.tvCoinNum3.setTextColor(Color.parseColor("#FF343A"));
                binding.tvCongratulation3.setVisibility(View.VISIBLE);
                binding.ivResultGetCoin3.setVisibility(View.VISIBLE);
            } else {
                binding.tvCongratulation3.setVisibility(View.GONE);
                binding.ivResultGetCoin3.setVisibility(View.GONE);
            }
            binding.tvCoinName3.setVisibility(View.VISIBLE);
            binding.tvCoinNum3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sorts the prize list: a prize with winFlag 1 becomes winningPrize and is reported to the
     * tracker as its number joined to its name. If several prizes have the flag, the last one
     * wins. Every other prize fills firstPrize, then secondPrize.
     */
    public final void applyResult(SignResult resultEntity) {
        if (null == resultEntity) {
            return;
        }
        List<SignPrize> prizeList = resultEntity.getPrizeList();
        if (null != prizeList) {
            for (SignPrize prize : prizeList) {
                if (prize.getWinFlag() == 1) {
                    winningPrize = prize;
                    GeneralTracker.reportSignIn(true, null, prize.getNum() + prize.getName(), getPageSource());
                } else {
                    if (null == firstPrize) {
                        firstPrize = prize;
                    } else if (null == secondPrize) {
                        secondPrize = prize;
                    }
                }
            }
        }
    }

    /**
     * Turns the card from 0 to 90 degrees, so it is edge-on and the content swap is hidden. It
     * then turns from -90 back to 0 with the new face. Each half lasts 500 ms. Nothing happens if
     * no card has been selected.
     */
    public final void flipSelectedCard() {
        if (null == selectedCardView) {
            return;
        }

        ObjectAnimator flipOut = ObjectAnimator.ofFloat(selectedCardView, "rotationY", 0f, 90f);
        flipOut.setDuration(500);
        flipOut.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator flipIn = ObjectAnimator.ofFloat(selectedCardView, "rotationY", -90f, 0f);
        flipIn.setDuration(500);
        flipIn.setInterpolator(new DecelerateInterpolator());

        flipOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!SdkUtil.isActivityAlive(SignResultActivity.this)) {
                    return;
                }

                flipIn.start();
                if (null != selectedCardImage) {
                    selectedCardImage.setImageResource(R.drawable.app_ic_day_sign_result_card_fliped);
                }
                fillCard(selectedCardIndex, winningPrize, true);
            }
        });
        flipOut.start();

        // Attaching this after flipOut.start still works, because flipIn only starts from
        // flipOut's end callback.
        flipIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Waits 100 ms after the selected card settles before revealing the other two
                // cards, so the winning card is seen first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!SdkUtil.isActivityAlive(SignResultActivity.this)) {
                            return;
                        }

                        // A card whose prize slot stayed null is not flipped, because flipCard
                        // returns early for a null prize.
                        flipCard(leftCardIndex, firstPrize);
                        flipCard(rightCardIndex, secondPrize);
                    }
                }, 100);
            }
        });
    }

    /**
     * Runs the same two-half flip as the selected card on an unselected card, then fills it as a
     * non-winning prize. Any index other than 1 or 2 is treated as card 3.
     */
    public final void flipCard(int cardIndex, SignPrize prize) {
        if (null == prize) {
            return;
        }

        final RelativeLayout cardView;
        final ImageView cardImage;
        final RelativeLayout rewardLayout;
        if (cardIndex == 1) {
            cardView = binding.layoutCard1;
            cardImage = binding.ivCard1;
            rewardLayout = binding.layoutReward1;
        } else if (cardIndex == 2) {
            cardView = binding.layoutCard2;
            cardImage = binding.ivCard2;
            rewardLayout = binding.layoutReward2;
        } else {
            cardView = binding.layoutCard3;
            cardImage = binding.ivCard3;
            rewardLayout = binding.layoutReward3;
        }
        ObjectAnimator flipOut = ObjectAnimator.ofFloat(cardView, "rotationY", 0f, 90f);
        flipOut.setDuration(500);
        flipOut.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator flipIn = ObjectAnimator.ofFloat(cardView, "rotationY", -90f, 0f);
        flipIn.setDuration(500);
        flipIn.setInterpolator(new DecelerateInterpolator());

        // Fades the card's reward area in from fully transparent. It is started here and started
        // again when the card reaches edge-on, so it restarts from 0 alongside the second half of
        // the flip.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(rewardLayout, "alpha", 0.0f, 1.0f);
        fadeIn.setDuration(500);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.start();

        flipOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!SdkUtil.isActivityAlive(SignResultActivity.this)) {
                    return;
                }

                flipIn.start();
                fadeIn.start();
                cardImage.setImageResource(R.drawable.app_ic_day_sign_result_card_fliped);
                fillCard(cardIndex, prize, false);
            }
        });
        flipOut.start();
    }
}
