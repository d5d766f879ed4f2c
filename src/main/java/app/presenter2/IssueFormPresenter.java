/*
 * Runs an issue report form in two steps. loadIssueConfig fetches the form configuration for
 * typeId, and submitIssue sends the filled-in text and attachment maps. Both put the view into a
 * loading state before calling IssueApi, and both answers arrive on the event bus under the tags
 * registered in the constructor. onBusCall parses each answer with ResultParser, then either calls
 * a success callback or shows the server message and calls the matching failure callback.
 */
package app.presenter2;

import app.api2.IssueApi;
import app.bus.EventBus;
import app.page.BaseWorkerPresenter;
import app.result.ApiResult;
import app.result.ResultParser;

import com.brivivia.android.common.entity.IssueConfigInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.HashMap;
import java.util.List;

public class IssueFormPresenter extends BaseWorkerPresenter<IssueFormPresenter.IssueFormView> {

    /**
     * Used only when loading the config; submitIssue takes its own typeId argument, which need not
     * match this one.
     */
    public final String typeId;

    public IssueFormPresenter(IssueFormView view, String typeId) {
        super(view);
        this.typeId = typeId;
        EventBus.register(this, "IssueDL_BUS_GET_ISSUE_FORM_CONFIG");
        EventBus.register(this, "IssueDL_BUS_TARGET_SUBMIT_ISSUE");
    }

    public void loadIssueConfig() {
        data.showFormLoading();
        IssueApi.loadIssueFormConfigAsync(typeId);
    }

    @Override
    public void onBusCall(String name, Object... args) {
        super.onBusCall(name, args);
        if ("IssueDL_BUS_GET_ISSUE_FORM_CONFIG".equals(name)) {
            // Only the config result is checked against a view that is no longer alive; a late
            // config result is dropped without a toast.
            if (!SdkUtil.isAlive(data)) {
                return;
            }
            // ResultParser turns the raw bus arguments into an ApiResult, whose data on success is
            // the list of form configuration entries.
            ApiResult<List<IssueConfigInfo>> result = ResultParser.parse(args);
            if (result.isSuccess()) {
                data.onFormConfigLoaded(result.getData());
            } else {
                showToast(result.getMessage());
                data.onFormLoadFailed();
            }
        } else if ("IssueDL_BUS_TARGET_SUBMIT_ISSUE".equals(name)) {
            // The submit result's data is not read; only its success flag and message matter.
            ApiResult<?> result = ResultParser.parse(args);
            if (result.isSuccess()) {
                data.onIssueSubmitted();
            } else {
                showToast(result.getMessage());
                data.onIssueSubmitFailed();
            }
        }
    }

    /**
     * Text fields and attachments travel as two separate string-keyed maps, both handed to
     * IssueApi unchanged.
     */
    public void submitIssue(String typeId, HashMap<String, String> textMap, HashMap<String, String> attachmentMap) {
        data.showSubmitLoading();
        IssueApi.submitIssueAsync(typeId, textMap, attachmentMap);
    }

    public interface IssueFormView {

        /**
         * 显示表单加载中
         */
        void showFormLoading();

        /**
         * 表单已加载
         *
         * @param formConfig 表单配置
         */
        void onFormConfigLoaded(List<IssueConfigInfo> formConfig);

        /**
         * 显示提交加载中
         */
        void showSubmitLoading();

        /**
         * 反馈已提交
         */
        void onIssueSubmitted();

        /**
         * 表单加载失败
         */
        void onFormLoadFailed();

        /**
         * 反馈提交失败
         */
        void onIssueSubmitFailed();

    }

}
