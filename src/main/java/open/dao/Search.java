/*
 * Row of the SEARCH table, read and written by SearchDao. The String id is its primary key and the
 * database never generates it, so it must be set before insert.
 */
package open.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One entry of the local search history: a UUID key, the keywords and when they were searched.
 */
@Entity
public class Search {
    @Id
    private String id;
    private String keywords;
    /**
     * A primitive stored in a NOT NULL column, so an unset time is saved as 0.
     */
    private long addtime;

    public Search() {
    }

    public Search(String id, String keywords, long addtime) {
        this.id = id;
        this.keywords = keywords;
        this.addtime = addtime;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeywords() {
        return this.keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public long getAddtime() {
        return this.addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }
}
