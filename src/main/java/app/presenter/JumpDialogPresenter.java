/*
 * Reads the title, image URL, button text and JumpInfo extras from an Intent and shows them in the
 * view, or shows an error when the Intent is null.
 */
package app.presenter;

import android.content.Intent;

import com.brivivia.sdk.common.entity.JumpInfo;
import app.page.BaseReceiverPresenter;

/**
 * 跳转对话框业务逻辑处理类
 */
public class JumpDialogPresenter extends BaseReceiverPresenter<JumpDialogPresenter.JumpDialogView> {

    public JumpDialogPresenter(JumpDialogView view) {
        super(view);
    }

    public void handleIntent(Intent intent) {
        // Nothing happens, not even the error, when the view is null or reports itself inactive.
        if(isViewReady()) {
            if (intent != null) {
                String titleStr = intent.getStringExtra("key_title");
                String imgUrl = intent.getStringExtra("key_image_url");
                String downloadStr = intent.getStringExtra("key_btn_text");
                // Missing extras are passed on as null. Only a null Intent takes the error path.
                JumpInfo jumpInfo = intent.getParcelableExtra("key_jump_info");
                data.showJumpDialog(titleStr, imgUrl, downloadStr, jumpInfo);
            } else {
                data.showJumpError("界面加载失败");
            }
        }
    }

    public final boolean isViewReady() {
        return data != null && data.isActive();
    }

    public interface JumpDialogView {

        boolean isActive();

        void showJumpDialog(String titleStr, String imgUrl, String downloadStr, JumpInfo jumpInfo);

        void showJumpError(String errorStr);
    }
}
