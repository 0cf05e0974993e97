/*
 * Defines the on-device SQLite schema for ride, stop, passenger, ride-location and
 * offline-location data, and hands out the data-access objects that read and write it. On the
 * first open the schema is created, and on each open it is checked; on teardown or reset the
 * tables are dropped or emptied. Every open goes through the callback that createOpenHelper
 * builds: it creates the tables, records the identity hash, checks each live table against the
 * expected layout and then starts change tracking. createInvalidationTracker watches the same five
 * tables so that observers are told about writes. The two DAO getters share this instance's
 * monitor to create each DAO lazily, once.
 */
package com.melbevan.officeride.driverapp.app.data.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melbevan.officeride.driverapp.database.dao.OfflineLocationDao;
import com.melbevan.officeride.driverapp.database.dao.OfflineLocationDao_Impl;
import com.melbevan.officeride.driverapp.database.dao.RideDao;
import com.melbevan.officeride.driverapp.database.dao.RideDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database for AppDatabase. Each hook below is called by the Room runtime during open,
 * migration or reset; none of them is meant to be called directly by app code.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Lazily created and then reused for the life of this database. It is volatile so that the
  // unlocked read in rideDao sees a fully built instance that another thread published.
  private volatile RideDao _rideDao;

  // Lazily created by locationDao in the same way as _rideDao, and under the same lock.
  private volatile OfflineLocationDao _offlineLocationDao;

  // Wraps a RoomOpenHelper around the delegate below and returns the platform helper built by the
  // configured factory. The delegate's hooks run the first time the database is actually opened,
  // not when this method returns.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate argument is the schema version. RoomOpenHelper compares it with the version
    // stored on disk to decide whether to create, migrate or only open and validate. Any change to
    // a table below needs a new version plus a migration, or it may end in a destructive rebuild.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(18) {
      // Runs only when the database file has no schema yet. Each statement uses IF NOT EXISTS, so
      // a rerun over tables that already exist leaves them and their rows as they are.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // trip_id is the primary key but is declared as a plain nullable INTEGER, not INTEGER
        // PRIMARY KEY. In SQLite that makes it a separate key column rather than a rowid alias, so
        // a NULL trip_id is allowed. Only schedule_id, is_stopped, location_data and
        // is_trip_stop_sync are NOT NULL. The same flags must appear in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `current_ride` (`id` INTEGER, `journeyDate` TEXT, `schedule_date_time_id` INTEGER, `start_time_in_hour` INTEGER, `start_time_in_min` INTEGER, `trip_id` INTEGER, `vechicleDetails` TEXT, `ride_id` INTEGER, `schedule_id` INTEGER NOT NULL, `route_name` TEXT, `shuttle_no` INTEGER, `vehicle_no` INTEGER, `driver_id` INTEGER, `start_point_name` TEXT, `end_point_name` TEXT, `start_lat` REAL, `start_lng` REAL, `end_lat` REAL, `end_lng` REAL, `is_data_updated` INTEGER, `trip_status` INTEGER, `vehicle_id` INTEGER, `passenger_count` INTEGER, `start_time` TEXT, `end_time` TEXT, `stopList` TEXT, `stops` TEXT, `sourceDestination` TEXT, `is_started` INTEGER, `is_trip_syncd` INTEGER, `is_stopped` INTEGER NOT NULL, `location_data` TEXT NOT NULL, `current_Lat` REAL, `current_Lang` REAL, `channel_id` TEXT, `trip_start_time` TEXT, `is_trip_stop_sync` INTEGER NOT NULL, `is_mask_updated` INTEGER, `mask_updated_status` INTEGER, PRIMARY KEY(`trip_id`))");
        // Only this table uses AUTOINCREMENT. Rows inserted with a null id get a new id that is
        // never lower than any id used before, even after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ride_stop` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `stop_id` INTEGER, `ride_id` INTEGER, `route_name` TEXT, `start_lat` REAL, `start_lng` REAL, `arrival_time` TEXT, `journey_date` TEXT, `no_show` INTEGER, `schedule_id` INTEGER, `sequence` INTEGER, `trip_id` INTEGER, `isNextStop` INTEGER NOT NULL, `is_crossed` INTEGER NOT NULL, `is_entered` INTEGER NOT NULL, `in_count` INTEGER NOT NULL, `out_count` INTEGER NOT NULL, `passenger_list` TEXT, `is_stop_sync` INTEGER NOT NULL, `enter_time` TEXT NOT NULL, `exit_time` TEXT NOT NULL, `city` TEXT NOT NULL, `distanceFromSource` INTEGER NOT NULL, `landMark` TEXT NOT NULL, `pincode` TEXT NOT NULL, `state` TEXT NOT NULL, `stopType` TEXT NOT NULL, `street` TEXT NOT NULL, `timeFromSource` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_master` (`id` INTEGER, `passenger_id` INTEGER, `stop_id` INTEGER, `passenger_type` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RideLocation` (`location_id` INTEGER, `ride_id` INTEGER, `latitude` REAL, `longitude` REAL, `is_location_updated` INTEGER, PRIMARY KEY(`location_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_location` (`id` INTEGER, `lat` REAL, `lng` REAL, `isOffline` INTEGER, `time` TEXT, `isDataSynced` INTEGER, PRIMARY KEY(`id`))");
        // Holds the identity hash of this schema. RoomOpenHelper reads it back on later opens and
        // compares it with the first hash passed to its constructor, so the two strings must stay
        // identical.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps this a single row: when createAllTables runs again after a
        // destructive drop, the stored hash is overwritten instead of a duplicate being added.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0b08a009dd0dcbc1f08ec5850bca463')");
      }

      // Called for destructive recreation, for example when no migration path exists and fallback
      // to destructive migration is allowed. It removes the five entity tables, and
      // createAllTables is expected to rebuild them. room_master_table is not dropped here; the
      // INSERT OR REPLACE in createAllTables refreshes it.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `current_ride`");
        _db.execSQL("DROP TABLE IF EXISTS `ride_stop`");
        _db.execSQL("DROP TABLE IF EXISTS `user_master`");
        _db.execSQL("DROP TABLE IF EXISTS `RideLocation`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_location`");
        // Callbacks are registered through the database builder and may be absent, hence the null
        // check. Each one is told about the data loss only after all five tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a fresh database, so registered callbacks can seed rows into
      // tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migrate step and after validation has passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised and before callbacks run,
        // because both may issue queries through this database.
        mDatabase = _db;
        // Installs the tracking table and triggers that the InvalidationTracker from
        // createInvalidationTracker uses to learn which of the five tables changed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears full-text-search sync triggers before migrations run, so that migration steps do
      // not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected TableInfo for each entity from the Column arguments: name, SQL type,
      // notNull flag, primary-key position (0 means not part of the key), default value and
      // origin. Each is compared with what TableInfo.read finds in the live file. The checks run
      // in the order the tables are declared and return on the first mismatch, so a report names
      // only one failing table even if later ones also differ.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity, 39, equals the number of columns added for current_ride. A column
        // added to the CREATE statement without a matching put here, or the other way round, makes
        // equals fail.
        final HashMap<String, TableInfo.Column> _columnsCurrentRide = new HashMap<String, TableInfo.Column>(39);
        _columnsCurrentRide.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("journeyDate", new TableInfo.Column("journeyDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("schedule_date_time_id", new TableInfo.Column("schedule_date_time_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("start_time_in_hour", new TableInfo.Column("start_time_in_hour", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("start_time_in_min", new TableInfo.Column("start_time_in_min", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks trip_id as the first and only primary-key column, matching PRIMARY
        // KEY(`trip_id`) above. id has position 0, so it is an ordinary column in this table.
        _columnsCurrentRide.put("trip_id", new TableInfo.Column("trip_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("vechicleDetails", new TableInfo.Column("vechicleDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("ride_id", new TableInfo.Column("ride_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The true notNull flag mirrors schedule_id INTEGER NOT NULL. If the two disagree,
        // validation fails and the open is rejected.
        _columnsCurrentRide.put("schedule_id", new TableInfo.Column("schedule_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("route_name", new TableInfo.Column("route_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("shuttle_no", new TableInfo.Column("shuttle_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("vehicle_no", new TableInfo.Column("vehicle_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("start_point_name", new TableInfo.Column("start_point_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("end_point_name", new TableInfo.Column("end_point_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("start_lat", new TableInfo.Column("start_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("start_lng", new TableInfo.Column("start_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("end_lat", new TableInfo.Column("end_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("end_lng", new TableInfo.Column("end_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("is_data_updated", new TableInfo.Column("is_data_updated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("trip_status", new TableInfo.Column("trip_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("vehicle_id", new TableInfo.Column("vehicle_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("passenger_count", new TableInfo.Column("passenger_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("stopList", new TableInfo.Column("stopList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("stops", new TableInfo.Column("stops", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("sourceDestination", new TableInfo.Column("sourceDestination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("is_started", new TableInfo.Column("is_started", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("is_trip_syncd", new TableInfo.Column("is_trip_syncd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("is_stopped", new TableInfo.Column("is_stopped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("location_data", new TableInfo.Column("location_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("current_Lat", new TableInfo.Column("current_Lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("current_Lang", new TableInfo.Column("current_Lang", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("channel_id", new TableInfo.Column("channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("trip_start_time", new TableInfo.Column("trip_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("is_trip_stop_sync", new TableInfo.Column("is_trip_stop_sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("is_mask_updated", new TableInfo.Column("is_mask_updated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentRide.put("mask_updated_status", new TableInfo.Column("mask_updated_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for any of the five tables, so these sets stay
        // empty. Any index added to a CREATE statement would also have to be added here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentRide = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentRide = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentRide = new TableInfo("current_ride", _columnsCurrentRide, _foreignKeysCurrentRide, _indicesCurrentRide);
        // TableInfo.read inspects the schema of the open file. Its result is compared as a whole:
        // columns, foreign keys and indices.
        final TableInfo _existingCurrentRide = TableInfo.read(_db, "current_ride");
        // A false result makes RoomOpenHelper refuse to finish the open. The message lists the
        // expected layout and then the layout found, to help trace a migration that produced the
        // wrong columns.
        if (! _infoCurrentRide.equals(_existingCurrentRide)) {
          return new RoomOpenHelper.ValidationResult(false, "current_ride(com.melbevan.officeride.driverapp.database.entity.RideData).\n"
                  + " Expected:\n" + _infoCurrentRide + "\n"
                  + " Found:\n" + _existingCurrentRide);
        }
        final HashMap<String, TableInfo.Column> _columnsRideStop = new HashMap<String, TableInfo.Column>(29);
        // Here id is the key column (position 1) and nullable, because AUTOINCREMENT assigns a
        // value when the insert leaves it null.
        _columnsRideStop.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("stop_id", new TableInfo.Column("stop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("ride_id", new TableInfo.Column("ride_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("route_name", new TableInfo.Column("route_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("start_lat", new TableInfo.Column("start_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("start_lng", new TableInfo.Column("start_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("arrival_time", new TableInfo.Column("arrival_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("journey_date", new TableInfo.Column("journey_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("no_show", new TableInfo.Column("no_show", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("schedule_id", new TableInfo.Column("schedule_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("sequence", new TableInfo.Column("sequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("trip_id", new TableInfo.Column("trip_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("isNextStop", new TableInfo.Column("isNextStop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("is_crossed", new TableInfo.Column("is_crossed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("is_entered", new TableInfo.Column("is_entered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("in_count", new TableInfo.Column("in_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("out_count", new TableInfo.Column("out_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("passenger_list", new TableInfo.Column("passenger_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("is_stop_sync", new TableInfo.Column("is_stop_sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("enter_time", new TableInfo.Column("enter_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("exit_time", new TableInfo.Column("exit_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("distanceFromSource", new TableInfo.Column("distanceFromSource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("landMark", new TableInfo.Column("landMark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("pincode", new TableInfo.Column("pincode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("stopType", new TableInfo.Column("stopType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("street", new TableInfo.Column("street", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideStop.put("timeFromSource", new TableInfo.Column("timeFromSource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRideStop = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRideStop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRideStop = new TableInfo("ride_stop", _columnsRideStop, _foreignKeysRideStop, _indicesRideStop);
        final TableInfo _existingRideStop = TableInfo.read(_db, "ride_stop");
        if (! _infoRideStop.equals(_existingRideStop)) {
          return new RoomOpenHelper.ValidationResult(false, "ride_stop(com.melbevan.officeride.driverapp.database.entity.RideStopData).\n"
                  + " Expected:\n" + _infoRideStop + "\n"
                  + " Found:\n" + _existingRideStop);
        }
        final HashMap<String, TableInfo.Column> _columnsUserMaster = new HashMap<String, TableInfo.Column>(4);
        _columnsUserMaster.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMaster.put("passenger_id", new TableInfo.Column("passenger_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMaster.put("stop_id", new TableInfo.Column("stop_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMaster.put("passenger_type", new TableInfo.Column("passenger_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserMaster = new TableInfo("user_master", _columnsUserMaster, _foreignKeysUserMaster, _indicesUserMaster);
        final TableInfo _existingUserMaster = TableInfo.read(_db, "user_master");
        if (! _infoUserMaster.equals(_existingUserMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "user_master(com.melbevan.officeride.driverapp.database.entity.Passenger).\n"
                  + " Expected:\n" + _infoUserMaster + "\n"
                  + " Found:\n" + _existingUserMaster);
        }
        final HashMap<String, TableInfo.Column> _columnsRideLocation = new HashMap<String, TableInfo.Column>(5);
        _columnsRideLocation.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideLocation.put("ride_id", new TableInfo.Column("ride_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideLocation.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideLocation.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRideLocation.put("is_location_updated", new TableInfo.Column("is_location_updated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRideLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRideLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRideLocation = new TableInfo("RideLocation", _columnsRideLocation, _foreignKeysRideLocation, _indicesRideLocation);
        final TableInfo _existingRideLocation = TableInfo.read(_db, "RideLocation");
        if (! _infoRideLocation.equals(_existingRideLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "RideLocation(com.melbevan.officeride.driverapp.database.entity.RideLocation).\n"
                  + " Expected:\n" + _infoRideLocation + "\n"
                  + " Found:\n" + _existingRideLocation);
        }
        final HashMap<String, TableInfo.Column> _columnsOfflineLocation = new HashMap<String, TableInfo.Column>(6);
        _columnsOfflineLocation.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineLocation.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineLocation.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineLocation.put("isOffline", new TableInfo.Column("isOffline", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineLocation.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineLocation.put("isDataSynced", new TableInfo.Column("isDataSynced", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineLocation = new TableInfo("offline_location", _columnsOfflineLocation, _foreignKeysOfflineLocation, _indicesOfflineLocation);
        final TableInfo _existingOfflineLocation = TableInfo.read(_db, "offline_location");
        if (! _infoOfflineLocation.equals(_existingOfflineLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_location(com.melbevan.officeride.driverapp.database.entity.OfflineLocation).\n"
                  + " Expected:\n" + _infoOfflineLocation + "\n"
                  + " Found:\n" + _existingOfflineLocation);
        }
        // Reached only when all five tables match. A null message is allowed because there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d0b08a009dd0dcbc1f08ec5850bca463", "fb80f44eb0746ed515e6f0c1bc09e80a");
    // The helper takes the database file name from the configuration, and the RoomOpenHelper
    // becomes the callback that drives create, upgrade and open. With a null name, the standard
    // SQLite helpers open an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Which helper is built, plain or wrapped, is decided by the factory in the configuration, not
    // here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose writes should notify observers. A table added to createAllTables must
  // also be listed here, or queries that observe it will not refresh.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema has no full-text-search shadow tables and no views
    // to map onto base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "current_ride","ride_stop","user_master","RideLocation","offline_location");
  }

  // Deletes every row from the five tables in one transaction, but keeps the tables themselves.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, the checkpoint and VACUUM all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the database's own begin/end methods rather than _db
      // directly, so that change tracking takes part in it. If no delete fails, all five tables
      // end up empty together.
      super.beginTransaction();
      // Order does not matter: no foreign keys link these tables.
      _db.execSQL("DELETE FROM `current_ride`");
      _db.execSQL("DELETE FROM `ride_stop`");
      _db.execSQL("DELETE FROM `user_master`");
      _db.execSQL("DELETE FROM `RideLocation`");
      _db.execSQL("DELETE FROM `offline_location`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even if a delete threw, in which case the transaction rolls back
      // but the checkpoint and VACUUM attempt still happen.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log content back into the main file, so that VACUUM
      // can then shrink that file. The returned cursor is closed at once because its rows are not
      // needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When this method is called inside an outer
      // transaction, endTransaction above only ends the nested level and the space is not
      // reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation. The first check skips locking once the DAO exists, and the
  // second, under the lock, stops two threads that both saw null from building two instances. For
  // example, if threads A and B both find null, A builds the DAO while holding the lock, and B
  // then finds it non-null and returns A's instance.
  @Override
  public RideDao rideDao() {
    if (_rideDao != null) {
      return _rideDao;
    } else {
      // The lock is this database object, which locationDao also uses. Creating one DAO therefore
      // briefly blocks creation of the other.
      synchronized(this) {
        if(_rideDao == null) {
          _rideDao = new RideDao_Impl(this);
        }
        return _rideDao;
      }
    }
  }

  // Same double-checked pattern as rideDao, applied to _offlineLocationDao. It returns the single
  // OfflineLocationDao_Impl tied to this database.
  @Override
  public OfflineLocationDao locationDao() {
    if (_offlineLocationDao != null) {
      return _offlineLocationDao;
    } else {
      synchronized(this) {
        if(_offlineLocationDao == null) {
          _offlineLocationDao = new OfflineLocationDao_Impl(this);
        }
        return _offlineLocationDao;
      }
    }
  }
}
