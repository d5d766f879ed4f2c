/*
 * Parses a vendor-query JSON reply into vendor configurations as soon as it is built. The
 * constructor stores the JSON and secret, creates the map and calls parseResponse, which walks
 * response, result and module list, records the request id and sets the success flag. Only when a
 * first module exists does it call parseVendorConfigs, which decrypts each module's fields with
 * the secret and stores them by vendor type. parseVendorConfigs and getVendorConfigs lock on the
 * same instance. isResultTimeout parses the JSON afresh on each call and checks the result code.
 */
package com.mobile.auth.response;

import android.util.SparseArray;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.gatewayauth.model.VendorConfig;
import com.mobile.auth.gatewayauth.model.psc_info_upload.AllRBInfo;
import com.mobile.auth.gatewayauth.model.psc_info_upload.Module;
import com.mobile.auth.gatewayauth.model.psc_info_upload.ModuleList;
import com.mobile.auth.gatewayauth.model.psc_info_upload.PnsVendorQueryResponse;
import com.mobile.auth.gatewayauth.model.psc_info_upload.Result;
import com.mobile.auth.gatewayauth.utils.AESUtils;
import com.mobile.auth.gatewayauth.utils.VendorTypeUtils;

import java.util.List;

public class VendorConfigResponse extends BaseVendorResponse {

    private SparseArray<VendorConfig> vendorConfigs;

    public VendorConfigResponse(boolean timeout, String json, String secret) {
        super(timeout, json, secret);
        // Must exist before parseResponse runs, since parsing writes into it; 3 is only the
        // starting capacity.
        vendorConfigs = new SparseArray<>(3);
        parseResponse();
    }

    private void parseVendorConfigs(AllRBInfo allRBInfo, String secret) {
        // The instance lock is held for the whole loop, so a getVendorConfigs call on another
        // thread waits until every module has been stored.
        synchronized (this) {
            try {
                PnsVendorQueryResponse response = allRBInfo.getResponse();
                Result result = response != null ? response.getResult() : null;
                ModuleList moduleList = result != null ? result.getModule_list() : null;

                List<Module> modules = moduleList != null ? moduleList.getModule() : null;
                for (Module module : modules) {
                    VendorConfig vendorConfig = new VendorConfig();
                    // Every config gets the reply's single request id, not an id of its own
                    // module.
                    vendorConfig.setRequestId(response.getRequest_id());
                    vendorConfig.setVendorAccessId(AESUtils.decrypt(module.getVendor_access_id(), secret));
                    vendorConfig.setVendorAccessSecret(AESUtils.decrypt(module.getVendor_access_secret(), secret));
                    vendorConfig.setVendorKey(AESUtils.decrypt(module.getVendor_key(), secret));
                    // The type comes from the decrypted key; if two modules map to the same type,
                    // put replaces the first, leaving only the later config in the map.
                    int vendorTypeId = VendorTypeUtils.getVendorType(vendorConfig.getVendorKey());
                    // Configs of type 4 are decrypted but never stored.
                    if (vendorTypeId != 4) {
                        vendorConfigs.put(vendorTypeId, vendorConfig);
                    }
                }
            } catch (Throwable e) {
                // A Throwable in any module, such as a failed decrypt, ends the loop here; configs
                // already stored for earlier modules stay in the map.
                try {
                    ExceptionProcessor.processException(e);
                } catch (Throwable e1) {
                    ExceptionProcessor.processException(e1);
                }
            }
        }
    }

    /**
     * Success needs the whole chain non-null, a non-empty module list and a non-null first module.
     * For example, a reply with a result but an empty module list still records the request id,
     * yet ends with success false.
     */
    private void parseResponse() {
        try {
            AllRBInfo allRBInfo = AllRBInfo.fromJson(this.getJson());
            if (allRBInfo != null) {
                PnsVendorQueryResponse response = allRBInfo.getResponse();
                if (response != null) {
                    // Recorded as soon as the response node exists, even when later checks fail.
                    this.setRequestId(response.getRequest_id());
                    Result result = response.getResult();
                    if (result != null) {
                        ModuleList moduleList = result.getModule_list();
                        if (moduleList != null) {
                            List<Module> modules = moduleList.getModule();
                            if (modules != null && modules.size() > 0 && modules.get(0) != null) {
                                this.setSuccess(true);
                                // Success is set before decrypting, so it stays true even if every
                                // decrypt fails and the map ends up empty.
                                parseVendorConfigs(allRBInfo, this.getSecret());
                                return;
                            }
                        }
                    }
                }
            }
            // Reached when any node is missing; an exception instead skips this line, leaving
            // success at its default false.
            this.setSuccess(false);
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
    }

    @Override
    public SparseArray<VendorConfig> getVendorConfigs() {
        synchronized (this) {
            try {
                // The stored map itself is returned, not a copy, so callers see and can change the
                // entries parsing put there.
                return vendorConfigs;
            } catch (Throwable e) {
                try {
                    ExceptionProcessor.processException(e);
                } catch (Throwable e1) {
                    ExceptionProcessor.processException(e1);
                }
                return null;
            }
        }
    }

    @Override
    public boolean isResultTimeout() {
        try {
            AllRBInfo allRBInfo = AllRBInfo.fromJson(this.getJson());
            if (allRBInfo != null) {
                PnsVendorQueryResponse response = allRBInfo.getResponse();
                if (response != null) {
                    Result result = response.getResult();
                    // Only this one fixed result code counts as a timeout; any other code, or a
                    // missing result, yields false.
                    return result != null && "600015".equals(result.getCode());
                }
            }
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        // Also reached when the JSON parses to null, the response node is missing, or parsing
        // throws.
        return false;
    }
}
