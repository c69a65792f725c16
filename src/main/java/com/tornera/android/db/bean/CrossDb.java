package com.tornera.android.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class CrossDb {

    @Id(autoincrement = true) private Long id;
    private String appName;
    private String iconUrl;
    private String bigUrl;
    private String url;
    private String descript;
    private String packName;
    private Integer weight;
    private Long pickTime;
    private Integer showTimes;
    private Boolean isForce;

    @Generated(hash = 1160315232)
    public CrossDb() {
    }

    @Generated(hash = 1880532813)
    public CrossDb(Long id, String appName, String iconUrl, String bigUrl, String url, String descript, String packName, Integer weight, Long pickTime, Integer showTimes, Boolean isForce) {
        this.id = id;
        this.appName = appName;
        this.iconUrl = iconUrl;
        this.bigUrl = bigUrl;
        this.url = url;
        this.descript = descript;
        this.packName = packName;
        this.weight = weight;
        this.pickTime = pickTime;
        this.showTimes = showTimes;
        this.isForce = isForce;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBigUrl() {
        return this.bigUrl;
    }

    public void setBigUrl(String bigUrl) {
        this.bigUrl = bigUrl;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescript() {
        return this.descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getPackName() {
        return this.packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public Integer getWeight() {
        return this.weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Long getPickTime() {
        return this.pickTime;
    }

    public void setPickTime(Long pickTime) {
        this.pickTime = pickTime;
    }

    public Integer getShowTimes() {
        return this.showTimes;
    }

    public void setShowTimes(Integer showTimes) {
        this.showTimes = showTimes;
    }

    public Boolean getIsForce() {
        return this.isForce;
    }

    public void setIsForce(Boolean isForce) {
        this.isForce = isForce;
    }

}
