/*
 * Describes a Room table with one row per version name, holding a review-mode flag and a set of
 * text values. Every field is private and is read and written only through its getter and setter
 * pair, which Room uses to map columns to properties.
 */
package com.calribex.guya.chat.room.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class BasicEntity  {
    /**
     * This is a primitive boolean, so it defaults to false on a new object and is stored as an
     * integer column.
     */
    private boolean appReviewMode;
    @PrimaryKey
    @NonNull
    private String versionName;
    private String ossEndpoint;
    private String ossBucketName;
    private String imageDomain;
    private String agoraAppId;
    private String agoraRtmToken;
    private String rongCloudToken;
    private String adjustAppId;
    private String rongAppKey;
    /**
     * Kept as text rather than a boolean, so whatever string is set is stored unchanged; no format
     * is checked here.
     */
    private String dontDisturbMode;
    /**
     * The whatsApp fields are independent strings; nothing in this class links them or chooses
     * among them.
     */
    private String whatsAppTr;
    private String whatsAppAr;
    private String whatsAppEs;
    private String whatsAppIn;
    private String whatsAppTh;
    private String whatsAppId;
    private String whatsAppAll;

    /**
     * Uses the is-prefix that Room accepts for a boolean property's getter.
     */
    public boolean isAppReviewMode() {
        return appReviewMode;
    }

    public void setAppReviewMode(boolean appReviewMode) {
        this.appReviewMode = appReviewMode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Setting a different value before saving targets a different row, since rows are matched by
     * this key.
     */
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getOssEndpoint() {
        return ossEndpoint;
    }

    public void setOssEndpoint(String ossEndpoint) {
        this.ossEndpoint = ossEndpoint;
    }

    public String getOssBucketName() {
        return ossBucketName;
    }

    public void setOssBucketName(String ossBucketName) {
        this.ossBucketName = ossBucketName;
    }

    public String getImageDomain() {
        return imageDomain;
    }

    public void setImageDomain(String imageDomain) {
        this.imageDomain = imageDomain;
    }

    public String getAgoraAppId() {
        return agoraAppId;
    }

    public String getWhatsAppTr() {
        return whatsAppTr;
    }

    public void setWhatsAppTr(String whatsAppTr) {
        this.whatsAppTr = whatsAppTr;
    }

    public String getWhatsAppAr() {
        return whatsAppAr;
    }

    public void setWhatsAppAr(String whatsAppAr) {
        this.whatsAppAr = whatsAppAr;
    }

    public String getWhatsAppEs() {
        return whatsAppEs;
    }

    public void setWhatsAppEs(String whatsAppEs) {
        this.whatsAppEs = whatsAppEs;
    }

    public String getWhatsAppIn() {
        return whatsAppIn;
    }

    public void setWhatsAppIn(String whatsAppIn) {
        this.whatsAppIn = whatsAppIn;
    }

    public void setAgoraAppId(String agoraAppId) {
        this.agoraAppId = agoraAppId;
    }

    public String getAgoraRtmToken() {
        return agoraRtmToken;
    }

    public void setAgoraRtmToken(String agoraRtmToken) {
        this.agoraRtmToken = agoraRtmToken;
    }

    public String getRongCloudToken() {
        return rongCloudToken;
    }

    public void setRongCloudToken(String rongCloudToken) {
        this.rongCloudToken = rongCloudToken;
    }

    public String getAdjustAppId() {
        return adjustAppId;
    }

    public void setAdjustAppId(String adjustAppId) {
        this.adjustAppId = adjustAppId;
    }

    public String getRongAppKey() {
        return rongAppKey;
    }

    public void setRongAppKey(String rongAppKey) {
        this.rongAppKey = rongAppKey;
    }

    public String getDontDisturbMode() {
        return dontDisturbMode;
    }

    public void setDontDisturbMode(String dontDisturbMode) {
        this.dontDisturbMode = dontDisturbMode;
    }

    public String getWhatsAppTh() {
        return whatsAppTh;
    }

    public void setWhatsAppTh(String whatsAppTh) {
        this.whatsAppTh = whatsAppTh;
    }

    public String getWhatsAppId() {
        return whatsAppId;
    }

    public void setWhatsAppId(String whatsAppId) {
        this.whatsAppId = whatsAppId;
    }

    public String getWhatsAppAll() {
        return whatsAppAll;
    }

    public void setWhatsAppAll(String whatsAppAll) {
        this.whatsAppAll = whatsAppAll;
    }
}
