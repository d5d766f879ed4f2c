/*
 * Connects a question row holder to its title and reply-count text views by resource id, and
 * clears both in unbind. Both lookups are optional and can leave a field null. unbind nulls the
 * target first, so calling it twice throws.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class GameDetailQuestionAdapter$ChildViewHolder_ViewBinding implements Unbinder
{
  public GameDetailQuestionAdapter.ChildViewHolder target;

  @UiThread
  public GameDetailQuestionAdapter$ChildViewHolder_ViewBinding(GameDetailQuestionAdapter.ChildViewHolder target, View source)
  {
    this.target = target;

    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvReplyNum = Utils.findOptionalViewAsType(source, R.id.tv_reply_num, "field 'mTvReplyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    // Holding the target in a local lets the fields be cleared after this.target is nulled.
    GameDetailQuestionAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvReplyNum = null;
  }
}
