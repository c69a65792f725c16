package com.tornera.android.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class RecentPaymentDb {
    @Id(autoincrement = true) private Long id;
    private String mRecent;
    @Generated(hash = 695506288)
    public RecentPaymentDb() {
    }
    @Generated(hash = 2027428939)
    public RecentPaymentDb(Long id) {
        this.id = id;
    }
    @Generated(hash = 1379563629)
    public RecentPaymentDb(Long id, String mRecent) {
        this.id = id;
        this.mRecent = mRecent;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getMRecent() {
        return this.mRecent;
    }
    public void setMRecent(String mRecent) {
        this.mRecent = mRecent;
    }

    
}
