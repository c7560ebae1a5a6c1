package com.adclient.android.sdk.view;

import com.adclient.android.sdk.type.ParamsType;
import com.adclient.android.sdk.type.TargetingParams;

import java.util.HashMap;

/**
 * The ad configuration of a view: its settings by ParamsType, and the targeting for the networks.
 */
public class ParamParser {

    private final HashMap<ParamsType, Object> params;
    private final TargetingParams targetingParams = new TargetingParams();

    public ParamParser(HashMap<ParamsType, Object> params) {
        this.params = params;
    }

    public String getAdServerUrl() {
        return (String) params.get(ParamsType.AD_SERVER_URL);
    }

    public TargetingParams getTargetingParams() {
        return targetingParams;
    }
}
