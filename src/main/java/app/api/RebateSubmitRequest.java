/*
 * Applies for a rebate with one cmd 704 request carrying the rebate id, the role fields of the
 * given record, the rebate type and an optional record id. A 704 reply marks success with the
 * server's message.
 */
package app.api;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;

import com.brivivia.sdk.common.entity.RebateRecordInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc 返利申请请求: applies for a rebate (cmd 704) with the role it is for; a record id
 * applies again for that record.
 */
public class RebateSubmitRequest extends CmdResponse {

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        // Only the 704 reply sets success and message; any data it carries is ignored.
        if (cmd == 704) {
            setSuccess(true);
            setMessage(msg);
        }
        return true;
    }

    /**
     * record must not be null, since its getters are called directly. The rebate id, role id,
     * remark and record id fall back to empty strings, while server and role name are put exactly
     * as returned, null included.
     */
    public RebateSubmitRequest submit(String rebateId, RebateRecordInfo record, int rebateType, String recordId) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 704);
        params.put("rebate_id", rebateId == null ? "" : rebateId);
        params.put("server", record.getServer());
        params.put("role_id", record.getRoleId() == null ? "" : record.getRoleId());
        params.put("role_name", record.getRoleName());
        params.put("remark", record.getRemark() == null ? "" : record.getRemark());
        params.put("rebate_type", rebateType);
        params.put("record_id", recordId == null ? "" : recordId);
        paramList.add(params);
        sendRequest(new Config(), paramList);
        return this;
    }

    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }
}
