// Written by hand in the form greenDAO 3.2.2's generator gives its DAO classes.
package com.braralor.at.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.braralor.at.model.NumberInfo;

/** 
 * DAO for table "NUMBER_INFO".
*/
public class NumberInfoDao extends AbstractDao<NumberInfo, Long> {

    /**
     * Quoted again by name in createTable and dropTable.
     */
    public static final String TABLENAME = "NUMBER_INFO";

    /**
     * Properties of entity NumberInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 follow the CREATE TABLE column order. Each ordinal is the cursor offset
         * in readEntity and one less than the bind index in bindValues: PortraitnumberJson has
         * ordinal 5, offset + 5 and bind index 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Every field besides id is a String, so ids and question numbers are stored as TEXT, and
         * sorting on these columns compares text: "10" comes before "9".
         */
        public final static Property ProjectId = new Property(1, String.class, "projectId", false, "PROJECT_ID");
        public final static Property TeacherId = new Property(2, String.class, "teacherId", false, "TEACHER_ID");
        public final static Property QuestionNo = new Property(3, String.class, "questionNo", false, "QUESTION_NO");
        /**
         * The two JSON columns hold text that this DAO stores and returns as it is; nothing here
         * parses it.
         */
        public final static Property LandnumberJson = new Property(4, String.class, "landnumberJson", false, "LANDNUMBER_JSON");
        public final static Property PortraitnumberJson = new Property(5, String.class, "portraitnumberJson", false, "PORTRAITNUMBER_JSON");
    }


    public NumberInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used by DaoSession with a config that has its own identity scope.
     */
    public NumberInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // false makes the CREATE fail if NUMBER_INFO exists; true turns it into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Six columns, and only _id has a constraint, so rows with the same projectId, teacherId
        // and questionNo can be stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"NUMBER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PROJECT_ID\" TEXT," + // 1: projectId
                "\"TEACHER_ID\" TEXT," + // 2: teacherId
                "\"QUESTION_NO\" TEXT," + // 3: questionNo
                "\"LANDNUMBER_JSON\" TEXT," + // 4: landnumberJson
                "\"PORTRAITNUMBER_JSON\" TEXT);"); // 5: portraitnumberJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NUMBER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NumberInfo entity) {
        // Needed because null fields are skipped and a NULL column comes from an empty slot;
        // without clearing, a reused statement would send the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Index 1 is _id; it is left unbound when null so SQLite gives the next row id.
            stmt.bindLong(1, id);
        }
 
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(2, projectId);
        }
 
        String teacherId = entity.getTeacherId();
        if (teacherId != null) {
            stmt.bindString(3, teacherId);
        }
 
        String questionNo = entity.getQuestionNo();
        if (questionNo != null) {
            stmt.bindString(4, questionNo);
        }
 
        String landnumberJson = entity.getLandnumberJson();
        if (landnumberJson != null) {
            // Null JSON text leaves slot 5 empty, so the column is stored as NULL rather than an
            // empty string.
            stmt.bindString(5, landnumberJson);
        }
 
        String portraitnumberJson = entity.getPortraitnumberJson();
        if (portraitnumberJson != null) {
            stmt.bindString(6, portraitnumberJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NumberInfo entity) {
        // Platform statement variant; keep its bind indexes 1 to 6 identical to the overload
        // above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(2, projectId);
        }
 
        String teacherId = entity.getTeacherId();
        if (teacherId != null) {
            stmt.bindString(3, teacherId);
        }
 
        String questionNo = entity.getQuestionNo();
        if (questionNo != null) {
            stmt.bindString(4, questionNo);
        }
 
        String landnumberJson = entity.getLandnumberJson();
        if (landnumberJson != null) {
            stmt.bindString(5, landnumberJson);
        }
 
        String portraitnumberJson = entity.getPortraitnumberJson();
        if (portraitnumberJson != null) {
            stmt.bindString(6, portraitnumberJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is _id within this entity's columns; a NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NumberInfo readEntity(Cursor cursor, int offset) {
        // Arguments come in column order, and each NULL is read as null.
        NumberInfo entity = new NumberInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // projectId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // teacherId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // questionNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // landnumberJson
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // portraitnumberJson
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NumberInfo entity, int offset) {
        // Overwrites all six fields of the given entity in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTeacherId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuestionNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLandnumberJson(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPortraitnumberJson(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NumberInfo entity, long rowId) {
        // Stores the new row id on the entity so hasKey later sees it as saved.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NumberInfo entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NumberInfo entity) {
        // A null id means the entity has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities of this table may be updated by key.
        return true;
    }
    
}
