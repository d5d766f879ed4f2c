/*
 * Pages through rebate records and passes a relation flag from each load or refresh response to
 * the view. doLoad hands the target, page index and cursor to RebateDetailApi. For those two
 * targets, onBusCall parses a String second argument as JSON.
 */
package app.presenter;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import app.net.model.PlayerRoleInfo;
import app.sdk.api.RebateDetailApi;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.utils.SdkUtil;

/**
 * 功能：返利记录Presenter
 */
public class RecordListPresenter extends ListPresenter<RecordListPresenter.RecordListView, PlayerRoleInfo> {

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        RebateDetailApi.loadRebateRecords(target, nextPageIndex, cursor);
    }

    @Override
    public void onBusCall(String target, Object... args) {
        super.onBusCall(target, args);
        if (loadTarget.equals(target) || refreshTarget.equals(target)) {
            // Stops when the view is not alive or when there is no second argument.
            if (!SdkUtil.isAlive(data) || args.length <= 1) {
                return;
            }
            Object body = args[1];
            if (body instanceof String) {
                RelationResponse response = RelationResponse.parseFromJson((String) body);
                data.onRelationLoaded(response.getRelation());
            }
        }
    }

    public interface RecordListView extends ListView<PlayerRoleInfo> {
        void onRelationLoaded(int relation);
    }

    public RecordListPresenter(RecordListView view) {
        super(view);
    }

    /**
     * 返利关系响应
     */
    public static class RelationResponse {
        /**
         * Read from the JSON key "isrelation". Gson leaves the field at 0 when the key is absent,
         * so {"isrelation":1} gives 1 and {} gives 0.
         */
        @SerializedName("isrelation")
        private int relation;

        public static RelationResponse parseFromJson(String json) {
            return new Gson().fromJson(json, RelationResponse.class);
        }

        public int getRelation() {
            return relation;
        }
    }
}
