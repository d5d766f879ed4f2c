/*
 * Sends the service screens' requests through IssueListPresenter, IssueFormPresenter,
 * SendReportPresenter and AppListApi against a StubServer. Results are read back from views that
 * store them in AtomicReferences. Listing the issues of a type needs no sign-in. The tests that
 * send something sign in first, so the follow-up list call returns the new entry for that user. A
 * ListRecorder serves as the list view and keeps the PageResult that a refresh delivers.
 */
package app.presenter2;

import static org.junit.Assert.assertEquals;
import static start.AppDriver.await;

import app.list.AppListApi;
import app.net.model.PageResult;

import com.brivivia.android.common.entity.IssueConfigInfo;
import com.brivivia.android.common.entity.IssueInfo;
import com.brivivia.android.common.entity.IssueResultInfo;
import com.brivivia.android.common.entity.ReportInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import stubserver.StubServer;
import start.ListRecorder;

/**
 * The service screens through their presenters against the stand-in server: the issue list of
 * a service type (16101), an issue form sent (16102/16103) and listed in my issues (16104), a
 * discount report sent (10618) and listed in my reports (10619).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        // No sign-in here: the issue list test runs without a user, and the other tests call
        // signIn themselves.
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        AppDriver.reset(server);
    }

    @Test
    public void serviceIssueListShowsTheIssuesOfItsType() {
        AtomicReference<Object> page = new AtomicReference<>();
        // 7 is the service type handed to the presenter; refresh loads the first page into the
        // IssueView.
        new IssueListPresenter(new IssueView(page), 7).refresh();
        PageResult<IssueInfo> result = (PageResult<IssueInfo>) await(page);

        assertEquals(2, result.getList().size());
        assertEquals("游戏下载失败", result.getList().get(0).getTitle());
        // The first issue carries a jump of type 70 to id "701", the same id that the form tests
        // below load and submit.
        assertEquals(70, result.getList().get(0).getJumpInfo().getType());
        assertEquals("701", result.getList().get(0).getJumpInfo().getId());
    }

    @Test
    public void submittedIssueIsListedInMyIssues() {
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        AtomicReference<Object> form = new AtomicReference<>();
        AtomicReference<Object> sent = new AtomicReference<>();
        // The issue id goes to the constructor and is passed again to submitIssue below.
        IssueFormPresenter presenter = new IssueFormPresenter(formView(form, sent), "701");
        presenter.loadIssueConfig();
        List<IssueConfigInfo> fields = (List<IssueConfigInfo>) await(form);
        // The first field's form name is the key used for the answer in the values map below.
        assertEquals("asktype", fields.get(0).getFormName());

        HashMap<String, String> values = new HashMap<>();
        values.put("asktype", "1");
        values.put("content", "下载到一半失败");
        // Values are keyed by the form names the config returned, here asktype and content.
        presenter.submitIssue("701", values, new HashMap<>());
        assertEquals("submitted", await(sent));

        AtomicReference<Object> mine = new AtomicReference<>();
        new AppListApi<>(new ListRecorder<IssueResultInfo>(mine), IssueResultInfo.class, 16104, false).refresh();
        PageResult<IssueResultInfo> issues = (PageResult<IssueResultInfo>) await(mine);
        assertEquals(1, issues.getList().size());
        // The answer "1" given for asktype comes back in the list as a text label, so the list
        // shows labels rather than the raw form values.
        assertEquals("下载失败", issues.getList().get(0).getAskType());
    }

    @Test
    public void issueWithARequiredFieldLeftEmptyIsRefused() {
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        AtomicReference<Object> sent = new AtomicReference<>();
        // The form config is never loaded here, so its reference is thrown away and only the
        // submit result is read.
        IssueFormPresenter presenter = new IssueFormPresenter(formView(new AtomicReference<>(), sent), "701");
        HashMap<String, String> values = new HashMap<>();
        values.put("asktype", "1");
        // content is left out, so the submit ends in onIssueSubmitFailed.
        presenter.submitIssue("701", values, new HashMap<>());

        assertEquals("failed", await(sent));
    }

    @Test
    public void discountReportIsListedInMyReports() {
        AppDriver.signIn(server, "{\"userid\":\"10001\",\"username\":\"player01\"}");
        AtomicReference<Object> sent = new AtomicReference<>();
        new SendReportPresenter(reportView(sent)).submitReport("仙侠奇缘", "某折扣平台", "https://discount.example/app",
                "0.1折", "13800000001", Arrays.asList("http://img/1.jpg", "http://img/2.jpg", "http://img/3.jpg"));
        assertEquals("sent", await(sent));

        AtomicReference<Object> mine = new AtomicReference<>();
        new AppListApi<>(new ListRecorder<ReportInfo>(mine), ReportInfo.class, 10619, false).refresh();
        PageResult<ReportInfo> reports = (PageResult<ReportInfo>) await(mine);
        assertEquals(1, reports.getList().size());
        assertEquals("某折扣平台", reports.getList().get(0).getPlatform());
        // The user name is not among the submitted values; it comes from the account signed in at
        // the start of the test.
        assertEquals("player01", reports.getList().get(0).getUserName());
    }

    /**
     * Form-load results go to form and submit results go to sent, so one view serves both calls
     * without one overwriting the other.
     */
    private static IssueFormPresenter.IssueFormView formView(AtomicReference<Object> form, AtomicReference<Object> sent) {
        return new IssueFormPresenter.IssueFormView() {
            @Override
            public void showFormLoading() {
            }

            @Override
            public void onFormConfigLoaded(List<IssueConfigInfo> formConfig) {
                form.set(formConfig);
            }

            @Override
            public void showSubmitLoading() {
            }

            @Override
            public void onIssueSubmitted() {
                sent.set("submitted");
            }

            @Override
            public void onFormLoadFailed() {
                form.set("failed");
            }

            @Override
            public void onIssueSubmitFailed() {
                sent.set("failed");
            }
        };
    }

    private static SendReportPresenter.SendReportView reportView(AtomicReference<Object> sent) {
        return new SendReportPresenter.SendReportView() {
            @Override
            public void onReportSent() {
                sent.set("sent");
            }

            @Override
            public void onReportFailed() {
                sent.set("failed");
            }

            @Override
            public void showSubmitting() {
            }
        };
    }

    /**
     * Adds nothing to ListRecorder; it only lets the recorder be passed where IssueListPresenter
     * expects its own view type.
     */
    private static class IssueView extends ListRecorder<IssueInfo> implements IssueListPresenter.IssueListView {
        IssueView(AtomicReference<Object> out) {
            super(out);
        }
    }
}
