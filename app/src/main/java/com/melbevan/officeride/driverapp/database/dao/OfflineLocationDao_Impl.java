/*
 * Implements OfflineLocationDao on Room. Each suspend method hands a Callable to
 * CoroutinesRoom.execute, which runs it on Room's executors and resumes the caller with its
 * result. Entity writes go through three adapters built once in the constructor, one each for
 * INSERT, DELETE and UPDATE. Bulk deletes use two shared statements. Reads acquire a pooled query,
 * bind it, and turn each cursor row into an OfflineLocation through readOfflineLocation. The only
 * state is the database and these reusable statements, all fixed at construction.
 */
package com.melbevan.officeride.driverapp.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melbevan.officeride.driverapp.database.entity.OfflineLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the `offline_location` table. Every write runs inside its own transaction on the
 * database passed in. Every read maps columns by name, so column order in the table does not
 * matter.
 */
public final class OfflineLocationDao_Impl implements OfflineLocationDao {
  /**
   * Every query and transaction below runs on this database, and the adapters and shared
   * statements are tied to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Binds the six columns in table order, for both single and list inserts.
   */
  private final EntityInsertionAdapter<OfflineLocation> __insertionAdapterOfOfflineLocation;

  /**
   * Binds only the id; the entity's other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<OfflineLocation> __deletionAdapterOfOfflineLocation;

  /**
   * Used by updateLocation; binds seven values, the six columns plus the id for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<OfflineLocation> __updateAdapterOfOfflineLocation;

  /**
   * Shared statements are reused across calls. Each use must acquire and then release in a finally
   * block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSyncedLocations;

  /**
   * Statement with no arguments, used by deleteAllOfflineLocations.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOfflineLocations;

  /**
   * The adapters only hold their SQL and bind logic here; each prepares its statement when it is
   * first acquired.
   */
  public OfflineLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: a row whose id matches an existing row replaces it. A null id binds SQL
    // NULL, so SQLite assigns the next row id.
    this.__insertionAdapterOfOfflineLocation = new EntityInsertionAdapter<OfflineLocation>(__db) {
      @Override
      public String createQuery() {
        // The column order in the VALUES list sets the bind indexes 1 to 6 used below.
        return "INSERT OR REPLACE INTO `offline_location` (`id`,`lat`,`lng`,`isOffline`,`time`,`isDataSynced`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineLocation value) {
        // Example: an entity with id 5 replaces the whole stored row 5, including fields left
        // null, which become NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLat() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLng());
        }
        // Nullable Boolean is stored as 1, 0 or NULL.
        final Integer _tmp;
        if (value.isOffline() == null) {
          _tmp = null;
        } else {
          _tmp = value.isOffline() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          // time is bound as text exactly as given; nothing here checks its format, which matters
          // for the ordering in getOldestLocationData.
          stmt.bindString(5, value.getTime());
        }
        final Integer _tmp_1;
        if (value.isDataSynced() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isDataSynced() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
      }
    };
    // Rows are matched by primary key only; a null id matches no row.
    this.__deletionAdapterOfOfflineLocation = new EntityDeletionOrUpdateAdapter<OfflineLocation>(__db) {
      @Override
      public String createQuery() {
        // A missing row deletes nothing and raises no error.
        return "DELETE FROM `offline_location` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineLocation value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Every column is rewritten from the entity; bind 7 selects the row by its current id.
    this.__updateAdapterOfOfflineLocation = new EntityDeletionOrUpdateAdapter<OfflineLocation>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: if the new values break a uniqueness rule, the conflicting row is removed
        // before the update completes.
        return "UPDATE OR REPLACE `offline_location` SET `id` = ?,`lat` = ?,`lng` = ?,`isOffline` = ?,`time` = ?,`isDataSynced` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineLocation value) {
        // Bind 1 and bind 7 take the same id, so the primary key itself never changes through this
        // update.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLat() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLng());
        }
        final Integer _tmp;
        if (value.isOffline() == null) {
          _tmp = null;
        } else {
          _tmp = value.isOffline() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime());
        }
        final Integer _tmp_1;
        if (value.isDataSynced() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isDataSynced() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        // With a null id no row matches, and the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    // The boolean is bound on each call in deleteSyncedLocations, as 1 or 0.
    this.__preparedStmtOfDeleteSyncedLocations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offline_location WHERE isDataSynced=?";
        return _query;
      }
    };
    // Deletes every row in `offline_location` at once, synced or not.
    this.__preparedStmtOfDeleteAllOfflineLocations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from offline_location";
        return _query;
      }
    };
  }

  /**
   * Returns the row's id: the given id when one is set, otherwise the one SQLite assigned. The
   * Object result is either the value or a suspension marker, and the value reaches the caller
   * through the continuation.
   */
  @Override
  public Object saveLocation(final OfflineLocation data, final Continuation<? super Long> arg1) {
    // true runs the callable on Room's transaction executor, unless the caller is already inside
    // an open transaction, in which case it runs right away.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The pattern is begin, mark successful, then end in finally. An exception skips
        // setTransactionSuccessful, so endTransaction rolls the write back and the exception
        // reaches the caller. The same holds for every write below.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfOfflineLocation.insertAndReturnId(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object saveLocations(final List<OfflineLocation> data,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows go in one transaction, so one failing row undoes the whole batch. An empty
          // list commits with no change. Each row is inserted or replaced as in saveLocation.
          __insertionAdapterOfOfflineLocation.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteLocation(final OfflineLocation data, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of deleted rows, which is not used here, so callers cannot
          // tell whether the row existed.
          __deletionAdapterOfOfflineLocation.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object updateLocation(final OfflineLocation data, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A row that is not in the table stays absent; an update does not insert it.
          __updateAdapterOfOfflineLocation.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Deletes every row whose isDataSynced equals the argument; rows with NULL in that column match
   * neither true nor false.
   */
  @Override
  public Object deleteSyncedLocations(final boolean isDataSynced,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared statement, or a new one while another call holds it. It is
        // given back in the finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSyncedLocations.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = isDataSynced ? 1 : 0;
        // Example: isDataSynced true binds 1 and deletes the rows stored with 1.
        _stmt.bindLong(_argIndex, _tmp);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The release follows endTransaction on every path, including failure.
          __preparedStmtOfDeleteSyncedLocations.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteAllOfflineLocations(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOfflineLocations.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllOfflineLocations.release(_stmt);
        }
      }
    }, arg0);
  }

  /**
   * Returns the rows whose isDataSynced equals the argument: false gives the unsynced rows and
   * true the synced ones. Rows with NULL there are never returned.
   */
  @Override
  public Object getNotSyncedLocations(final boolean isDataSynced,
      final Continuation<? super List<OfflineLocation>> arg1) {
    final String _sql = "SELECT * FROM offline_location WHERE isDataSynced=?";
    // Takes a pooled query with room for one argument. It is released in the callable's finally
    // block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isDataSynced ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // false: a read needs no transaction and runs on Room's query executor.
    return CoroutinesRoom.execute(__db, false, new Callable<List<OfflineLocation>>() {
      @Override
      public List<OfflineLocation> call() throws Exception {
        // false: the cursor is not copied into memory first, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per query; a column missing from the result throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIsDataSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isDataSynced");
          // Sized to the row count up front. An empty result gives an empty list, never null.
          final List<OfflineLocation> _result = new ArrayList<OfflineLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineLocation _item;
            _item = readOfflineLocation(_cursor, _cursorIndexOfId, _cursorIndexOfLat, _cursorIndexOfLng, _cursorIndexOfIsOffline, _cursorIndexOfTime, _cursorIndexOfIsDataSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object getOldestLocationData(final Continuation<? super OfflineLocation> arg0) {
    // time is compared as text, and SQLite sorts NULL times first; among equal times, which row
    // comes back is unspecified. Text order matches time order only when all values share one
    // fixed-width format, such as the UTC timestamps of CodeSnippet.
    final String _sql = "SELECT * FROM offline_location ORDER BY time ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<OfflineLocation>() {
      @Override
      public OfflineLocation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIsDataSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isDataSynced");
          // An empty table gives null, as the DAO declares.
          final OfflineLocation _result;
          // moveToFirst is false only for an empty result, and LIMIT 1 means there is at most one
          // row.
          if(_cursor.moveToFirst()) {
            _result = readOfflineLocation(_cursor, _cursorIndexOfId, _cursorIndexOfLat, _cursorIndexOfLng, _cursorIndexOfIsOffline, _cursorIndexOfTime, _cursorIndexOfIsDataSynced);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Reads the whole table into memory at once, so the table's size sets the list's size.
   */
  @Override
  public Object getAllOfflineLocations(final Continuation<? super List<OfflineLocation>> arg0) {
    // Unfiltered: every row, in whatever order SQLite returns them.
    final String _sql = "select * from offline_location";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<OfflineLocation>>() {
      @Override
      public List<OfflineLocation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIsDataSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isDataSynced");
          final List<OfflineLocation> _result = new ArrayList<OfflineLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineLocation _item;
            _item = readOfflineLocation(_cursor, _cursorIndexOfId, _cursorIndexOfLat, _cursorIndexOfLng, _cursorIndexOfIsOffline, _cursorIndexOfTime, _cursorIndexOfIsDataSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and query are both closed on every path, including when reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Builds one entity from the cursor's current row. NULL cells stay null, and a nullable Boolean
   * reads any non-zero value as true.
   */
  private OfflineLocation readOfflineLocation(final Cursor _cursor, final int _cursorIndexOfId,
      final int _cursorIndexOfLat, final int _cursorIndexOfLng, final int _cursorIndexOfIsOffline,
      final int _cursorIndexOfTime, final int _cursorIndexOfIsDataSynced) {
    // Fills a fresh entity through its setters, one column at a time, using the indexes the caller
    // found.
    final OfflineLocation _item = new OfflineLocation();
    final Long _tmpId;
    // isNull is checked before getLong, since getLong on a NULL cell could give 0 rather than
    // null.
    if (_cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getLong(_cursorIndexOfId);
    }
    _item.setId(_tmpId);
    final Double _tmpLat;
    if (_cursor.isNull(_cursorIndexOfLat)) {
      _tmpLat = null;
    } else {
      _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
    }
    _item.setLat(_tmpLat);
    final Double _tmpLng;
    if (_cursor.isNull(_cursorIndexOfLng)) {
      _tmpLng = null;
    } else {
      _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
    }
    _item.setLng(_tmpLng);
    // Booleans are read as an int first, so NULL stays distinct from false.
    final Integer _tmp;
    if (_cursor.isNull(_cursorIndexOfIsOffline)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getInt(_cursorIndexOfIsOffline);
    }
    final Boolean _tmpIsOffline;
    if (_tmp == null) {
      _tmpIsOffline = null;
    } else {
      _tmpIsOffline = _tmp != 0;
    }
    _item.setOffline(_tmpIsOffline);
    final String _tmpTime;
    _tmpTime = _cursor.getString(_cursorIndexOfTime);
    _item.setTime(_tmpTime);
    final Integer _tmp_1;
    if (_cursor.isNull(_cursorIndexOfIsDataSynced)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = _cursor.getInt(_cursorIndexOfIsDataSynced);
    }
    final Boolean _tmpIsDataSynced;
    if (_tmp_1 == null) {
      _tmpIsDataSynced = null;
    } else {
      _tmpIsDataSynced = _tmp_1 != 0;
    }
    _item.setDataSynced(_tmpIsDataSynced);
    return _item;
  }
}
