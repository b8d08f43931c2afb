/*
 * Moves DBModel objects to and from the DBMODEL table for greenDAO. The column order is fixed in
 * three places that must agree: the Properties ordinals 0 to 12, the 1-based statement parameters
 * in bindValues (ordinal plus one) and the cursor columns in readEntity (offset plus ordinal).
 * createTable and dropTable are driven by DaoMaster, and the instance methods are called by
 * AbstractDao during inserts, updates and queries.
 */
package com.dallevan.lib.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the table DBMODEL, which holds the DBModel rows.
 */
public class DBModelDao extends AbstractDao<DBModel, Long> {

    public static final String TABLENAME = "DBMODEL";

    /** The columns, in the order of the table's column definitions. */
    public static class Properties {
        /**
         * The primary key maps to the _id column; the true flag marks it as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Vod_id = new Property(1, int.class, "vod_id", false, "VOD_ID");
        public final static Property Vod_name = new Property(2, String.class, "vod_name", false, "VOD_NAME");
        public final static Property Vod_title = new Property(3, String.class, "vod_title", false, "VOD_TITLE");
        public final static Property Vod_actor = new Property(4, String.class, "vod_actor", false, "VOD_ACTOR");
        public final static Property Vod_director = new Property(5, String.class, "vod_director", false, "VOD_DIRECTOR");
        public final static Property Vod_pic = new Property(6, String.class, "vod_pic", false, "VOD_PIC");
        public final static Property Vod_content = new Property(7, String.class, "vod_content", false, "VOD_CONTENT");
        public final static Property Look_num = new Property(8, int.class, "look_num", false, "LOOK_NUM");
        public final static Property Look_time = new Property(9, long.class, "look_time", false, "LOOK_TIME");
        public final static Property Full_time = new Property(10, long.class, "full_time", false, "FULL_TIME");
        public final static Property Update_time = new Property(11, long.class, "update_time", false, "UPDATE_TIME");
        public final static Property Type = new Property(12, int.class, "type", false, "TYPE");
    }

    public DBModelDao(DaoConfig config) {
        super(config);
    }

    public DBModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false the statement fails if DBMODEL already exists, so OpenHelper uses
     * false only because it runs on a new file. AUTOINCREMENT keeps SQLite from reusing the ids of
     * deleted rows.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBMODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"VOD_ID\" INTEGER NOT NULL ," +
                "\"VOD_NAME\" TEXT," +
                "\"VOD_TITLE\" TEXT," +
                "\"VOD_ACTOR\" TEXT," +
                "\"VOD_DIRECTOR\" TEXT," +
                "\"VOD_PIC\" TEXT," +
                "\"VOD_CONTENT\" TEXT," +
                "\"LOOK_NUM\" INTEGER NOT NULL ," +
                "\"LOOK_TIME\" INTEGER NOT NULL ," +
                "\"FULL_TIME\" INTEGER NOT NULL ," +
                "\"UPDATE_TIME\" INTEGER NOT NULL ," +
                "\"TYPE\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBMODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBModel entity) {
        // Clearing first makes every parameter skipped below (a null id or a null string) bind as
        // SQL NULL, not a value left from an earlier use of the statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id as NULL, so SQLite assigns the next row id, which
        // updateKeyAfterInsert copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Vod_id, ordinal 1, binds at parameter 2; likewise Type, ordinal 12, binds at 13.
        stmt.bindLong(2, entity.getVod_id());
        bindString(stmt, 3, entity.getVod_name());
        bindString(stmt, 4, entity.getVod_title());
        bindString(stmt, 5, entity.getVod_actor());
        bindString(stmt, 6, entity.getVod_director());
        bindString(stmt, 7, entity.getVod_pic());
        bindString(stmt, 8, entity.getVod_content());
        stmt.bindLong(9, entity.getLook_num());
        stmt.bindLong(10, entity.getLook_time());
        stmt.bindLong(11, entity.getFull_time());
        stmt.bindLong(12, entity.getUpdate_time());
        stmt.bindLong(13, entity.getType());
    }

    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBModel entity) {
        // Wraps the platform statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id, matching DBModel's nullable Long key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DBModel readEntity(Cursor cursor, int offset) {
        DBModel entity = new DBModel();
        // Fills a fresh entity through the three-argument overload, so both read paths stay in
        // step.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBModel entity, int offset) {
        entity.setId(readKey(cursor, offset));
        // Columns are read at offset plus the Property ordinal: with offset 5, Vod_id is column 6
        // and Type is column 17.
        entity.setVod_id(cursor.getInt(offset + 1));
        entity.setVod_name(readString(cursor, offset + 2));
        entity.setVod_title(readString(cursor, offset + 3));
        entity.setVod_actor(readString(cursor, offset + 4));
        entity.setVod_director(readString(cursor, offset + 5));
        entity.setVod_pic(readString(cursor, offset + 6));
        entity.setVod_content(readString(cursor, offset + 7));
        // NOT NULL columns are read directly with getInt and getLong; only TEXT columns need the
        // null check in readString.
        entity.setLook_num(cursor.getInt(offset + 8));
        entity.setLook_time(cursor.getLong(offset + 9));
        entity.setFull_time(cursor.getLong(offset + 10));
        entity.setUpdate_time(cursor.getLong(offset + 11));
        entity.setType(cursor.getInt(offset + 12));
    }

    private static String readString(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected final Long updateKeyAfterInsert(DBModel entity, long rowId) {
        // Gives the entity the id SQLite chose, so a later update or delete finds the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBModel entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DBModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() write changed entities back by their key.
        return true;
    }
}
