package com.garnedor.mp.sdk.core.net.model;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A business request: its id, positional params and the client. toString() is the JSON sent as the
 * form field "json", e.g. {"businessID":"J_U_0012","params":["u","p","c"],"client":{…}}.
 */
public class Request {
    private String businessID;
    private List<String> params = new ArrayList<>();
    private MobileClient client = new MobileClient();

    public Request(Context context) {
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public List<String> getParams() {
        return params;
    }

    public void setParams(List<String> params) {
        this.params = params;
    }

    public MobileClient getClient() {
        return client;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
