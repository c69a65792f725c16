package com.tornera.android.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class OpenTimesDb {

    @Id(autoincrement = true) private Long id;
    private Integer openTimes;
    private Boolean isRated;
    private Boolean isAccessedEULA;

    @Generated(hash = 2094006061)
    public OpenTimesDb() {
    }

    @Generated(hash = 1037523695)
    public OpenTimesDb(Long id) {
        this.id = id;
    }

    @Generated(hash = 1712001115)
    public OpenTimesDb(Long id, Integer openTimes, Boolean isRated, Boolean isAccessedEULA) {
        this.id = id;
        this.openTimes = openTimes;
        this.isRated = isRated;
        this.isAccessedEULA = isAccessedEULA;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getOpenTimes() {
        return this.openTimes;
    }

    public void setOpenTimes(Integer openTimes) {
        this.openTimes = openTimes;
    }

    public Boolean getIsRated() {
        return this.isRated;
    }

    public void setIsRated(Boolean isRated) {
        this.isRated = isRated;
    }

    public Boolean getIsAccessedEULA() {
        return this.isAccessedEULA;
    }

    public void setIsAccessedEULA(Boolean isAccessedEULA) {
        this.isAccessedEULA = isAccessedEULA;
    }

}
