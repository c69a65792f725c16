package com.tornera.android.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class CrossVersionDb {

    @Id(autoincrement = true) private Long id;
    private Integer version;

    @Generated(hash = 1983519106)
    public CrossVersionDb() {
    }

    @Generated(hash = 1146497843)
    public CrossVersionDb(Long id, Integer version) {
        this.id = id;
        this.version = version;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getVersion() {
        return this.version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

}
