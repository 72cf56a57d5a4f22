// Written by hand in the form greenDAO 3.2.2's generator gives its DAO classes.
package com.braralor.at.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.braralor.at.model.LoginAccount;

/** 
 * DAO for table "LOGIN_ACCOUNT".
*/
public class LoginAccountDao extends AbstractDao<LoginAccount, Long> {

    /**
     * Quoted again by createTable and dropTable; keep the three in step.
     */
    public static final String TABLENAME = "LOGIN_ACCOUNT";

    /**
     * Properties of entity LoginAccount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Two columns only: ordinal 0 is the key on "_id" and ordinal 1 is the phone text. These
         * ordinals give the cursor offsets in readEntity and, plus one, the bind indexes in
         * bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LoginPhone = new Property(1, String.class, "loginPhone", false, "LOGIN_PHONE");
    }


    public LoginAccountDao(DaoConfig config) {
        super(config);
    }
    
    public LoginAccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false, this fails on a database that already has the table.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_ACCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LOGIN_PHONE\" TEXT);"); // 1: loginPhone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_ACCOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginAccount entity) {
        // Cleared first because a null loginPhone is left unbound; without this it would reuse the
        // phone bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With a null id, _id gets NULL on insert and SQLite picks the row id.
            stmt.bindLong(1, id);
        }
 
        String loginPhone = entity.getLoginPhone();
        if (loginPhone != null) {
            stmt.bindString(2, loginPhone);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the platform statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginAccount entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String loginPhone = entity.getLoginPhone();
        if (loginPhone != null) {
            stmt.bindString(2, loginPhone);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column sits at offset + 0 of this entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LoginAccount readEntity(Cursor cursor, int offset) {
        // A NULL LOGIN_PHONE becomes a null field, not an empty string.
        LoginAccount entity = new LoginAccount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // loginPhone
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LoginAccount entity, int offset) {
        // Sets both fields of the given object from the cursor, with NULL columns becoming null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLoginPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LoginAccount entity, long rowId) {
        // After insert the new row id goes into the entity, so saving it again updates that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LoginAccount entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginAccount entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows updates by key.
        return true;
    }
    
}
