/*
 * Maps Search objects to the three-column SEARCH table. The column order ID, KEYWORDS, ADDTIME is
 * fixed everywhere: Properties ordinals 0 to 2, cursor offsets offset+0 to offset+2 and bind
 * indexes 1 to 3. A column change must therefore be made in createTable, Properties, both
 * bindValues methods and both readEntity methods together. The key is the entity's own String id,
 * not the SQLite row id.
 */
package open.dao.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import open.dao.Search;

/** 
 * DAO for table "SEARCH".
*/
public class SearchDao extends AbstractDao<Search, String> {

    public static final String TABLENAME = "SEARCH";

    /**
     * Properties of entity Search.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Keywords = new Property(1, String.class, "keywords", false, "KEYWORDS");
        public final static Property Addtime = new Property(2, long.class, "addtime", false, "ADDTIME");
    }


    public SearchDao(DaoConfig config) {
        super(config);
    }
    
    public SearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of making the statement
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"KEYWORDS\" TEXT," + // 1: keywords
                "\"ADDTIME\" INTEGER NOT NULL );"); // 2: addtime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Search entity) {
        // Clearing first leaves unset parameters as NULL, so a null id or keywords is not saved
        // with the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(2, keywords);
        }
        // ADDTIME is always bound, since the column is NOT NULL and the field is a primitive.
        stmt.bindLong(3, entity.getAddtime());
    }

    /**
     * Same binding for the raw SQLiteStatement path; keep both overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Search entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(2, keywords);
        }
        stmt.bindLong(3, entity.getAddtime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity starts; it is nonzero when the entity is
        // read as part of a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Search readEntity(Cursor cursor, int offset) {
        Search entity = new Search( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keywords
            cursor.getLong(offset + 2) // addtime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Search entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setKeywords(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddtime(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Search entity, long rowId) {
        // rowId is ignored because the key is the id the caller set; an insert never assigns one.
        return entity.getId();
    }
    
    @Override
    public String getKey(Search entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Search entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls on stored rows, which are matched by ID.
        return true;
    }
    
}
