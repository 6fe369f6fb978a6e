package com.sybetor.adapter.model;

import java.io.Serializable;

/**
 * One feedback submission, posted field by field as a form body. It travels to the sending
 * service as the "model" intent extra, so it is Serializable; there is no serialVersionUID.
 */
public class Model_FeedbackApi implements Serializable {

    String useremailid;
    String username;
    String feedback;
    String status;
    String deviceID;
    String deviceToken;
    String bulid_version;
    /**
     * A platform code such as "2", not a name.
     */
    String plateform;

    /**
     * Leaves every field null until setters run.
     */
    public Model_FeedbackApi() {

    }

    public String getUseremailid() {
        return useremailid;
    }

    public void setUseremailid(String useremailid) {
        this.useremailid = useremailid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getBulid_version() {
        return bulid_version;
    }

    public void setBulid_version(String bulid_version) {
        this.bulid_version = bulid_version;
    }

    public String getPlateform() {
        return plateform;
    }

    public void setPlateform(String plateform) {
        this.plateform = plateform;
    }
}
