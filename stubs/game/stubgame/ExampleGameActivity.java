// Example game: a stand-in for the SDK's host (a game), doing only the host's part with the SDK's public calls.
package stubgame;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brivivia.android.R;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.core2.SdkState;
import sdk.btgo.BTGoSdk;

/**
 * A game's one screen: a login button, and a pay button that pays the amount (yuan) typed in for the product
 * named. The SDK itself is started by the application (SdkState.init with the app id and key of sdk_config.xml).
 * Not in the app's manifest: the start command (-Dlaunch=game) and the tests open it through the driver.
 */
public class ExampleGameActivity extends Activity {
    private EditText amount;
    private EditText product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BTGoSdk.onActivityCreate(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(v -> SdkUtil.startLogin(this));
        amount = new EditText(this);
        amount.setId(R.id.et_amount);
        amount.setHint("金额（元）");
        amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        product = new EditText(this);
        product.setId(R.id.et_name);
        product.setHint("商品名");
        Button pay = new Button(this);
        pay.setText("支付");
        pay.setOnClickListener(v -> pay());
        layout.addView(login);
        layout.addView(amount);
        layout.addView(product);
        layout.addView(pay);
        setContentView(layout);
    }

    private void pay() {
        if (amount.getText().length() == 0) {
            return;
        }
        PayInfo payInfo = new PayInfo();
        payInfo.setMoney((int) Math.round(Double.parseDouble(amount.getText().toString()) * 100));
        payInfo.setExt(product.getText().toString()); // PayInfo has no setter for a product name: it rides in ext
        SdkState.payInfo = payInfo;
        SdkUtil.openPayPage(this, payInfo);
    }
}
