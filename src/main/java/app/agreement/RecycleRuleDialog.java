/*
 * Shows a rule text, given as HTML, in a base dialog whose only button is a cancel button labelled
 * with the fixed confirmation text.
 */
package app.agreement;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import app.dialog3.BaseMvpDialog;

import com.brivivia.android.databinding.AppDialogAltRecycleRuleBinding;

public class RecycleRuleDialog extends BaseMvpDialog {
    public String message;

    public RecycleRuleDialog(Context context, String message) {
        super(context);
        this.message = message;

        setCancelText("确定");
    }
    public AppDialogAltRecycleRuleBinding binding;
    @Override
    public View createContentView() {
        // binding is assigned here and read in onCreate, so the content must be inflated by the
        // time super.onCreate returns.
        binding = AppDialogAltRecycleRuleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.content.setText(Html.fromHtml(message));

    }
}
