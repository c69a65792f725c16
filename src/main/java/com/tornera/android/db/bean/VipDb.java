package com.tornera.android.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class VipDb {
    @Id(autoincrement = true) private Long id;
    private Integer mVip;
    @Generated(hash = 493061988)
    public VipDb() {
    }
    @Generated(hash = 242643361)
    public VipDb(Long id) {
        this.id = id;
    }
    @Generated(hash = -2147475080)
    public VipDb(Long id, Integer mVip) {
        this.id = id;
        this.mVip = mVip;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Integer getMVip() {
        return this.mVip;
    }
    public void setMVip(Integer mVip) {
        this.mVip = mVip;
    }

}
