package com.tornera.android.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class AchievementsDb {

    @Id(autoincrement = true) private Long id;
    private String achid;
    private String name;
    private Integer threshold;
    private Boolean isUnlocked;

    @Generated(hash = 1472652745)
    public AchievementsDb() {
    }

    @Generated(hash = 1384160372)
    public AchievementsDb(Long id, String achid, String name, Integer threshold, Boolean isUnlocked) {
        this.id = id;
        this.achid = achid;
        this.name = name;
        this.threshold = threshold;
        this.isUnlocked = isUnlocked;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAchid() {
        return this.achid;
    }

    public void setAchid(String achid) {
        this.achid = achid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getThreshold() {
        return this.threshold;
    }

    public void setThreshold(Integer threshold) {
        this.threshold = threshold;
    }

    public Boolean getIsUnlocked() {
        return this.isUnlocked;
    }

    public void setIsUnlocked(Boolean isUnlocked) {
        this.isUnlocked = isUnlocked;
    }

}
