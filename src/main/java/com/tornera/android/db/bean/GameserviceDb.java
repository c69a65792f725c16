package com.tornera.android.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class GameserviceDb {

    @Id(autoincrement = true) private Long id;
    private String leadbolts;
    private String appid;
    private String iabKey;

    @Generated(hash = 23241718)
    public GameserviceDb() {
    }

    @Generated(hash = 1090493774)
    public GameserviceDb(Long id) {
        this.id = id;
    }

    @Generated(hash = 1851053311)
    public GameserviceDb(Long id, String leadbolts, String appid, String iabKey) {
        this.id = id;
        this.leadbolts = leadbolts;
        this.appid = appid;
        this.iabKey = iabKey;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLeadbolts() {
        return this.leadbolts;
    }

    public void setLeadbolts(String leadbolts) {
        this.leadbolts = leadbolts;
    }

    public String getAppid() {
        return this.appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getIabKey() {
        return this.iabKey;
    }

    public void setIabKey(String iabKey) {
        this.iabKey = iabKey;
    }

}
