/*
 * Implements RideDao on Room: it stores rides, stops, passengers and locations with INSERT OR
 * REPLACE, runs fixed UPDATE and DELETE statements on current_ride, and maps current_ride and
 * ride_stop rows back into entity objects. Every write runs through CoroutinesRoom.execute and
 * opens an explicit transaction that commits only after the statement finishes. Reads come in
 * three forms: suspending one-shot callables, a LiveData that re-runs its query whenever
 * current_ride changes, and one blocking lookup. Nested objects and lists are stored as JSON text
 * through converter instances kept on this object, and nullable Booleans are stored as 1, 0 or
 * NULL. getRideDetails walks one cursor twice: it first collects ride ids, then loads the matching
 * ride_stop rows in batched IN queries, and only then builds its results.
 */
package com.melbevan.officeride.driverapp.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melbevan.officeride.driverapp.database.converters.LocationDataConverter;
import com.melbevan.officeride.driverapp.database.converters.PassengerListConverter;
import com.melbevan.officeride.driverapp.database.converters.RideStopListConverter;
import com.melbevan.officeride.driverapp.database.converters.SourceDestinationConverter;
import com.melbevan.officeride.driverapp.database.converters.VehicleDetailsConverter;
import com.melbevan.officeride.driverapp.database.entity.LocationData;
import com.melbevan.officeride.driverapp.database.entity.Passenger;
import com.melbevan.officeride.driverapp.database.entity.RideData;
import com.melbevan.officeride.driverapp.database.entity.RideDetails;
import com.melbevan.officeride.driverapp.database.entity.RideLocation;
import com.melbevan.officeride.driverapp.database.entity.RideStopData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method turns one RideDao call into SQL against the shared database. The instance keeps only
 * the database, reusable statements and converters, so nothing from one call carries into the next
 * except what was written to the tables. The adapters and shared statements are built once in the
 * constructor and reused by every later call.
 */
public final class RideDao_Impl implements RideDao {
  /**
   * Database that every statement, transaction and invalidation-tracker call goes through. It is
   * set once by the constructor and never replaced, and every adapter and shared statement below
   * is bound to this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole RideData rows into current_ride. With OR REPLACE, an insert that collides on a
   * unique or primary key removes the old row and writes the new one, so saving the same ride
   * twice leaves one row holding the latest values, not an error.
   */
  private final EntityInsertionAdapter<RideData> __insertionAdapterOfRideData;

  /**
   * Same replace-on-conflict insert for RideStopData rows in ride_stop, shared by saveRideStop and
   * saveRideStops so both paths write the same 29 columns in the same order.
   */
  private final EntityInsertionAdapter<RideStopData> __insertionAdapterOfRideStopData;

  /**
   * Inserts Passenger rows into user_master, binding exactly four columns: id, passenger_id,
   * stop_id and passenger_type.
   */
  private final EntityInsertionAdapter<Passenger> __insertionAdapterOfPassenger;

  /**
   * Inserts RideLocation rows into the RideLocation table, writing location_id, ride_id, both
   * coordinates and the is_location_updated flag.
   */
  private final EntityInsertionAdapter<RideLocation> __insertionAdapterOfRideLocation;

  /**
   * Reusable UPDATE that overwrites only the location_data JSON of current_ride rows with a given
   * trip_id; saveRideLocation acquires it, binds both values and releases it once the transaction
   * has ended.
   */
  private final SharedSQLiteStatement __preparedStmtOfSaveRideLocation;

  /**
   * Reusable DELETE with no WHERE clause, so executing it empties current_ride completely.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRide;

  /**
   * Reusable DELETE limited to one trip_id. It backs the deleteRide(Integer) overload and needs
   * its own statement because its SQL differs from the unfiltered delete above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRide_1;

  /**
   * Reusable UPDATE for the is_mask_updated column; updateMaskStatus binds the status value and
   * the trip id into it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMaskStatus;

  /**
   * Turns vehicle details into JSON text for the vechicleDetails column and back. One instance
   * serves every write in the insert adapter and every read in the four RideData mappers.
   */
  private final VehicleDetailsConverter __vehicleDetailsConverter = new VehicleDetailsConverter();

  /**
   * Serialises stop lists for both the stopList and stops columns of current_ride, so the two
   * columns always share one JSON format and change together if the converter changes.
   */
  private final RideStopListConverter __rideStopListConverter = new RideStopListConverter();

  /**
   * Converts the source/destination object to and from the sourceDestination column text.
   */
  private final SourceDestinationConverter __sourceDestinationConverter = new SourceDestinationConverter();

  /**
   * Converts location data lists for the location_data column. Both the RideData adapter and
   * saveRideLocation write through it, so a column filled either way is read back by the same
   * fromJson call.
   */
  private final LocationDataConverter __locationDataConverter = new LocationDataConverter();

  /**
   * Converts passenger lists for the passenger_list column of ride_stop; it is used when stops are
   * inserted and when they are read in getRideStops and in the stop relation loader.
   */
  private final PassengerListConverter __passengerListConverter = new PassengerListConverter();

  /**
   * Only builds objects; no SQL is compiled here. Each adapter and shared statement compiles its
   * query the first time it is acquired, and from then on reuses that compiled statement while it
   * is free.
   */
  public RideDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and the bind indexes must stay in the same order: placeholder
    // n receives the value bound with index n. Adding a column to the SQL without shifting every
    // later bind would write values into the wrong columns without any error.
    this.__insertionAdapterOfRideData = new EntityInsertionAdapter<RideData>(__db) {
      @Override
      public String createQuery() {
        // Names all 39 columns of current_ride with one placeholder each; bind below fills indexes
        // 1 through 39 in exactly this order.
        return "INSERT OR REPLACE INTO `current_ride` (`id`,`journeyDate`,`schedule_date_time_id`,`start_time_in_hour`,`start_time_in_min`,`trip_id`,`vechicleDetails`,`ride_id`,`schedule_id`,`route_name`,`shuttle_no`,`vehicle_no`,`driver_id`,`start_point_name`,`end_point_name`,`start_lat`,`start_lng`,`end_lat`,`end_lng`,`is_data_updated`,`trip_status`,`vehicle_id`,`passenger_count`,`start_time`,`end_time`,`stopList`,`stops`,`sourceDestination`,`is_started`,`is_trip_syncd`,`is_stopped`,`location_data`,`current_Lat`,`current_Lang`,`channel_id`,`trip_start_time`,`is_trip_stop_sync`,`is_mask_updated`,`mask_updated_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity just before the insert runs. Each nullable property becomes SQL
      // NULL rather than a default value, so a ride saved with missing fields keeps those columns
      // NULL, and the readers turn them back into null.
      @Override
      public void bind(SupportSQLiteStatement stmt, RideData value) {
        // Wrapper values are checked for null before binding because bindLong and bindDouble take
        // primitives; unboxing a null Integer or Double there would throw instead of storing NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getJourneyDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJourneyDate());
        }
        if (value.getScheduleDateTimeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getScheduleDateTimeId());
        }
        if (value.getStartTimeInHour() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStartTimeInHour());
        }
        if (value.getStartTimeInMin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStartTimeInMin());
        }
        if (value.getTripId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTripId());
        }
        // Nested objects go through their converter first; when the converter returns null the
        // column is set to NULL rather than to an empty string.
        final String _tmp = __vehicleDetailsConverter.toJson(value.getVechicleDetails());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getRideId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getRideId());
        }
        // schedule_id is the one integer in this row bound with no null check; every reader of
        // current_ride likewise reads it with a plain getInt and no isNull test.
        stmt.bindLong(9, value.getScheduleId());
        if (value.getRouteName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRouteName());
        }
        if (value.getShuttleNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getShuttleNo());
        }
        if (value.getVehicleNo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getVehicleNo());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDriverId());
        }
        if (value.getStartPointName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStartPointName());
        }
        if (value.getEndPointName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEndPointName());
        }
        if (value.getStartLat() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getStartLat());
        }
        if (value.getStartLng() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getStartLng());
        }
        if (value.getEndLat() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getEndLat());
        }
        if (value.getEndLng() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getEndLng());
        }
        // Nullable Booleans are stored in three states: true as 1, false as 0, and null as NULL,
        // so a reader can tell an unset flag from a false one.
        final Integer _tmp_1;
        if (value.isDataUpdated() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isDataUpdated() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_1);
        }
        if (value.getTripStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getTripStatus());
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getVehicleId());
        }
        if (value.getPassengerCount() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getPassengerCount());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getEndTime());
        }
        // stopList and stops are serialised separately by the same converter, each into its own
        // column, so a change to the converter's format affects both columns at once.
        final String _tmp_2 = __rideStopListConverter.listToJson(value.getStopList());
        if (_tmp_2 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_2);
        }
        final String _tmp_3 = __rideStopListConverter.listToJson(value.getStops());
        if (_tmp_3 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_3);
        }
        // The source/destination object is stored as JSON text in column 28; null from the
        // converter becomes NULL.
        final String _tmp_4 = __sourceDestinationConverter.objectToJson(value.getSourceDestination());
        if (_tmp_4 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isStarted() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isStarted() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.isTripSyncd() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isTripSyncd() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_6);
        }
        // isStopped is a plain boolean, so column 31 always gets 0 or 1 and is never NULL when a
        // row is written here.
        final int _tmp_7;
        _tmp_7 = value.isStopped() ? 1 : 0;
        stmt.bindLong(31, _tmp_7);
        // Location data is written here as part of the whole row; saveRideLocation can later
        // replace this column alone without touching the rest of the row.
        final String _tmp_8 = __locationDataConverter.toJson(value.getLocationData());
        if (_tmp_8 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_8);
        }
        if (value.getCurrentLat() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindDouble(33, value.getCurrentLat());
        }
        if (value.getCurrentLang() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindDouble(34, value.getCurrentLang());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getChannelId());
        }
        // The offline start time property is stored in the trip_start_time column; all readers map
        // that same column back to setOfflineStartTime, so both directions stay paired.
        if (value.getOfflineStartTime() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getOfflineStartTime());
        }
        // isTripStopSync, like isStopped, is a plain boolean and so always stored as 0 or 1.
        final int _tmp_9;
        _tmp_9 = value.isTripStopSync() ? 1 : 0;
        stmt.bindLong(37, _tmp_9);
        final Integer _tmp_10;
        if (value.isMaskUpdated() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.isMaskUpdated() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_10);
        }
        // mask_updated_status is written only when a whole RideData is inserted; no statement in
        // this class updates it on its own, unlike is_mask_updated.
        final Integer _tmp_11;
        if (value.getMaskUpdatedStatus() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getMaskUpdatedStatus() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_11);
        }
      }
    };
    // Same ordering rule as the ride adapter: the 29 placeholders of ride_stop take binds 1 to 29
    // in column order.
    this.__insertionAdapterOfRideStopData = new EntityInsertionAdapter<RideStopData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a stop saved again under the same key replaces the earlier row
        // entirely, including its counts, flags and passenger list.
        return "INSERT OR REPLACE INTO `ride_stop` (`id`,`stop_id`,`ride_id`,`route_name`,`start_lat`,`start_lng`,`arrival_time`,`journey_date`,`no_show`,`schedule_id`,`sequence`,`trip_id`,`isNextStop`,`is_crossed`,`is_entered`,`in_count`,`out_count`,`passenger_list`,`is_stop_sync`,`enter_time`,`exit_time`,`city`,`distanceFromSource`,`landMark`,`pincode`,`state`,`stopType`,`street`,`timeFromSource`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one RideStopData; nullable wrappers become NULL, while the plain boolean and int
      // properties are always written as numbers.
      @Override
      public void bind(SupportSQLiteStatement stmt, RideStopData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getStopId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getStopId());
        }
        // ride_id is the join key for getRideDetails: stops attach to a ride only when this value
        // equals that ride's id column, not its ride_id column.
        if (value.getRideId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRideId());
        }
        // The stop's name is written into the route_name column and, below, its coordinates into
        // start_lat and start_lng; every reader of ride_stop uses this same column-to-property
        // pairing.
        if (value.getStopName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStopName());
        }
        if (value.getStopLat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getStopLat());
        }
        if (value.getStopLng() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getStopLng());
        }
        if (value.getArrivalTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArrivalTime());
        }
        if (value.getJourneyDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getJourneyDate());
        }
        // no_show follows the three-state Boolean rule: true as 1, false as 0, null as NULL.
        final Integer _tmp;
        if (value.getNoShow() == null) {
          _tmp = null;
        } else {
          _tmp = value.getNoShow() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getScheduleId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getScheduleId());
        }
        if (value.getSequence() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSequence());
        }
        // trip_id is the column getRideStops filters on, so a stop saved with a null trip id is
        // never returned by that query.
        if (value.getTripId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTripId());
        }
        // The next-stop, crossed and entered flags are plain booleans, always stored as 0 or 1 and
        // never as NULL.
        final int _tmp_1;
        _tmp_1 = value.isNextStop() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCrossed() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isEntered() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        // In and out counts are primitive ints bound directly, so a stop written here always has
        // numeric counts, zero included.
        stmt.bindLong(16, value.getInCount());
        stmt.bindLong(17, value.getOutCount());
        // The passenger list is stored as JSON text in passenger_list; a null result from the
        // converter stores NULL.
        final String _tmp_4 = __passengerListConverter.listToJson(value.getPassengerList());
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_4);
        }
        // is_stop_sync is a plain boolean and always written as 0 or 1.
        final int _tmp_5;
        _tmp_5 = value.isStopSync() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        if (value.getEnterTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEnterTime());
        }
        if (value.getExitTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExitTime());
        }
        if (value.getCity() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCity());
        }
        // distanceFromSource, and timeFromSource at the end, are primitive ints bound without null
        // checks, unlike the address strings around them.
        stmt.bindLong(23, value.getDistanceFromSource());
        if (value.getLandMark() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLandMark());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPincode());
        }
        if (value.getState() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getState());
        }
        if (value.getStopType() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getStopType());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getStreet());
        }
        // The last placeholder, 29, matches timeFromSource, the final column named in the INSERT.
        stmt.bindLong(29, value.getTimeFromSource());
      }
    };
    // Passenger adapter: four columns, each nullable, so a Passenger with every property null
    // still inserts a row of NULLs.
    this.__insertionAdapterOfPassenger = new EntityInsertionAdapter<Passenger>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE applies here too: a passenger saved again under the same key replaces the
        // stored row.
        return "INSERT OR REPLACE INTO `user_master` (`id`,`passenger_id`,`stop_id`,`passenger_type`) VALUES (?,?,?,?)";
      }

      // Binds id, passenger_id, stop_id and passenger_type in the order the INSERT names them.
      @Override
      public void bind(SupportSQLiteStatement stmt, Passenger value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPassengerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPassengerId());
        }
        if (value.getStopId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStopId());
        }
        if (value.getPassengerType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPassengerType());
        }
      }
    };
    // Location adapter for the RideLocation table; saveRideLocations passes each list element
    // through it.
    this.__insertionAdapterOfRideLocation = new EntityInsertionAdapter<RideLocation>(__db) {
      @Override
      public String createQuery() {
        // Five columns, replace on conflict, matching the five bind indexes below.
        return "INSERT OR REPLACE INTO `RideLocation` (`location_id`,`ride_id`,`latitude`,`longitude`,`is_location_updated`) VALUES (?,?,?,?,?)";
      }

      // Coordinates are nullable Doubles, so a location with no latitude or longitude is stored
      // with NULL coordinates.
      @Override
      public void bind(SupportSQLiteStatement stmt, RideLocation value) {
        if (value.getLocationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocationId());
        }
        if (value.getRideId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRideId());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLongitude());
        }
        // is_location_updated uses the three-state Boolean rule: 1, 0 or NULL.
        final Integer _tmp;
        if (value.isLocationUpdated() == null) {
          _tmp = null;
        } else {
          _tmp = value.isLocationUpdated() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    // The WHERE on trip_id means every current_ride row sharing that trip id receives the same
    // location JSON; if none match, the update changes nothing and raises no error.
    this.__preparedStmtOfSaveRideLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE current_ride SET location_data=? WHERE trip_id=?";
        return _query;
      }
    };
    // Takes no arguments, so deleteRide() executes it without binding anything.
    this.__preparedStmtOfDeleteRide = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM current_ride ";
        return _query;
      }
    };
    // One placeholder for trip_id, bound by deleteRide(Integer) before the statement runs.
    this.__preparedStmtOfDeleteRide_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM current_ride WHERE trip_id = ?";
        return _query;
      }
    };
    // Only `is_mask_updated` is overwritten, for every row with this `trip_id`.
    this.__preparedStmtOfUpdateMaskStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE current_ride SET is_mask_updated=? WHERE trip_id=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one ride and delivers the row id SQLite reports through the continuation.
   * The begin, mark-successful, end sequence commits only if the insert completes; an exception
   * skips setTransactionSuccessful, so endTransaction rolls the write back.
   */
  @Override
  public Object saveRide(final RideData rideDetails, final Continuation<? super Long> arg1) {
    // The true flag makes Room run the callable on its transaction executor; the callable then
    // opens the transaction itself with beginTransaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the rowid of the row just written; after a replace this is
          // the rowid of the newly inserted row.
          long _result = __insertionAdapterOfRideData.insertAndReturnId(rideDetails);
          // Marking success is what makes endTransaction commit; an exception thrown by the insert
          // never reaches this line.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and on exceptions alike, so the transaction opened above is always
          // closed.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Inserts or replaces every ride in the list inside one transaction: either all rows are stored
   * or, if any insert throws, none are. An empty list commits an empty transaction.
   */
  @Override
  public Object saveRideList(final List<RideData> rideDetails,
      final Continuation<? super Unit> arg1) {
    // Same executor choice as saveRide; the result type is Unit because no row ids are collected.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and executes its compiled statement once per element, in list order,
          // so a later element with the same key replaces an earlier one within the same call.
          __insertionAdapterOfRideData.insert(rideDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Stop counterpart of saveRide: one RideStopData inserted or replaced, and its rowid returned
   * through the continuation.
   */
  @Override
  public Object saveRideStop(final RideStopData rideStopData, final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid comes from this insert alone; the transaction around it commits only if the
          // insert finishes.
          long _result = __insertionAdapterOfRideStopData.insertAndReturnId(rideStopData);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Inserts or replaces a whole list of stops atomically; a failure on any element rolls back the
   * elements already written in this call.
   */
  @Override
  public Object saveRideStops(final List<RideStopData> rideStopData,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Elements are written in list order; two stops with the same key leave only the later
          // one.
          __insertionAdapterOfRideStopData.insert(rideStopData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Inserts or replaces one passenger and returns Unit, with no row id.
   */
  @Override
  public Object savePassenger(final Passenger passenger, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A failure here skips setTransactionSuccessful, so nothing is committed.
          __insertionAdapterOfPassenger.insert(passenger);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Inserts or replaces all passengers in one transaction; an empty list writes nothing.
   */
  @Override
  public Object savePassengers(final List<Passenger> passengers,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same statement reused for each element, in list order.
          __insertionAdapterOfPassenger.insert(passengers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Inserts or replaces every RideLocation in the list within one transaction, so either all
   * locations are stored or none.
   */
  @Override
  public Object saveRideLocations(final List<RideLocation> rideLocations,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is bound and executed in turn; duplicates by key keep the last one.
          __insertionAdapterOfRideLocation.insert(rideLocations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Replaces the location_data JSON of the rides with this trip id and leaves every other column
   * alone. Unlike saveRide it never creates a row, so it has an effect only after a ride with that
   * trip id has been saved.
   */
  @Override
  public Object saveRideLocation(final Integer tripId, final List<LocationData> rideLocation,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement when it is free, or a new one when
        // another call holds it, so concurrent calls do not overwrite each other's bindings.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSaveRideLocation.acquire();
        int _argIndex = 1;
        // The list is serialised before binding; a null JSON string clears the column to NULL.
        final String _tmp = __locationDataConverter.toJson(rideLocation);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        // Index 2 is the trip_id placeholder in the WHERE clause; a null trip id binds NULL and,
        // as trip_id = NULL is never true, updates nothing.
        _argIndex = 2;
        if (tripId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, tripId);
        }
        // The values are bound first, outside the transaction; only the execution itself runs
        // between begin and end.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of changed rows, which is discarded, so an
          // unknown trip id also completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing hands the statement back to its shared slot so the next acquire reuses it
          // instead of compiling a new one.
          __preparedStmtOfSaveRideLocation.release(_stmt);
        }
      }
    }, arg2);
  }

  /**
   * Removes every current_ride row; rows in ride_stop, user_master and RideLocation are not
   * touched by this statement.
   */
  @Override
  public Object deleteRide(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No bindings are needed, since the SQL has no placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRide.acquire();
        __db.beginTransaction();
        try {
          // Executed inside the transaction, so an observer of loadRideDetails sees the table
          // empty only after the commit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteRide.release(_stmt);
        }
      }
    }, arg0);
  }

  /**
   * Removes only the rows whose trip_id equals the argument; a null argument binds NULL and
   * deletes nothing.
   */
  @Override
  public Object deleteRide(final Integer tripId, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Uses the filtered statement, separate from the unfiltered one, so the two overloads
        // never share bindings.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRide_1.acquire();
        int _argIndex = 1;
        // The trip id is bound before the transaction begins.
        if (tripId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, tripId);
        }
        __db.beginTransaction();
        try {
          // Deletes every row with this trip_id, not just one, if several share it.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returned to the shared slot after the transaction ends, whether the delete succeeded
          // or threw.
          __preparedStmtOfDeleteRide_1.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Returns a LiveData that runs SELECT * FROM current_ride when it becomes active and again
   * whenever Room's invalidation tracker reports a write to current_ride, for example after
   * saveRide or deleteRide commits. Each run builds a new list; an empty table yields an empty
   * list, never null.
   */
  @Override
  public LiveData<List<RideData>> loadRideDetails() {
    final String _sql = "SELECT * FROM current_ride";
    // The query is acquired once and reused by every recomputation, so it cannot be released after
    // a single run; it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only current_ride; writes to ride_stop or other tables do not trigger a reload. The
    // false argument means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"current_ride"}, false, new Callable<List<RideData>>() {
      @Override
      public List<RideData> call() throws Exception {
        // false: the cursor is read once in a single forward pass, so no in-memory copy is
        // requested.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, not per row; getColumnIndexOrThrow
          // fails the whole load if current_ride lacks any of these 39 columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfJourneyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyDate");
          final int _cursorIndexOfScheduleDateTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_date_time_id");
          final int _cursorIndexOfStartTimeInHour = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_in_hour");
          final int _cursorIndexOfStartTimeInMin = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_in_min");
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
          final int _cursorIndexOfVechicleDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "vechicleDetails");
          final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_id");
          final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
          final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "route_name");
          final int _cursorIndexOfShuttleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "shuttle_no");
          final int _cursorIndexOfVehicleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_no");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
          final int _cursorIndexOfStartPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "start_point_name");
          final int _cursorIndexOfEndPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "end_point_name");
          final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "start_lat");
          final int _cursorIndexOfStartLng = CursorUtil.getColumnIndexOrThrow(_cursor, "start_lng");
          final int _cursorIndexOfEndLat = CursorUtil.getColumnIndexOrThrow(_cursor, "end_lat");
          final int _cursorIndexOfEndLng = CursorUtil.getColumnIndexOrThrow(_cursor, "end_lng");
          final int _cursorIndexOfIsDataUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_updated");
          final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_status");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
          final int _cursorIndexOfPassengerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_count");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfStopList = CursorUtil.getColumnIndexOrThrow(_cursor, "stopList");
          final int _cursorIndexOfStops = CursorUtil.getColumnIndexOrThrow(_cursor, "stops");
          final int _cursorIndexOfSourceDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDestination");
          final int _cursorIndexOfIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_started");
          final int _cursorIndexOfIsTripSyncd = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trip_syncd");
          final int _cursorIndexOfIsStopped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stopped");
          final int _cursorIndexOfLocationData = CursorUtil.getColumnIndexOrThrow(_cursor, "location_data");
          final int _cursorIndexOfCurrentLat = CursorUtil.getColumnIndexOrThrow(_cursor, "current_Lat");
          final int _cursorIndexOfCurrentLang = CursorUtil.getColumnIndexOrThrow(_cursor, "current_Lang");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfOfflineStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_start_time");
          final int _cursorIndexOfTripStopSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trip_stop_sync");
          final int _cursorIndexOfIsMaskUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mask_updated");
          final int _cursorIndexOfMaskUpdatedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_updated_status");
          // Sized to the row count so the list does not have to grow while filling.
          final List<RideData> _result = new ArrayList<RideData>(_cursor.getCount());
          // One RideData per row, in the order SQLite returns them, since the query has no ORDER
          // BY.
          while (_cursor.moveToNext()) {
            final RideData _item;
            _item = new RideData();
            final Integer _tmpId;
            // Nullable integer columns are tested with isNull before getInt, so NULL becomes null
            // rather than a number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpJourneyDate;
            // Text columns are read with getString and no isNull test; whatever the cursor returns
            // for NULL goes straight to the setter.
            _tmpJourneyDate = _cursor.getString(_cursorIndexOfJourneyDate);
            _item.setJourneyDate(_tmpJourneyDate);
            final Integer _tmpScheduleDateTimeId;
            if (_cursor.isNull(_cursorIndexOfScheduleDateTimeId)) {
              _tmpScheduleDateTimeId = null;
            } else {
              _tmpScheduleDateTimeId = _cursor.getInt(_cursorIndexOfScheduleDateTimeId);
            }
            _item.setScheduleDateTimeId(_tmpScheduleDateTimeId);
            final Integer _tmpStartTimeInHour;
            if (_cursor.isNull(_cursorIndexOfStartTimeInHour)) {
              _tmpStartTimeInHour = null;
            } else {
              _tmpStartTimeInHour = _cursor.getInt(_cursorIndexOfStartTimeInHour);
            }
            _item.setStartTimeInHour(_tmpStartTimeInHour);
            final Integer _tmpStartTimeInMin;
            if (_cursor.isNull(_cursorIndexOfStartTimeInMin)) {
              _tmpStartTimeInMin = null;
            } else {
              _tmpStartTimeInMin = _cursor.getInt(_cursorIndexOfStartTimeInMin);
            }
            _item.setStartTimeInMin(_tmpStartTimeInMin);
            final Integer _tmpTripId;
            if (_cursor.isNull(_cursorIndexOfTripId)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
            }
            _item.setTripId(_tmpTripId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfVechicleDetails);
            // vechicleDetails holds JSON; the converter rebuilds the object from the stored text.
            _item.setVechicleDetails(__vehicleDetailsConverter.fromJson(_tmp));
            final Integer _tmpRideId;
            if (_cursor.isNull(_cursorIndexOfRideId)) {
              _tmpRideId = null;
            } else {
              _tmpRideId = _cursor.getInt(_cursorIndexOfRideId);
            }
            _item.setRideId(_tmpRideId);
            final int _tmpScheduleId;
            // schedule_id is read into a primitive int with no isNull test, matching the unchecked
            // bind in the insert adapter.
            _tmpScheduleId = _cursor.getInt(_cursorIndexOfScheduleId);
            _item.setScheduleId(_tmpScheduleId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            _item.setRouteName(_tmpRouteName);
            final Integer _tmpShuttleNo;
            if (_cursor.isNull(_cursorIndexOfShuttleNo)) {
              _tmpShuttleNo = null;
            } else {
              _tmpShuttleNo = _cursor.getInt(_cursorIndexOfShuttleNo);
            }
            _item.setShuttleNo(_tmpShuttleNo);
            final Integer _tmpVehicleNo;
            if (_cursor.isNull(_cursorIndexOfVehicleNo)) {
              _tmpVehicleNo = null;
            } else {
              _tmpVehicleNo = _cursor.getInt(_cursorIndexOfVehicleNo);
            }
            _item.setVehicleNo(_tmpVehicleNo);
            final Integer _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            }
            _item.setDriverId(_tmpDriverId);
            final String _tmpStartPointName;
            _tmpStartPointName = _cursor.getString(_cursorIndexOfStartPointName);
            _item.setStartPointName(_tmpStartPointName);
            final String _tmpEndPointName;
            _tmpEndPointName = _cursor.getString(_cursorIndexOfEndPointName);
            _item.setEndPointName(_tmpEndPointName);
            final Double _tmpStartLat;
            if (_cursor.isNull(_cursorIndexOfStartLat)) {
              _tmpStartLat = null;
            } else {
              _tmpStartLat = _cursor.getDouble(_cursorIndexOfStartLat);
            }
            _item.setStartLat(_tmpStartLat);
            final Double _tmpStartLng;
            if (_cursor.isNull(_cursorIndexOfStartLng)) {
              _tmpStartLng = null;
            } else {
              _tmpStartLng = _cursor.getDouble(_cursorIndexOfStartLng);
            }
            _item.setStartLng(_tmpStartLng);
            final Double _tmpEndLat;
            if (_cursor.isNull(_cursorIndexOfEndLat)) {
              _tmpEndLat = null;
            } else {
              _tmpEndLat = _cursor.getDouble(_cursorIndexOfEndLat);
            }
            _item.setEndLat(_tmpEndLat);
            final Double _tmpEndLng;
            if (_cursor.isNull(_cursorIndexOfEndLng)) {
              _tmpEndLng = null;
            } else {
              _tmpEndLng = _cursor.getDouble(_cursorIndexOfEndLng);
            }
            _item.setEndLng(_tmpEndLng);
            final Integer _tmpIsDataUpdated;
            if (_cursor.isNull(_cursorIndexOfIsDataUpdated)) {
              _tmpIsDataUpdated = null;
            } else {
              _tmpIsDataUpdated = _cursor.getInt(_cursorIndexOfIsDataUpdated);
            }
            // The stored integer becomes a Boolean in two steps: NULL stays null, 0 becomes false,
            // and any other value becomes true, so a stored 2 reads back as true.
            final Boolean _tmpIsDataUpdated_1;
            if (_tmpIsDataUpdated == null) {
              _tmpIsDataUpdated_1 = null;
            } else {
              _tmpIsDataUpdated_1 = _tmpIsDataUpdated != 0;
            }
            _item.setDataUpdated(_tmpIsDataUpdated_1);
            final Integer _tmpTripStatus;
            if (_cursor.isNull(_cursorIndexOfTripStatus)) {
              _tmpTripStatus = null;
            } else {
              _tmpTripStatus = _cursor.getInt(_cursorIndexOfTripStatus);
            }
            _item.setTripStatus(_tmpTripStatus);
            final Integer _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            }
            _item.setVehicleId(_tmpVehicleId);
            final Integer _tmpPassengerCount;
            if (_cursor.isNull(_cursorIndexOfPassengerCount)) {
              _tmpPassengerCount = null;
            } else {
              _tmpPassengerCount = _cursor.getInt(_cursorIndexOfPassengerCount);
            }
            _item.setPassengerCount(_tmpPassengerCount);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            _item.setEndTime(_tmpEndTime);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStopList);
            // stopList and stops are decoded separately, each from its own column text, by the
            // same converter.
            _item.setStopList(__rideStopListConverter.jsonToList(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfStops);
            _item.setStops(__rideStopListConverter.jsonToList(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSourceDestination);
            // The source/destination object is rebuilt from JSON through its converter.
            _item.setSourceDestination(__sourceDestinationConverter.jsonToObject(_tmp_3));
            final Integer _tmpIsStarted;
            if (_cursor.isNull(_cursorIndexOfIsStarted)) {
              _tmpIsStarted = null;
            } else {
              _tmpIsStarted = _cursor.getInt(_cursorIndexOfIsStarted);
            }
            final Boolean _tmpIsStarted_1;
            if (_tmpIsStarted == null) {
              _tmpIsStarted_1 = null;
            } else {
              _tmpIsStarted_1 = _tmpIsStarted != 0;
            }
            _item.setStarted(_tmpIsStarted_1);
            final Integer _tmpIsTripSyncd;
            if (_cursor.isNull(_cursorIndexOfIsTripSyncd)) {
              _tmpIsTripSyncd = null;
            } else {
              _tmpIsTripSyncd = _cursor.getInt(_cursorIndexOfIsTripSyncd);
            }
            final Boolean _tmpIsTripSyncd_1;
            if (_tmpIsTripSyncd == null) {
              _tmpIsTripSyncd_1 = null;
            } else {
              _tmpIsTripSyncd_1 = _tmpIsTripSyncd != 0;
            }
            _item.setTripSyncd(_tmpIsTripSyncd_1);
            // is_stopped is read without an isNull test, consistent with the adapter, which never
            // writes it as NULL.
            final boolean _tmpIsStopped;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsStopped);
            _tmpIsStopped = _tmp_4 != 0;
            _item.setStopped(_tmpIsStopped);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfLocationData);
            // location_data may have been written by the whole-row insert or replaced alone by
            // saveRideLocation; both use the same converter, so either form decodes here.
            _item.setLocationData(__locationDataConverter.fromJson(_tmp_5));
            final Double _tmpCurrentLat;
            if (_cursor.isNull(_cursorIndexOfCurrentLat)) {
              _tmpCurrentLat = null;
            } else {
              _tmpCurrentLat = _cursor.getDouble(_cursorIndexOfCurrentLat);
            }
            _item.setCurrentLat(_tmpCurrentLat);
            final Double _tmpCurrentLang;
            if (_cursor.isNull(_cursorIndexOfCurrentLang)) {
              _tmpCurrentLang = null;
            } else {
              _tmpCurrentLang = _cursor.getDouble(_cursorIndexOfCurrentLang);
            }
            _item.setCurrentLang(_tmpCurrentLang);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            _item.setChannelId(_tmpChannelId);
            final String _tmpOfflineStartTime;
            _tmpOfflineStartTime = _cursor.getString(_cursorIndexOfOfflineStartTime);
            // trip_start_time fills the offline start time property, mirroring the insert adapter.
            _item.setOfflineStartTime(_tmpOfflineStartTime);
            final boolean _tmpTripStopSync;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfTripStopSync);
            _tmpTripStopSync = _tmp_6 != 0;
            // is_trip_stop_sync is a plain boolean: 0 reads as false, anything else as true.
            _item.setTripStopSync(_tmpTripStopSync);
            final Integer _tmpIsMaskUpdated;
            if (_cursor.isNull(_cursorIndexOfIsMaskUpdated)) {
              _tmpIsMaskUpdated = null;
            } else {
              _tmpIsMaskUpdated = _cursor.getInt(_cursorIndexOfIsMaskUpdated);
            }
            final Boolean _tmpIsMaskUpdated_1;
            if (_tmpIsMaskUpdated == null) {
              _tmpIsMaskUpdated_1 = null;
            } else {
              _tmpIsMaskUpdated_1 = _tmpIsMaskUpdated != 0;
            }
            _item.setMaskUpdated(_tmpIsMaskUpdated_1);
            final Integer _tmpMaskUpdatedStatus;
            if (_cursor.isNull(_cursorIndexOfMaskUpdatedStatus)) {
              _tmpMaskUpdatedStatus = null;
            } else {
              _tmpMaskUpdatedStatus = _cursor.getInt(_cursorIndexOfMaskUpdatedStatus);
            }
            final Boolean _tmpMaskUpdatedStatus_1;
            if (_tmpMaskUpdatedStatus == null) {
              _tmpMaskUpdatedStatus_1 = null;
            } else {
              _tmpMaskUpdatedStatus_1 = _tmpMaskUpdatedStatus != 0;
            }
            _item.setMaskUpdatedStatus(_tmpMaskUpdatedStatus_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The callable is kept by the LiveData for every recomputation, so the shared query is
      // returned to Room's pool only once the callable itself is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read on the calling thread: it returns the ride with this trip id, or null when none
   * exists. When several rows share the trip id, only the first row the cursor yields is mapped.
   */
  @Override
  public RideData loadRideData(final Integer tripId) {
    final String _sql = "SELECT * FROM current_ride WHERE trip_id=?";
    // Taken from Room's query pool with one argument slot; it is released in the finally below
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, tripId);
    }
    // Throws if called while a suspending transaction is active, where this blocking read would
    // run outside that transaction's context.
    __db.assertNotSuspendingTransaction();
    // Runs immediately on this thread; there is no executor or continuation as in the suspending
    // readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-to-index lookup as the LiveData reader; a missing column throws before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJourneyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyDate");
      final int _cursorIndexOfScheduleDateTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_date_time_id");
      final int _cursorIndexOfStartTimeInHour = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_in_hour");
      final int _cursorIndexOfStartTimeInMin = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_in_min");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
      final int _cursorIndexOfVechicleDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "vechicleDetails");
      final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_id");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "route_name");
      final int _cursorIndexOfShuttleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "shuttle_no");
      final int _cursorIndexOfVehicleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_no");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
      final int _cursorIndexOfStartPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "start_point_name");
      final int _cursorIndexOfEndPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "end_point_name");
      final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "start_lat");
      final int _cursorIndexOfStartLng = CursorUtil.getColumnIndexOrThrow(_cursor, "start_lng");
      final int _cursorIndexOfEndLat = CursorUtil.getColumnIndexOrThrow(_cursor, "end_lat");
      final int _cursorIndexOfEndLng = CursorUtil.getColumnIndexOrThrow(_cursor, "end_lng");
      final int _cursorIndexOfIsDataUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_updated");
      final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_status");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
      final int _cursorIndexOfPassengerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_count");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfStopList = CursorUtil.getColumnIndexOrThrow(_cursor, "stopList");
      final int _cursorIndexOfStops = CursorUtil.getColumnIndexOrThrow(_cursor, "stops");
      final int _cursorIndexOfSourceDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDestination");
      final int _cursorIndexOfIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_started");
      final int _cursorIndexOfIsTripSyncd = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trip_syncd");
      final int _cursorIndexOfIsStopped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stopped");
      final int _cursorIndexOfLocationData = CursorUtil.getColumnIndexOrThrow(_cursor, "location_data");
      final int _cursorIndexOfCurrentLat = CursorUtil.getColumnIndexOrThrow(_cursor, "current_Lat");
      final int _cursorIndexOfCurrentLang = CursorUtil.getColumnIndexOrThrow(_cursor, "current_Lang");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfOfflineStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_start_time");
      final int _cursorIndexOfTripStopSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trip_stop_sync");
      final int _cursorIndexOfIsMaskUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mask_updated");
      final int _cursorIndexOfMaskUpdatedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_updated_status");
      final RideData _result;
      // Only the first row is mapped. With no ORDER BY, which of several rows with the same
      // trip_id comes first is left to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new RideData();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpJourneyDate;
        _tmpJourneyDate = _cursor.getString(_cursorIndexOfJourneyDate);
        _result.setJourneyDate(_tmpJourneyDate);
        final Integer _tmpScheduleDateTimeId;
        if (_cursor.isNull(_cursorIndexOfScheduleDateTimeId)) {
          _tmpScheduleDateTimeId = null;
        } else {
          _tmpScheduleDateTimeId = _cursor.getInt(_cursorIndexOfScheduleDateTimeId);
        }
        _result.setScheduleDateTimeId(_tmpScheduleDateTimeId);
        final Integer _tmpStartTimeInHour;
        if (_cursor.isNull(_cursorIndexOfStartTimeInHour)) {
          _tmpStartTimeInHour = null;
        } else {
          _tmpStartTimeInHour = _cursor.getInt(_cursorIndexOfStartTimeInHour);
        }
        _result.setStartTimeInHour(_tmpStartTimeInHour);
        final Integer _tmpStartTimeInMin;
        if (_cursor.isNull(_cursorIndexOfStartTimeInMin)) {
          _tmpStartTimeInMin = null;
        } else {
          _tmpStartTimeInMin = _cursor.getInt(_cursorIndexOfStartTimeInMin);
        }
        _result.setStartTimeInMin(_tmpStartTimeInMin);
        final Integer _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        }
        _result.setTripId(_tmpTripId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfVechicleDetails);
        // Vehicle details come back through the same converter that stored them.
        _result.setVechicleDetails(__vehicleDetailsConverter.fromJson(_tmp));
        final Integer _tmpRideId;
        if (_cursor.isNull(_cursorIndexOfRideId)) {
          _tmpRideId = null;
        } else {
          _tmpRideId = _cursor.getInt(_cursorIndexOfRideId);
        }
        _result.setRideId(_tmpRideId);
        final int _tmpScheduleId;
        // schedule_id again has no isNull test, unlike the other numeric columns.
        _tmpScheduleId = _cursor.getInt(_cursorIndexOfScheduleId);
        _result.setScheduleId(_tmpScheduleId);
        final String _tmpRouteName;
        _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        _result.setRouteName(_tmpRouteName);
        final Integer _tmpShuttleNo;
        if (_cursor.isNull(_cursorIndexOfShuttleNo)) {
          _tmpShuttleNo = null;
        } else {
          _tmpShuttleNo = _cursor.getInt(_cursorIndexOfShuttleNo);
        }
        _result.setShuttleNo(_tmpShuttleNo);
        final Integer _tmpVehicleNo;
        if (_cursor.isNull(_cursorIndexOfVehicleNo)) {
          _tmpVehicleNo = null;
        } else {
          _tmpVehicleNo = _cursor.getInt(_cursorIndexOfVehicleNo);
        }
        _result.setVehicleNo(_tmpVehicleNo);
        final Integer _tmpDriverId;
        if (_cursor.isNull(_cursorIndexOfDriverId)) {
          _tmpDriverId = null;
        } else {
          _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
        }
        _result.setDriverId(_tmpDriverId);
        final String _tmpStartPointName;
        _tmpStartPointName = _cursor.getString(_cursorIndexOfStartPointName);
        _result.setStartPointName(_tmpStartPointName);
        final String _tmpEndPointName;
        _tmpEndPointName = _cursor.getString(_cursorIndexOfEndPointName);
        _result.setEndPointName(_tmpEndPointName);
        final Double _tmpStartLat;
        if (_cursor.isNull(_cursorIndexOfStartLat)) {
          _tmpStartLat = null;
        } else {
          _tmpStartLat = _cursor.getDouble(_cursorIndexOfStartLat);
        }
        _result.setStartLat(_tmpStartLat);
        final Double _tmpStartLng;
        if (_cursor.isNull(_cursorIndexOfStartLng)) {
          _tmpStartLng = null;
        } else {
          _tmpStartLng = _cursor.getDouble(_cursorIndexOfStartLng);
        }
        _result.setStartLng(_tmpStartLng);
        final Double _tmpEndLat;
        if (_cursor.isNull(_cursorIndexOfEndLat)) {
          _tmpEndLat = null;
        } else {
          _tmpEndLat = _cursor.getDouble(_cursorIndexOfEndLat);
        }
        _result.setEndLat(_tmpEndLat);
        final Double _tmpEndLng;
        if (_cursor.isNull(_cursorIndexOfEndLng)) {
          _tmpEndLng = null;
        } else {
          _tmpEndLng = _cursor.getDouble(_cursorIndexOfEndLng);
        }
        _result.setEndLng(_tmpEndLng);
        final Integer _tmpIsDataUpdated;
        if (_cursor.isNull(_cursorIndexOfIsDataUpdated)) {
          _tmpIsDataUpdated = null;
        } else {
          _tmpIsDataUpdated = _cursor.getInt(_cursorIndexOfIsDataUpdated);
        }
        final Boolean _tmpIsDataUpdated_1;
        if (_tmpIsDataUpdated == null) {
          _tmpIsDataUpdated_1 = null;
        } else {
          // A stored 0 gives false and any nonzero value gives true; NULL was already turned into
          // null above.
          _tmpIsDataUpdated_1 = _tmpIsDataUpdated != 0;
        }
        _result.setDataUpdated(_tmpIsDataUpdated_1);
        final Integer _tmpTripStatus;
        if (_cursor.isNull(_cursorIndexOfTripStatus)) {
          _tmpTripStatus = null;
        } else {
          _tmpTripStatus = _cursor.getInt(_cursorIndexOfTripStatus);
        }
        _result.setTripStatus(_tmpTripStatus);
        final Integer _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
        }
        _result.setVehicleId(_tmpVehicleId);
        final Integer _tmpPassengerCount;
        if (_cursor.isNull(_cursorIndexOfPassengerCount)) {
          _tmpPassengerCount = null;
        } else {
          _tmpPassengerCount = _cursor.getInt(_cursorIndexOfPassengerCount);
        }
        _result.setPassengerCount(_tmpPassengerCount);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _result.setEndTime(_tmpEndTime);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfStopList);
        _result.setStopList(__rideStopListConverter.jsonToList(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStops);
        _result.setStops(__rideStopListConverter.jsonToList(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSourceDestination);
        _result.setSourceDestination(__sourceDestinationConverter.jsonToObject(_tmp_3));
        final Integer _tmpIsStarted;
        if (_cursor.isNull(_cursorIndexOfIsStarted)) {
          _tmpIsStarted = null;
        } else {
          _tmpIsStarted = _cursor.getInt(_cursorIndexOfIsStarted);
        }
        final Boolean _tmpIsStarted_1;
        if (_tmpIsStarted == null) {
          _tmpIsStarted_1 = null;
        } else {
          _tmpIsStarted_1 = _tmpIsStarted != 0;
        }
        _result.setStarted(_tmpIsStarted_1);
        final Integer _tmpIsTripSyncd;
        if (_cursor.isNull(_cursorIndexOfIsTripSyncd)) {
          _tmpIsTripSyncd = null;
        } else {
          _tmpIsTripSyncd = _cursor.getInt(_cursorIndexOfIsTripSyncd);
        }
        final Boolean _tmpIsTripSyncd_1;
        if (_tmpIsTripSyncd == null) {
          _tmpIsTripSyncd_1 = null;
        } else {
          _tmpIsTripSyncd_1 = _tmpIsTripSyncd != 0;
        }
        _result.setTripSyncd(_tmpIsTripSyncd_1);
        final boolean _tmpIsStopped;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsStopped);
        _tmpIsStopped = _tmp_4 != 0;
        // is_stopped is mapped directly to a boolean, so this field is never null on the result.
        _result.setStopped(_tmpIsStopped);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfLocationData);
        // Location JSON is decoded whichever writer last stored it.
        _result.setLocationData(__locationDataConverter.fromJson(_tmp_5));
        final Double _tmpCurrentLat;
        if (_cursor.isNull(_cursorIndexOfCurrentLat)) {
          _tmpCurrentLat = null;
        } else {
          _tmpCurrentLat = _cursor.getDouble(_cursorIndexOfCurrentLat);
        }
        _result.setCurrentLat(_tmpCurrentLat);
        final Double _tmpCurrentLang;
        if (_cursor.isNull(_cursorIndexOfCurrentLang)) {
          _tmpCurrentLang = null;
        } else {
          _tmpCurrentLang = _cursor.getDouble(_cursorIndexOfCurrentLang);
        }
        _result.setCurrentLang(_tmpCurrentLang);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _result.setChannelId(_tmpChannelId);
        final String _tmpOfflineStartTime;
        _tmpOfflineStartTime = _cursor.getString(_cursorIndexOfOfflineStartTime);
        _result.setOfflineStartTime(_tmpOfflineStartTime);
        final boolean _tmpTripStopSync;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfTripStopSync);
        _tmpTripStopSync = _tmp_6 != 0;
        _result.setTripStopSync(_tmpTripStopSync);
        final Integer _tmpIsMaskUpdated;
        if (_cursor.isNull(_cursorIndexOfIsMaskUpdated)) {
          _tmpIsMaskUpdated = null;
        } else {
          _tmpIsMaskUpdated = _cursor.getInt(_cursorIndexOfIsMaskUpdated);
        }
        final Boolean _tmpIsMaskUpdated_1;
        if (_tmpIsMaskUpdated == null) {
          _tmpIsMaskUpdated_1 = null;
        } else {
          _tmpIsMaskUpdated_1 = _tmpIsMaskUpdated != 0;
        }
        _result.setMaskUpdated(_tmpIsMaskUpdated_1);
        final Integer _tmpMaskUpdatedStatus;
        if (_cursor.isNull(_cursorIndexOfMaskUpdatedStatus)) {
          _tmpMaskUpdatedStatus = null;
        } else {
          _tmpMaskUpdatedStatus = _cursor.getInt(_cursorIndexOfMaskUpdatedStatus);
        }
        final Boolean _tmpMaskUpdatedStatus_1;
        if (_tmpMaskUpdatedStatus == null) {
          _tmpMaskUpdatedStatus_1 = null;
        } else {
          _tmpMaskUpdatedStatus_1 = _tmpMaskUpdatedStatus != 0;
        }
        _result.setMaskUpdatedStatus(_tmpMaskUpdatedStatus_1);
      } else {
        // No matching row returns null rather than an empty RideData.
        _result = null;
      }
      // The result is built completely before the finally closes the cursor.
      return _result;
    } finally {
      // The cursor and query are both released here, whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending one-shot form of loadRideDetails: same query and mapping, but it runs once and
   * returns the list through the continuation instead of watching the table.
   */
  @Override
  public Object loadRideDataList(final Continuation<? super List<RideData>> arg0) {
    final String _sql = "SELECT * FROM current_ride";
    // Acquired before the callable runs and released in its finally, so each call owns its own
    // query object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false: the read is not transactional, so Room runs it on its query executor rather than the
    // transaction one.
    return CoroutinesRoom.execute(__db, false, new Callable<List<RideData>>() {
      @Override
      public List<RideData> call() throws Exception {
        // Single forward pass, no cursor copy.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfJourneyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyDate");
          final int _cursorIndexOfScheduleDateTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_date_time_id");
          final int _cursorIndexOfStartTimeInHour = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_in_hour");
          final int _cursorIndexOfStartTimeInMin = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_in_min");
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
          final int _cursorIndexOfVechicleDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "vechicleDetails");
          final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_id");
          final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
          final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "route_name");
          final int _cursorIndexOfShuttleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "shuttle_no");
          final int _cursorIndexOfVehicleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_no");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
          final int _cursorIndexOfStartPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "start_point_name");
          final int _cursorIndexOfEndPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "end_point_name");
          final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "start_lat");
          final int _cursorIndexOfStartLng = CursorUtil.getColumnIndexOrThrow(_cursor, "start_lng");
          final int _cursorIndexOfEndLat = CursorUtil.getColumnIndexOrThrow(_cursor, "end_lat");
          final int _cursorIndexOfEndLng = CursorUtil.getColumnIndexOrThrow(_cursor, "end_lng");
          final int _cursorIndexOfIsDataUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_updated");
          final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_status");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
          final int _cursorIndexOfPassengerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_count");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfStopList = CursorUtil.getColumnIndexOrThrow(_cursor, "stopList");
          final int _cursorIndexOfStops = CursorUtil.getColumnIndexOrThrow(_cursor, "stops");
          final int _cursorIndexOfSourceDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDestination");
          final int _cursorIndexOfIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_started");
          final int _cursorIndexOfIsTripSyncd = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trip_syncd");
          final int _cursorIndexOfIsStopped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stopped");
          final int _cursorIndexOfLocationData = CursorUtil.getColumnIndexOrThrow(_cursor, "location_data");
          final int _cursorIndexOfCurrentLat = CursorUtil.getColumnIndexOrThrow(_cursor, "current_Lat");
          final int _cursorIndexOfCurrentLang = CursorUtil.getColumnIndexOrThrow(_cursor, "current_Lang");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfOfflineStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_start_time");
          final int _cursorIndexOfTripStopSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trip_stop_sync");
          final int _cursorIndexOfIsMaskUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mask_updated");
          final int _cursorIndexOfMaskUpdatedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_updated_status");
          // Pre-sized to the cursor's row count; an empty table returns an empty list.
          final List<RideData> _result = new ArrayList<RideData>(_cursor.getCount());
          // Rows are mapped one by one until the cursor is exhausted.
          while (_cursor.moveToNext()) {
            final RideData _item;
            _item = new RideData();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpJourneyDate;
            _tmpJourneyDate = _cursor.getString(_cursorIndexOfJourneyDate);
            _item.setJourneyDate(_tmpJourneyDate);
            final Integer _tmpScheduleDateTimeId;
            if (_cursor.isNull(_cursorIndexOfScheduleDateTimeId)) {
              _tmpScheduleDateTimeId = null;
            } else {
              _tmpScheduleDateTimeId = _cursor.getInt(_cursorIndexOfScheduleDateTimeId);
            }
            _item.setScheduleDateTimeId(_tmpScheduleDateTimeId);
            final Integer _tmpStartTimeInHour;
            if (_cursor.isNull(_cursorIndexOfStartTimeInHour)) {
              _tmpStartTimeInHour = null;
            } else {
              _tmpStartTimeInHour = _cursor.getInt(_cursorIndexOfStartTimeInHour);
            }
            _item.setStartTimeInHour(_tmpStartTimeInHour);
            final Integer _tmpStartTimeInMin;
            if (_cursor.isNull(_cursorIndexOfStartTimeInMin)) {
              _tmpStartTimeInMin = null;
            } else {
              _tmpStartTimeInMin = _cursor.getInt(_cursorIndexOfStartTimeInMin);
            }
            _item.setStartTimeInMin(_tmpStartTimeInMin);
            final Integer _tmpTripId;
            if (_cursor.isNull(_cursorIndexOfTripId)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
            }
            _item.setTripId(_tmpTripId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfVechicleDetails);
            _item.setVechicleDetails(__vehicleDetailsConverter.fromJson(_tmp));
            final Integer _tmpRideId;
            if (_cursor.isNull(_cursorIndexOfRideId)) {
              _tmpRideId = null;
            } else {
              _tmpRideId = _cursor.getInt(_cursorIndexOfRideId);
            }
            _item.setRideId(_tmpRideId);
            final int _tmpScheduleId;
            // Primitive read of schedule_id, matching the other RideData readers.
            _tmpScheduleId = _cursor.getInt(_cursorIndexOfScheduleId);
            _item.setScheduleId(_tmpScheduleId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            _item.setRouteName(_tmpRouteName);
            final Integer _tmpShuttleNo;
            if (_cursor.isNull(_cursorIndexOfShuttleNo)) {
              _tmpShuttleNo = null;
            } else {
              _tmpShuttleNo = _cursor.getInt(_cursorIndexOfShuttleNo);
            }
            _item.setShuttleNo(_tmpShuttleNo);
            final Integer _tmpVehicleNo;
            if (_cursor.isNull(_cursorIndexOfVehicleNo)) {
              _tmpVehicleNo = null;
            } else {
              _tmpVehicleNo = _cursor.getInt(_cursorIndexOfVehicleNo);
            }
            _item.setVehicleNo(_tmpVehicleNo);
            final Integer _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            }
            _item.setDriverId(_tmpDriverId);
            final String _tmpStartPointName;
            _tmpStartPointName = _cursor.getString(_cursorIndexOfStartPointName);
            _item.setStartPointName(_tmpStartPointName);
            final String _tmpEndPointName;
            _tmpEndPointName = _cursor.getString(_cursorIndexOfEndPointName);
            _item.setEndPointName(_tmpEndPointName);
            final Double _tmpStartLat;
            if (_cursor.isNull(_cursorIndexOfStartLat)) {
              _tmpStartLat = null;
            } else {
              _tmpStartLat = _cursor.getDouble(_cursorIndexOfStartLat);
            }
            _item.setStartLat(_tmpStartLat);
            final Double _tmpStartLng;
            if (_cursor.isNull(_cursorIndexOfStartLng)) {
              _tmpStartLng = null;
            } else {
              _tmpStartLng = _cursor.getDouble(_cursorIndexOfStartLng);
            }
            _item.setStartLng(_tmpStartLng);
            final Double _tmpEndLat;
            if (_cursor.isNull(_cursorIndexOfEndLat)) {
              _tmpEndLat = null;
            } else {
              _tmpEndLat = _cursor.getDouble(_cursorIndexOfEndLat);
            }
            _item.setEndLat(_tmpEndLat);
            final Double _tmpEndLng;
            if (_cursor.isNull(_cursorIndexOfEndLng)) {
              _tmpEndLng = null;
            } else {
              _tmpEndLng = _cursor.getDouble(_cursorIndexOfEndLng);
            }
            _item.setEndLng(_tmpEndLng);
            final Integer _tmpIsDataUpdated;
            if (_cursor.isNull(_cursorIndexOfIsDataUpdated)) {
              _tmpIsDataUpdated = null;
            } else {
              _tmpIsDataUpdated = _cursor.getInt(_cursorIndexOfIsDataUpdated);
            }
            final Boolean _tmpIsDataUpdated_1;
            if (_tmpIsDataUpdated == null) {
              _tmpIsDataUpdated_1 = null;
            } else {
              // Three-state flag: NULL stays null, 0 is false, nonzero is true.
              _tmpIsDataUpdated_1 = _tmpIsDataUpdated != 0;
            }
            _item.setDataUpdated(_tmpIsDataUpdated_1);
            final Integer _tmpTripStatus;
            if (_cursor.isNull(_cursorIndexOfTripStatus)) {
              _tmpTripStatus = null;
            } else {
              _tmpTripStatus = _cursor.getInt(_cursorIndexOfTripStatus);
            }
            _item.setTripStatus(_tmpTripStatus);
            final Integer _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            }
            _item.setVehicleId(_tmpVehicleId);
            final Integer _tmpPassengerCount;
            if (_cursor.isNull(_cursorIndexOfPassengerCount)) {
              _tmpPassengerCount = null;
            } else {
              _tmpPassengerCount = _cursor.getInt(_cursorIndexOfPassengerCount);
            }
            _item.setPassengerCount(_tmpPassengerCount);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            _item.setEndTime(_tmpEndTime);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStopList);
            // Both stop list columns decode independently.
            _item.setStopList(__rideStopListConverter.jsonToList(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfStops);
            _item.setStops(__rideStopListConverter.jsonToList(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSourceDestination);
            _item.setSourceDestination(__sourceDestinationConverter.jsonToObject(_tmp_3));
            final Integer _tmpIsStarted;
            if (_cursor.isNull(_cursorIndexOfIsStarted)) {
              _tmpIsStarted = null;
            } else {
              _tmpIsStarted = _cursor.getInt(_cursorIndexOfIsStarted);
            }
            final Boolean _tmpIsStarted_1;
            if (_tmpIsStarted == null) {
              _tmpIsStarted_1 = null;
            } else {
              _tmpIsStarted_1 = _tmpIsStarted != 0;
            }
            _item.setStarted(_tmpIsStarted_1);
            final Integer _tmpIsTripSyncd;
            if (_cursor.isNull(_cursorIndexOfIsTripSyncd)) {
              _tmpIsTripSyncd = null;
            } else {
              _tmpIsTripSyncd = _cursor.getInt(_cursorIndexOfIsTripSyncd);
            }
            final Boolean _tmpIsTripSyncd_1;
            if (_tmpIsTripSyncd == null) {
              _tmpIsTripSyncd_1 = null;
            } else {
              _tmpIsTripSyncd_1 = _tmpIsTripSyncd != 0;
            }
            _item.setTripSyncd(_tmpIsTripSyncd_1);
            final boolean _tmpIsStopped;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsStopped);
            // Plain boolean flag, read without a NULL test.
            _tmpIsStopped = _tmp_4 != 0;
            _item.setStopped(_tmpIsStopped);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfLocationData);
            _item.setLocationData(__locationDataConverter.fromJson(_tmp_5));
            final Double _tmpCurrentLat;
            if (_cursor.isNull(_cursorIndexOfCurrentLat)) {
              _tmpCurrentLat = null;
            } else {
              _tmpCurrentLat = _cursor.getDouble(_cursorIndexOfCurrentLat);
            }
            _item.setCurrentLat(_tmpCurrentLat);
            final Double _tmpCurrentLang;
            if (_cursor.isNull(_cursorIndexOfCurrentLang)) {
              _tmpCurrentLang = null;
            } else {
              _tmpCurrentLang = _cursor.getDouble(_cursorIndexOfCurrentLang);
            }
            _item.setCurrentLang(_tmpCurrentLang);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            _item.setChannelId(_tmpChannelId);
            final String _tmpOfflineStartTime;
            _tmpOfflineStartTime = _cursor.getString(_cursorIndexOfOfflineStartTime);
            _item.setOfflineStartTime(_tmpOfflineStartTime);
            final boolean _tmpTripStopSync;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfTripStopSync);
            _tmpTripStopSync = _tmp_6 != 0;
            _item.setTripStopSync(_tmpTripStopSync);
            final Integer _tmpIsMaskUpdated;
            if (_cursor.isNull(_cursorIndexOfIsMaskUpdated)) {
              _tmpIsMaskUpdated = null;
            } else {
              _tmpIsMaskUpdated = _cursor.getInt(_cursorIndexOfIsMaskUpdated);
            }
            final Boolean _tmpIsMaskUpdated_1;
            if (_tmpIsMaskUpdated == null) {
              _tmpIsMaskUpdated_1 = null;
            } else {
              _tmpIsMaskUpdated_1 = _tmpIsMaskUpdated != 0;
            }
            _item.setMaskUpdated(_tmpIsMaskUpdated_1);
            final Integer _tmpMaskUpdatedStatus;
            if (_cursor.isNull(_cursorIndexOfMaskUpdatedStatus)) {
              _tmpMaskUpdatedStatus = null;
            } else {
              _tmpMaskUpdatedStatus = _cursor.getInt(_cursorIndexOfMaskUpdatedStatus);
            }
            final Boolean _tmpMaskUpdatedStatus_1;
            if (_tmpMaskUpdatedStatus == null) {
              _tmpMaskUpdatedStatus_1 = null;
            } else {
              _tmpMaskUpdatedStatus_1 = _tmpMaskUpdatedStatus != 0;
            }
            _item.setMaskUpdatedStatus(_tmpMaskUpdatedStatus_1);
            _result.add(_item);
          }
          // The list is complete before the cursor closes.
          return _result;
        } finally {
          // Cursor and query are released after every call, unlike the LiveData version, which
          // keeps its query for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Loads every current_ride row whose trip_status is not 7, each paired with its ride_stop rows,
   * in two passes over one cursor: the first pass gathers ride ids, the relation loader fills one
   * list per id, and the second pass builds the RideDetails objects. Rows whose trip_status is
   * NULL are left out as well, since NULL != 7 is not true in SQL.
   */
  @Override
  public Object getRideDetails(final Continuation<? super List<RideDetails>> arg0) {
    // The status filter runs in SQL, so excluded rides are never counted or used as keys for the
    // stop lookup.
    final String _sql = "SELECT * FROM current_ride where trip_status!=7";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<RideDetails>>() {
      @Override
      public List<RideDetails> call() throws Exception {
        // true lets DBUtil copy the result into memory when it would not fit one cursor window;
        // this cursor is walked twice with a rewind in between.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfJourneyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyDate");
          final int _cursorIndexOfScheduleDateTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_date_time_id");
          final int _cursorIndexOfStartTimeInHour = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_in_hour");
          final int _cursorIndexOfStartTimeInMin = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_in_min");
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
          final int _cursorIndexOfVechicleDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "vechicleDetails");
          final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_id");
          final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
          final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "route_name");
          final int _cursorIndexOfShuttleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "shuttle_no");
          final int _cursorIndexOfVehicleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_no");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
          final int _cursorIndexOfStartPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "start_point_name");
          final int _cursorIndexOfEndPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "end_point_name");
          final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "start_lat");
          final int _cursorIndexOfStartLng = CursorUtil.getColumnIndexOrThrow(_cursor, "start_lng");
          final int _cursorIndexOfEndLat = CursorUtil.getColumnIndexOrThrow(_cursor, "end_lat");
          final int _cursorIndexOfEndLng = CursorUtil.getColumnIndexOrThrow(_cursor, "end_lng");
          final int _cursorIndexOfIsDataUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_updated");
          final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_status");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
          final int _cursorIndexOfPassengerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_count");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfStopList = CursorUtil.getColumnIndexOrThrow(_cursor, "stopList");
          final int _cursorIndexOfStops = CursorUtil.getColumnIndexOrThrow(_cursor, "stops");
          final int _cursorIndexOfSourceDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDestination");
          final int _cursorIndexOfIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_started");
          final int _cursorIndexOfIsTripSyncd = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trip_syncd");
          final int _cursorIndexOfIsStopped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stopped");
          final int _cursorIndexOfLocationData = CursorUtil.getColumnIndexOrThrow(_cursor, "location_data");
          final int _cursorIndexOfCurrentLat = CursorUtil.getColumnIndexOrThrow(_cursor, "current_Lat");
          final int _cursorIndexOfCurrentLang = CursorUtil.getColumnIndexOrThrow(_cursor, "current_Lang");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfOfflineStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_start_time");
          final int _cursorIndexOfTripStopSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trip_stop_sync");
          final int _cursorIndexOfIsMaskUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mask_updated");
          final int _cursorIndexOfMaskUpdatedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_updated_status");
          // Maps each ride id to the list that will receive its stops. LongSparseArray keeps its
          // keys sorted, so the ids are later bound in ascending order.
          final LongSparseArray<ArrayList<RideStopData>> _collectionStops = new LongSparseArray<ArrayList<RideStopData>>();
          while (_cursor.moveToNext()) {
            // A row with a NULL id gets no entry and ends up with an empty stop list.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // A repeated id reuses its existing list, so each id is bound only once in the
              // relation query.
              ArrayList<RideStopData> _tmpStopsCollection = _collectionStops.get(_tmpKey);
              if (_tmpStopsCollection == null) {
                _tmpStopsCollection = new ArrayList<RideStopData>();
                _collectionStops.put(_tmpKey, _tmpStopsCollection);
              }
            }
          }
          // Rewinds to before the first row so the second loop starts again from row one.
          _cursor.moveToPosition(-1);
          // Fills the lists in place; afterwards each list holds the stops whose ride_id equals
          // its key, or stays empty when there are none.
          __fetchRelationshiprideStopAscomMelbevanOfficerideDriverappDatabaseEntityRideStopData(_collectionStops);
          // One RideDetails per cursor row, sized to the row count.
          final List<RideDetails> _result = new ArrayList<RideDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RideDetails _item;
            final RideData _tmpRide;
            // A RideData is built only if at least one column is non-null; a row with every column
            // NULL maps to a RideDetails whose ride is null.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfJourneyDate) && _cursor.isNull(_cursorIndexOfScheduleDateTimeId) && _cursor.isNull(_cursorIndexOfStartTimeInHour) && _cursor.isNull(_cursorIndexOfStartTimeInMin) && _cursor.isNull(_cursorIndexOfTripId) && _cursor.isNull(_cursorIndexOfVechicleDetails) && _cursor.isNull(_cursorIndexOfRideId) && _cursor.isNull(_cursorIndexOfScheduleId) && _cursor.isNull(_cursorIndexOfRouteName) && _cursor.isNull(_cursorIndexOfShuttleNo) && _cursor.isNull(_cursorIndexOfVehicleNo) && _cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfStartPointName) && _cursor.isNull(_cursorIndexOfEndPointName) && _cursor.isNull(_cursorIndexOfStartLat) && _cursor.isNull(_cursorIndexOfStartLng) && _cursor.isNull(_cursorIndexOfEndLat) && _cursor.isNull(_cursorIndexOfEndLng) && _cursor.isNull(_cursorIndexOfIsDataUpdated) && _cursor.isNull(_cursorIndexOfTripStatus) && _cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfPassengerCount) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfStopList) && _cursor.isNull(_cursorIndexOfStops) && _cursor.isNull(_cursorIndexOfSourceDestination) && _cursor.isNull(_cursorIndexOfIsStarted) && _cursor.isNull(_cursorIndexOfIsTripSyncd) && _cursor.isNull(_cursorIndexOfIsStopped) && _cursor.isNull(_cursorIndexOfLocationData) && _cursor.isNull(_cursorIndexOfCurrentLat) && _cursor.isNull(_cursorIndexOfCurrentLang) && _cursor.isNull(_cursorIndexOfChannelId) && _cursor.isNull(_cursorIndexOfOfflineStartTime) && _cursor.isNull(_cursorIndexOfTripStopSync) && _cursor.isNull(_cursorIndexOfIsMaskUpdated) && _cursor.isNull(_cursorIndexOfMaskUpdatedStatus))) {
              // From here the mapping matches the other RideData readers field by field.
              _tmpRide = new RideData();
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              _tmpRide.setId(_tmpId);
              final String _tmpJourneyDate;
              _tmpJourneyDate = _cursor.getString(_cursorIndexOfJourneyDate);
              _tmpRide.setJourneyDate(_tmpJourneyDate);
              final Integer _tmpScheduleDateTimeId;
              if (_cursor.isNull(_cursorIndexOfScheduleDateTimeId)) {
                _tmpScheduleDateTimeId = null;
              } else {
                _tmpScheduleDateTimeId = _cursor.getInt(_cursorIndexOfScheduleDateTimeId);
              }
              _tmpRide.setScheduleDateTimeId(_tmpScheduleDateTimeId);
              final Integer _tmpStartTimeInHour;
              if (_cursor.isNull(_cursorIndexOfStartTimeInHour)) {
                _tmpStartTimeInHour = null;
              } else {
                _tmpStartTimeInHour = _cursor.getInt(_cursorIndexOfStartTimeInHour);
              }
              _tmpRide.setStartTimeInHour(_tmpStartTimeInHour);
              final Integer _tmpStartTimeInMin;
              if (_cursor.isNull(_cursorIndexOfStartTimeInMin)) {
                _tmpStartTimeInMin = null;
              } else {
                _tmpStartTimeInMin = _cursor.getInt(_cursorIndexOfStartTimeInMin);
              }
              _tmpRide.setStartTimeInMin(_tmpStartTimeInMin);
              final Integer _tmpTripId;
              if (_cursor.isNull(_cursorIndexOfTripId)) {
                _tmpTripId = null;
              } else {
                _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
              }
              _tmpRide.setTripId(_tmpTripId);
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfVechicleDetails);
              _tmpRide.setVechicleDetails(__vehicleDetailsConverter.fromJson(_tmp));
              final Integer _tmpRideId;
              if (_cursor.isNull(_cursorIndexOfRideId)) {
                _tmpRideId = null;
              } else {
                _tmpRideId = _cursor.getInt(_cursorIndexOfRideId);
              }
              _tmpRide.setRideId(_tmpRideId);
              final int _tmpScheduleId;
              // schedule_id again has no isNull test.
              _tmpScheduleId = _cursor.getInt(_cursorIndexOfScheduleId);
              _tmpRide.setScheduleId(_tmpScheduleId);
              final String _tmpRouteName;
              _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
              _tmpRide.setRouteName(_tmpRouteName);
              final Integer _tmpShuttleNo;
              if (_cursor.isNull(_cursorIndexOfShuttleNo)) {
                _tmpShuttleNo = null;
              } else {
                _tmpShuttleNo = _cursor.getInt(_cursorIndexOfShuttleNo);
              }
              _tmpRide.setShuttleNo(_tmpShuttleNo);
              final Integer _tmpVehicleNo;
              if (_cursor.isNull(_cursorIndexOfVehicleNo)) {
                _tmpVehicleNo = null;
              } else {
                _tmpVehicleNo = _cursor.getInt(_cursorIndexOfVehicleNo);
              }
              _tmpRide.setVehicleNo(_tmpVehicleNo);
              final Integer _tmpDriverId;
              if (_cursor.isNull(_cursorIndexOfDriverId)) {
                _tmpDriverId = null;
              } else {
                _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
              }
              _tmpRide.setDriverId(_tmpDriverId);
              final String _tmpStartPointName;
              _tmpStartPointName = _cursor.getString(_cursorIndexOfStartPointName);
              _tmpRide.setStartPointName(_tmpStartPointName);
              final String _tmpEndPointName;
              _tmpEndPointName = _cursor.getString(_cursorIndexOfEndPointName);
              _tmpRide.setEndPointName(_tmpEndPointName);
              final Double _tmpStartLat;
              if (_cursor.isNull(_cursorIndexOfStartLat)) {
                _tmpStartLat = null;
              } else {
                _tmpStartLat = _cursor.getDouble(_cursorIndexOfStartLat);
              }
              _tmpRide.setStartLat(_tmpStartLat);
              final Double _tmpStartLng;
              if (_cursor.isNull(_cursorIndexOfStartLng)) {
                _tmpStartLng = null;
              } else {
                _tmpStartLng = _cursor.getDouble(_cursorIndexOfStartLng);
              }
              _tmpRide.setStartLng(_tmpStartLng);
              final Double _tmpEndLat;
              if (_cursor.isNull(_cursorIndexOfEndLat)) {
                _tmpEndLat = null;
              } else {
                _tmpEndLat = _cursor.getDouble(_cursorIndexOfEndLat);
              }
              _tmpRide.setEndLat(_tmpEndLat);
              final Double _tmpEndLng;
              if (_cursor.isNull(_cursorIndexOfEndLng)) {
                _tmpEndLng = null;
              } else {
                _tmpEndLng = _cursor.getDouble(_cursorIndexOfEndLng);
              }
              _tmpRide.setEndLng(_tmpEndLng);
              final Integer _tmpIsDataUpdated;
              if (_cursor.isNull(_cursorIndexOfIsDataUpdated)) {
                _tmpIsDataUpdated = null;
              } else {
                _tmpIsDataUpdated = _cursor.getInt(_cursorIndexOfIsDataUpdated);
              }
              final Boolean _tmpIsDataUpdated_1;
              if (_tmpIsDataUpdated == null) {
                _tmpIsDataUpdated_1 = null;
              } else {
                // Nonzero means true, zero false, NULL null.
                _tmpIsDataUpdated_1 = _tmpIsDataUpdated != 0;
              }
              _tmpRide.setDataUpdated(_tmpIsDataUpdated_1);
              final Integer _tmpTripStatus;
              if (_cursor.isNull(_cursorIndexOfTripStatus)) {
                _tmpTripStatus = null;
              } else {
                _tmpTripStatus = _cursor.getInt(_cursorIndexOfTripStatus);
              }
              _tmpRide.setTripStatus(_tmpTripStatus);
              final Integer _tmpVehicleId;
              if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                _tmpVehicleId = null;
              } else {
                _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
              }
              _tmpRide.setVehicleId(_tmpVehicleId);
              final Integer _tmpPassengerCount;
              if (_cursor.isNull(_cursorIndexOfPassengerCount)) {
                _tmpPassengerCount = null;
              } else {
                _tmpPassengerCount = _cursor.getInt(_cursorIndexOfPassengerCount);
              }
              _tmpRide.setPassengerCount(_tmpPassengerCount);
              final String _tmpStartTime;
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
              _tmpRide.setStartTime(_tmpStartTime);
              final String _tmpEndTime;
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
              _tmpRide.setEndTime(_tmpEndTime);
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfStopList);
              _tmpRide.setStopList(__rideStopListConverter.jsonToList(_tmp_1));
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfStops);
              _tmpRide.setStops(__rideStopListConverter.jsonToList(_tmp_2));
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfSourceDestination);
              _tmpRide.setSourceDestination(__sourceDestinationConverter.jsonToObject(_tmp_3));
              final Integer _tmpIsStarted;
              if (_cursor.isNull(_cursorIndexOfIsStarted)) {
                _tmpIsStarted = null;
              } else {
                _tmpIsStarted = _cursor.getInt(_cursorIndexOfIsStarted);
              }
              final Boolean _tmpIsStarted_1;
              if (_tmpIsStarted == null) {
                _tmpIsStarted_1 = null;
              } else {
                _tmpIsStarted_1 = _tmpIsStarted != 0;
              }
              _tmpRide.setStarted(_tmpIsStarted_1);
              final Integer _tmpIsTripSyncd;
              if (_cursor.isNull(_cursorIndexOfIsTripSyncd)) {
                _tmpIsTripSyncd = null;
              } else {
                _tmpIsTripSyncd = _cursor.getInt(_cursorIndexOfIsTripSyncd);
              }
              final Boolean _tmpIsTripSyncd_1;
              if (_tmpIsTripSyncd == null) {
                _tmpIsTripSyncd_1 = null;
              } else {
                _tmpIsTripSyncd_1 = _tmpIsTripSyncd != 0;
              }
              _tmpRide.setTripSyncd(_tmpIsTripSyncd_1);
              final boolean _tmpIsStopped;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsStopped);
              _tmpIsStopped = _tmp_4 != 0;
              // is_stopped becomes a plain boolean on the ride.
              _tmpRide.setStopped(_tmpIsStopped);
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfLocationData);
              _tmpRide.setLocationData(__locationDataConverter.fromJson(_tmp_5));
              final Double _tmpCurrentLat;
              if (_cursor.isNull(_cursorIndexOfCurrentLat)) {
                _tmpCurrentLat = null;
              } else {
                _tmpCurrentLat = _cursor.getDouble(_cursorIndexOfCurrentLat);
              }
              _tmpRide.setCurrentLat(_tmpCurrentLat);
              final Double _tmpCurrentLang;
              if (_cursor.isNull(_cursorIndexOfCurrentLang)) {
                _tmpCurrentLang = null;
              } else {
                _tmpCurrentLang = _cursor.getDouble(_cursorIndexOfCurrentLang);
              }
              _tmpRide.setCurrentLang(_tmpCurrentLang);
              final String _tmpChannelId;
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
              _tmpRide.setChannelId(_tmpChannelId);
              final String _tmpOfflineStartTime;
              _tmpOfflineStartTime = _cursor.getString(_cursorIndexOfOfflineStartTime);
              _tmpRide.setOfflineStartTime(_tmpOfflineStartTime);
              final boolean _tmpTripStopSync;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfTripStopSync);
              _tmpTripStopSync = _tmp_6 != 0;
              _tmpRide.setTripStopSync(_tmpTripStopSync);
              final Integer _tmpIsMaskUpdated;
              if (_cursor.isNull(_cursorIndexOfIsMaskUpdated)) {
                _tmpIsMaskUpdated = null;
              } else {
                _tmpIsMaskUpdated = _cursor.getInt(_cursorIndexOfIsMaskUpdated);
              }
              final Boolean _tmpIsMaskUpdated_1;
              if (_tmpIsMaskUpdated == null) {
                _tmpIsMaskUpdated_1 = null;
              } else {
                _tmpIsMaskUpdated_1 = _tmpIsMaskUpdated != 0;
              }
              _tmpRide.setMaskUpdated(_tmpIsMaskUpdated_1);
              final Integer _tmpMaskUpdatedStatus;
              if (_cursor.isNull(_cursorIndexOfMaskUpdatedStatus)) {
                _tmpMaskUpdatedStatus = null;
              } else {
                _tmpMaskUpdatedStatus = _cursor.getInt(_cursorIndexOfMaskUpdatedStatus);
              }
              final Boolean _tmpMaskUpdatedStatus_1;
              if (_tmpMaskUpdatedStatus == null) {
                _tmpMaskUpdatedStatus_1 = null;
              } else {
                _tmpMaskUpdatedStatus_1 = _tmpMaskUpdatedStatus != 0;
              }
              _tmpRide.setMaskUpdatedStatus(_tmpMaskUpdatedStatus_1);
            }  else  {
              _tmpRide = null;
            }
            // The stop list is looked up by the row's id again; a NULL id or an id with no entry
            // yields a new empty list, so rideStopData is never null.
            ArrayList<RideStopData> _tmpRideStopList_1 = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Rows that share one id receive the same list instance.
              _tmpRideStopList_1 = _collectionStops.get(_tmpKey_1);
            }
            // Guarantees a non-null list even when the relation loader found no stops.
            if (_tmpRideStopList_1 == null) {
              _tmpRideStopList_1 = new ArrayList<RideStopData>();
            }
            // Each RideDetails pairs the mapped ride, or null, with its stop list.
            _item = new RideDetails();
            _item.setRide(_tmpRide);
            _item.setRideStopData(_tmpRideStopList_1);
            // Results follow cursor order, since the query has no ORDER BY.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both the cursor and the query are released after this single run.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Returns the current_ride row with the given trip_status and the highest trip_id, or null when
   * no row has that status. For example, with matching rows at trip_id 12 and 15, the DESC order
   * with LIMIT 1 picks 15; a NULL trip_id sorts last in descending order, so such a row is picked
   * only when no other row matches.
   */
  @Override
  public Object getStartedTrip(final int tripStatus, final Continuation<? super RideData> arg1) {
    // Only rows with exactly this status qualify; ordering happens before LIMIT, so the one row
    // kept is the highest trip_id.
    final String _sql = "SELECT * FROM current_ride where trip_status=? ORDER BY trip_id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // tripStatus is a primitive int, so it is always bound as a number and never as NULL.
    _statement.bindLong(_argIndex, tripStatus);
    // A one-shot non-transactional read whose result goes through the continuation.
    return CoroutinesRoom.execute(__db, false, new Callable<RideData>() {
      @Override
      public RideData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfJourneyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyDate");
          final int _cursorIndexOfScheduleDateTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_date_time_id");
          final int _cursorIndexOfStartTimeInHour = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_in_hour");
          final int _cursorIndexOfStartTimeInMin = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_in_min");
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
          final int _cursorIndexOfVechicleDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "vechicleDetails");
          final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_id");
          final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
          final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "route_name");
          final int _cursorIndexOfShuttleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "shuttle_no");
          final int _cursorIndexOfVehicleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_no");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
          final int _cursorIndexOfStartPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "start_point_name");
          final int _cursorIndexOfEndPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "end_point_name");
          final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "start_lat");
          final int _cursorIndexOfStartLng = CursorUtil.getColumnIndexOrThrow(_cursor, "start_lng");
          final int _cursorIndexOfEndLat = CursorUtil.getColumnIndexOrThrow(_cursor, "end_lat");
          final int _cursorIndexOfEndLng = CursorUtil.getColumnIndexOrThrow(_cursor, "end_lng");
          final int _cursorIndexOfIsDataUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_updated");
          final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_status");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
          final int _cursorIndexOfPassengerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_count");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfStopList = CursorUtil.getColumnIndexOrThrow(_cursor, "stopList");
          final int _cursorIndexOfStops = CursorUtil.getColumnIndexOrThrow(_cursor, "stops");
          final int _cursorIndexOfSourceDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDestination");
          final int _cursorIndexOfIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_started");
          final int _cursorIndexOfIsTripSyncd = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trip_syncd");
          final int _cursorIndexOfIsStopped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stopped");
          final int _cursorIndexOfLocationData = CursorUtil.getColumnIndexOrThrow(_cursor, "location_data");
          final int _cursorIndexOfCurrentLat = CursorUtil.getColumnIndexOrThrow(_cursor, "current_Lat");
          final int _cursorIndexOfCurrentLang = CursorUtil.getColumnIndexOrThrow(_cursor, "current_Lang");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfOfflineStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_start_time");
          final int _cursorIndexOfTripStopSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trip_stop_sync");
          final int _cursorIndexOfIsMaskUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mask_updated");
          final int _cursorIndexOfMaskUpdatedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_updated_status");
          final RideData _result;
          // LIMIT 1 returns at most one row, so moveToFirst is the only move needed.
          if(_cursor.moveToFirst()) {
            _result = new RideData();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpJourneyDate;
            _tmpJourneyDate = _cursor.getString(_cursorIndexOfJourneyDate);
            _result.setJourneyDate(_tmpJourneyDate);
            final Integer _tmpScheduleDateTimeId;
            if (_cursor.isNull(_cursorIndexOfScheduleDateTimeId)) {
              _tmpScheduleDateTimeId = null;
            } else {
              _tmpScheduleDateTimeId = _cursor.getInt(_cursorIndexOfScheduleDateTimeId);
            }
            _result.setScheduleDateTimeId(_tmpScheduleDateTimeId);
            final Integer _tmpStartTimeInHour;
            if (_cursor.isNull(_cursorIndexOfStartTimeInHour)) {
              _tmpStartTimeInHour = null;
            } else {
              _tmpStartTimeInHour = _cursor.getInt(_cursorIndexOfStartTimeInHour);
            }
            _result.setStartTimeInHour(_tmpStartTimeInHour);
            final Integer _tmpStartTimeInMin;
            if (_cursor.isNull(_cursorIndexOfStartTimeInMin)) {
              _tmpStartTimeInMin = null;
            } else {
              _tmpStartTimeInMin = _cursor.getInt(_cursorIndexOfStartTimeInMin);
            }
            _result.setStartTimeInMin(_tmpStartTimeInMin);
            final Integer _tmpTripId;
            if (_cursor.isNull(_cursorIndexOfTripId)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
            }
            _result.setTripId(_tmpTripId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfVechicleDetails);
            _result.setVechicleDetails(__vehicleDetailsConverter.fromJson(_tmp));
            final Integer _tmpRideId;
            if (_cursor.isNull(_cursorIndexOfRideId)) {
              _tmpRideId = null;
            } else {
              _tmpRideId = _cursor.getInt(_cursorIndexOfRideId);
            }
            _result.setRideId(_tmpRideId);
            final int _tmpScheduleId;
            // Read as a plain int, like every other schedule_id read.
            _tmpScheduleId = _cursor.getInt(_cursorIndexOfScheduleId);
            _result.setScheduleId(_tmpScheduleId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            _result.setRouteName(_tmpRouteName);
            final Integer _tmpShuttleNo;
            if (_cursor.isNull(_cursorIndexOfShuttleNo)) {
              _tmpShuttleNo = null;
            } else {
              _tmpShuttleNo = _cursor.getInt(_cursorIndexOfShuttleNo);
            }
            _result.setShuttleNo(_tmpShuttleNo);
            final Integer _tmpVehicleNo;
            if (_cursor.isNull(_cursorIndexOfVehicleNo)) {
              _tmpVehicleNo = null;
            } else {
              _tmpVehicleNo = _cursor.getInt(_cursorIndexOfVehicleNo);
            }
            _result.setVehicleNo(_tmpVehicleNo);
            final Integer _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            }
            _result.setDriverId(_tmpDriverId);
            final String _tmpStartPointName;
            _tmpStartPointName = _cursor.getString(_cursorIndexOfStartPointName);
            _result.setStartPointName(_tmpStartPointName);
            final String _tmpEndPointName;
            _tmpEndPointName = _cursor.getString(_cursorIndexOfEndPointName);
            _result.setEndPointName(_tmpEndPointName);
            final Double _tmpStartLat;
            if (_cursor.isNull(_cursorIndexOfStartLat)) {
              _tmpStartLat = null;
            } else {
              _tmpStartLat = _cursor.getDouble(_cursorIndexOfStartLat);
            }
            _result.setStartLat(_tmpStartLat);
            final Double _tmpStartLng;
            if (_cursor.isNull(_cursorIndexOfStartLng)) {
              _tmpStartLng = null;
            } else {
              _tmpStartLng = _cursor.getDouble(_cursorIndexOfStartLng);
            }
            _result.setStartLng(_tmpStartLng);
            final Double _tmpEndLat;
            if (_cursor.isNull(_cursorIndexOfEndLat)) {
              _tmpEndLat = null;
            } else {
              _tmpEndLat = _cursor.getDouble(_cursorIndexOfEndLat);
            }
            _result.setEndLat(_tmpEndLat);
            final Double _tmpEndLng;
            if (_cursor.isNull(_cursorIndexOfEndLng)) {
              _tmpEndLng = null;
            } else {
              _tmpEndLng = _cursor.getDouble(_cursorIndexOfEndLng);
            }
            _result.setEndLng(_tmpEndLng);
            final Integer _tmpIsDataUpdated;
            if (_cursor.isNull(_cursorIndexOfIsDataUpdated)) {
              _tmpIsDataUpdated = null;
            } else {
              _tmpIsDataUpdated = _cursor.getInt(_cursorIndexOfIsDataUpdated);
            }
            final Boolean _tmpIsDataUpdated_1;
            if (_tmpIsDataUpdated == null) {
              _tmpIsDataUpdated_1 = null;
            } else {
              // Any nonzero stored value becomes true.
              _tmpIsDataUpdated_1 = _tmpIsDataUpdated != 0;
            }
            _result.setDataUpdated(_tmpIsDataUpdated_1);
            final Integer _tmpTripStatus;
            if (_cursor.isNull(_cursorIndexOfTripStatus)) {
              _tmpTripStatus = null;
            } else {
              _tmpTripStatus = _cursor.getInt(_cursorIndexOfTripStatus);
            }
            _result.setTripStatus(_tmpTripStatus);
            final Integer _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            }
            _result.setVehicleId(_tmpVehicleId);
            final Integer _tmpPassengerCount;
            if (_cursor.isNull(_cursorIndexOfPassengerCount)) {
              _tmpPassengerCount = null;
            } else {
              _tmpPassengerCount = _cursor.getInt(_cursorIndexOfPassengerCount);
            }
            _result.setPassengerCount(_tmpPassengerCount);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _result.setStartTime(_tmpStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            _result.setEndTime(_tmpEndTime);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStopList);
            _result.setStopList(__rideStopListConverter.jsonToList(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfStops);
            _result.setStops(__rideStopListConverter.jsonToList(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSourceDestination);
            _result.setSourceDestination(__sourceDestinationConverter.jsonToObject(_tmp_3));
            final Integer _tmpIsStarted;
            if (_cursor.isNull(_cursorIndexOfIsStarted)) {
              _tmpIsStarted = null;
            } else {
              _tmpIsStarted = _cursor.getInt(_cursorIndexOfIsStarted);
            }
            final Boolean _tmpIsStarted_1;
            if (_tmpIsStarted == null) {
              _tmpIsStarted_1 = null;
            } else {
              _tmpIsStarted_1 = _tmpIsStarted != 0;
            }
            _result.setStarted(_tmpIsStarted_1);
            final Integer _tmpIsTripSyncd;
            if (_cursor.isNull(_cursorIndexOfIsTripSyncd)) {
              _tmpIsTripSyncd = null;
            } else {
              _tmpIsTripSyncd = _cursor.getInt(_cursorIndexOfIsTripSyncd);
            }
            final Boolean _tmpIsTripSyncd_1;
            if (_tmpIsTripSyncd == null) {
              _tmpIsTripSyncd_1 = null;
            } else {
              _tmpIsTripSyncd_1 = _tmpIsTripSyncd != 0;
            }
            _result.setTripSyncd(_tmpIsTripSyncd_1);
            final boolean _tmpIsStopped;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsStopped);
            // is_stopped as a plain boolean.
            _tmpIsStopped = _tmp_4 != 0;
            _result.setStopped(_tmpIsStopped);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfLocationData);
            _result.setLocationData(__locationDataConverter.fromJson(_tmp_5));
            final Double _tmpCurrentLat;
            if (_cursor.isNull(_cursorIndexOfCurrentLat)) {
              _tmpCurrentLat = null;
            } else {
              _tmpCurrentLat = _cursor.getDouble(_cursorIndexOfCurrentLat);
            }
            _result.setCurrentLat(_tmpCurrentLat);
            final Double _tmpCurrentLang;
            if (_cursor.isNull(_cursorIndexOfCurrentLang)) {
              _tmpCurrentLang = null;
            } else {
              _tmpCurrentLang = _cursor.getDouble(_cursorIndexOfCurrentLang);
            }
            _result.setCurrentLang(_tmpCurrentLang);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            _result.setChannelId(_tmpChannelId);
            final String _tmpOfflineStartTime;
            _tmpOfflineStartTime = _cursor.getString(_cursorIndexOfOfflineStartTime);
            _result.setOfflineStartTime(_tmpOfflineStartTime);
            final boolean _tmpTripStopSync;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfTripStopSync);
            _tmpTripStopSync = _tmp_6 != 0;
            _result.setTripStopSync(_tmpTripStopSync);
            final Integer _tmpIsMaskUpdated;
            if (_cursor.isNull(_cursorIndexOfIsMaskUpdated)) {
              _tmpIsMaskUpdated = null;
            } else {
              _tmpIsMaskUpdated = _cursor.getInt(_cursorIndexOfIsMaskUpdated);
            }
            final Boolean _tmpIsMaskUpdated_1;
            if (_tmpIsMaskUpdated == null) {
              _tmpIsMaskUpdated_1 = null;
            } else {
              _tmpIsMaskUpdated_1 = _tmpIsMaskUpdated != 0;
            }
            _result.setMaskUpdated(_tmpIsMaskUpdated_1);
            final Integer _tmpMaskUpdatedStatus;
            if (_cursor.isNull(_cursorIndexOfMaskUpdatedStatus)) {
              _tmpMaskUpdatedStatus = null;
            } else {
              _tmpMaskUpdatedStatus = _cursor.getInt(_cursorIndexOfMaskUpdatedStatus);
            }
            final Boolean _tmpMaskUpdatedStatus_1;
            if (_tmpMaskUpdatedStatus == null) {
              _tmpMaskUpdatedStatus_1 = null;
            } else {
              _tmpMaskUpdatedStatus_1 = _tmpMaskUpdatedStatus != 0;
            }
            _result.setMaskUpdatedStatus(_tmpMaskUpdatedStatus_1);
          } else {
            // No row with this status gives null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Writes status into is_mask_updated for every row with this trip id. Readers treat any nonzero
   * value as true, so passing 1 or 5 both read back as true and 0 as false.
   */
  @Override
  public Object updateMaskStatus(final int tripId, final int status,
      final Continuation<? super Unit> arg2) {
    // A write, so it runs on the transaction executor like the other updates.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMaskStatus.acquire();
        int _argIndex = 1;
        // status fills placeholder 1, the SET value, and tripId placeholder 2, the WHERE value,
        // matching their order in the SQL.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        // Both arguments are primitive ints, so neither can be bound as NULL.
        _stmt.bindLong(_argIndex, tripId);
        __db.beginTransaction();
        try {
          // The changed-row count is discarded; an unknown trip id completes without error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMaskStatus.release(_stmt);
        }
      }
    }, arg2);
  }

  /**
   * Loads all ride_stop rows for one trip_id as RideStopData objects, in the order SQLite returns
   * them, since the query has no ORDER BY. No match yields an empty list.
   */
  @Override
  public Object getRideStops(final Integer tripId,
      final Continuation<? super List<RideStopData>> arg1) {
    // Filters on trip_id; the relation loader filters the same table on ride_id instead.
    final String _sql = "SELECT * FROM ride_stop WHERE trip_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL matches no row, because `trip_id = NULL` is never true in SQL.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, tripId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<RideStopData>>() {
      @Override
      public List<RideStopData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_id");
          final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "ride_id");
          // The stop name is read from route_name and the coordinates from start_lat and
          // start_lng, mirroring how the stop adapter writes them.
          final int _cursorIndexOfStopName = CursorUtil.getColumnIndexOrThrow(_cursor, "route_name");
          final int _cursorIndexOfStopLat = CursorUtil.getColumnIndexOrThrow(_cursor, "start_lat");
          final int _cursorIndexOfStopLng = CursorUtil.getColumnIndexOrThrow(_cursor, "start_lng");
          final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_time");
          final int _cursorIndexOfJourneyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_date");
          final int _cursorIndexOfNoShow = CursorUtil.getColumnIndexOrThrow(_cursor, "no_show");
          final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_id");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
          final int _cursorIndexOfNextStop = CursorUtil.getColumnIndexOrThrow(_cursor, "isNextStop");
          final int _cursorIndexOfCrossed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_crossed");
          final int _cursorIndexOfEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_entered");
          final int _cursorIndexOfInCount = CursorUtil.getColumnIndexOrThrow(_cursor, "in_count");
          final int _cursorIndexOfOutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "out_count");
          final int _cursorIndexOfPassengerList = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_list");
          final int _cursorIndexOfStopSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stop_sync");
          final int _cursorIndexOfEnterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "enter_time");
          final int _cursorIndexOfExitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exit_time");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfDistanceFromSource = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromSource");
          final int _cursorIndexOfLandMark = CursorUtil.getColumnIndexOrThrow(_cursor, "landMark");
          final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStopType = CursorUtil.getColumnIndexOrThrow(_cursor, "stopType");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfTimeFromSource = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFromSource");
          // Pre-sized to the number of matching stops.
          final List<RideStopData> _result = new ArrayList<RideStopData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RideStopData _item;
            _item = new RideStopData();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Integer _tmpStopId;
            if (_cursor.isNull(_cursorIndexOfStopId)) {
              _tmpStopId = null;
            } else {
              _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
            }
            _item.setStopId(_tmpStopId);
            final Integer _tmpRideId;
            if (_cursor.isNull(_cursorIndexOfRideId)) {
              _tmpRideId = null;
            } else {
              _tmpRideId = _cursor.getInt(_cursorIndexOfRideId);
            }
            _item.setRideId(_tmpRideId);
            final String _tmpStopName;
            _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
            _item.setStopName(_tmpStopName);
            final Double _tmpStopLat;
            if (_cursor.isNull(_cursorIndexOfStopLat)) {
              _tmpStopLat = null;
            } else {
              _tmpStopLat = _cursor.getDouble(_cursorIndexOfStopLat);
            }
            _item.setStopLat(_tmpStopLat);
            final Double _tmpStopLng;
            if (_cursor.isNull(_cursorIndexOfStopLng)) {
              _tmpStopLng = null;
            } else {
              _tmpStopLng = _cursor.getDouble(_cursorIndexOfStopLng);
            }
            _item.setStopLng(_tmpStopLng);
            final String _tmpArrivalTime;
            _tmpArrivalTime = _cursor.getString(_cursorIndexOfArrivalTime);
            _item.setArrivalTime(_tmpArrivalTime);
            final String _tmpJourneyDate;
            _tmpJourneyDate = _cursor.getString(_cursorIndexOfJourneyDate);
            _item.setJourneyDate(_tmpJourneyDate);
            // no_show follows the three-state rule: NULL gives null, 0 gives false, nonzero gives
            // true.
            final Boolean _tmpNoShow;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfNoShow)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfNoShow);
            }
            if (_tmp == null) {
              _tmpNoShow = null;
            } else {
              _tmpNoShow = _tmp != 0;
            }
            _item.setNoShow(_tmpNoShow);
            final Integer _tmpScheduleId;
            if (_cursor.isNull(_cursorIndexOfScheduleId)) {
              _tmpScheduleId = null;
            } else {
              _tmpScheduleId = _cursor.getInt(_cursorIndexOfScheduleId);
            }
            _item.setScheduleId(_tmpScheduleId);
            final Integer _tmpSequence;
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null;
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            }
            _item.setSequence(_tmpSequence);
            final Integer _tmpTripId;
            if (_cursor.isNull(_cursorIndexOfTripId)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
            }
            _item.setTripId(_tmpTripId);
            // Plain boolean flags are read without isNull tests, matching the adapter, which
            // always writes 0 or 1.
            final boolean _tmpNextStop;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNextStop);
            _tmpNextStop = _tmp_1 != 0;
            _item.setNextStop(_tmpNextStop);
            final boolean _tmpCrossed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCrossed);
            _tmpCrossed = _tmp_2 != 0;
            _item.setCrossed(_tmpCrossed);
            final boolean _tmpEntered;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEntered);
            _tmpEntered = _tmp_3 != 0;
            _item.setEntered(_tmpEntered);
            // Counts are read as primitive ints, as they were written.
            final int _tmpInCount;
            _tmpInCount = _cursor.getInt(_cursorIndexOfInCount);
            _item.setInCount(_tmpInCount);
            final int _tmpOutCount;
            _tmpOutCount = _cursor.getInt(_cursorIndexOfOutCount);
            _item.setOutCount(_tmpOutCount);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPassengerList);
            // The passenger list is rebuilt from its JSON text by the passenger converter.
            _item.setPassengerList(__passengerListConverter.jsonToList(_tmp_4));
            final boolean _tmpStopSync;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfStopSync);
            _tmpStopSync = _tmp_5 != 0;
            _item.setStopSync(_tmpStopSync);
            final String _tmpEnterTime;
            _tmpEnterTime = _cursor.getString(_cursorIndexOfEnterTime);
            _item.setEnterTime(_tmpEnterTime);
            final String _tmpExitTime;
            _tmpExitTime = _cursor.getString(_cursorIndexOfExitTime);
            _item.setExitTime(_tmpExitTime);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final int _tmpDistanceFromSource;
            // Distance is a primitive int, like timeFromSource below.
            _tmpDistanceFromSource = _cursor.getInt(_cursorIndexOfDistanceFromSource);
            _item.setDistanceFromSource(_tmpDistanceFromSource);
            final String _tmpLandMark;
            _tmpLandMark = _cursor.getString(_cursorIndexOfLandMark);
            _item.setLandMark(_tmpLandMark);
            final String _tmpPincode;
            _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
            _item.setPincode(_tmpPincode);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpStopType;
            _tmpStopType = _cursor.getString(_cursorIndexOfStopType);
            _item.setStopType(_tmpStopType);
            final String _tmpStreet;
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            _item.setStreet(_tmpStreet);
            final int _tmpTimeFromSource;
            _tmpTimeFromSource = _cursor.getInt(_cursorIndexOfTimeFromSource);
            _item.setTimeFromSource(_tmpTimeFromSource);
            _result.add(_item);
          }
          // Returned after every row has been mapped; the finally then releases the cursor and
          // query.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Fills each list in _map with the ride_stop rows whose ride_id equals that list's key, using
   * one IN query per batch. It returns nothing: results reach the caller only through the list
   * objects already stored in _map, which is why a batch can use a smaller map that holds the same
   * lists.
   */
  private void __fetchRelationshiprideStopAscomMelbevanOfficerideDriverappDatabaseEntityRideStopData(
      final LongSparseArray<ArrayList<RideStopData>> _map) {
    // No keys means no query at all, as when the outer result was empty or every row had a NULL
    // id.
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that stay within SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch map holds references to the original lists, so stops added during a batch land
      // in the caller's lists. If the limit were 999, for example, 2100 keys would be fetched in
      // batches of 999, 999 and 102.
      LongSparseArray<ArrayList<RideStopData>> _tmpInnerMap = new LongSparseArray<ArrayList<RideStopData>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      // Counts entries in the current batch; it resets to 0 each time a full batch is sent.
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch goes through a recursive call, which takes the direct path because its size
        // equals the limit rather than exceeding it.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // After the call returns, a new empty map starts the next batch.
          __fetchRelationshiprideStopAscomMelbevanOfficerideDriverappDatabaseEntityRideStopData(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<RideStopData>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the remaining keys when the total is not an exact multiple of the limit.
      if (_tmpIndex > 0) {
        __fetchRelationshiprideStopAscomMelbevanOfficerideDriverappDatabaseEntityRideStopData(_tmpInnerMap);
      }
      // Returns here so the oversized map itself is never queried directly.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the same 29 columns the stop adapter writes; the IN list is completed with one
    // placeholder per key.
    _stringBuilder.append("SELECT `id`,`stop_id`,`ride_id`,`route_name`,`start_lat`,`start_lng`,`arrival_time`,`journey_date`,`no_show`,`schedule_id`,`sequence`,`trip_id`,`isNextStop`,`is_crossed`,`is_entered`,`in_count`,`out_count`,`passenger_list`,`is_stop_sync`,`enter_time`,`exit_time`,`city`,`distanceFromSource`,`landMark`,`pincode`,`state`,`stopType`,`street`,`timeFromSource` FROM `ride_stop` WHERE `ride_id` IN (");
    final int _inputSize = _map.size();
    // appendPlaceholders writes n comma-separated question marks, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the key list, so the argument count equals the number of
    // keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's sorted order; the order does not change which rows match.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Single forward pass over the stop rows, no cursor copy.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing; without a ride_id column no stop could be
      // matched to a list, so the method stops here.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ride_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Every other column is optional here: a property is set only when its column index is not
      // -1, otherwise the new RideStopData keeps its default value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndex(_cursor, "stop_id");
      final int _cursorIndexOfRideId = CursorUtil.getColumnIndex(_cursor, "ride_id");
      final int _cursorIndexOfStopName = CursorUtil.getColumnIndex(_cursor, "route_name");
      final int _cursorIndexOfStopLat = CursorUtil.getColumnIndex(_cursor, "start_lat");
      final int _cursorIndexOfStopLng = CursorUtil.getColumnIndex(_cursor, "start_lng");
      final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndex(_cursor, "arrival_time");
      final int _cursorIndexOfJourneyDate = CursorUtil.getColumnIndex(_cursor, "journey_date");
      final int _cursorIndexOfNoShow = CursorUtil.getColumnIndex(_cursor, "no_show");
      final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndex(_cursor, "schedule_id");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndex(_cursor, "sequence");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndex(_cursor, "trip_id");
      final int _cursorIndexOfNextStop = CursorUtil.getColumnIndex(_cursor, "isNextStop");
      final int _cursorIndexOfCrossed = CursorUtil.getColumnIndex(_cursor, "is_crossed");
      final int _cursorIndexOfEntered = CursorUtil.getColumnIndex(_cursor, "is_entered");
      final int _cursorIndexOfInCount = CursorUtil.getColumnIndex(_cursor, "in_count");
      final int _cursorIndexOfOutCount = CursorUtil.getColumnIndex(_cursor, "out_count");
      final int _cursorIndexOfPassengerList = CursorUtil.getColumnIndex(_cursor, "passenger_list");
      final int _cursorIndexOfStopSync = CursorUtil.getColumnIndex(_cursor, "is_stop_sync");
      final int _cursorIndexOfEnterTime = CursorUtil.getColumnIndex(_cursor, "enter_time");
      final int _cursorIndexOfExitTime = CursorUtil.getColumnIndex(_cursor, "exit_time");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
      final int _cursorIndexOfDistanceFromSource = CursorUtil.getColumnIndex(_cursor, "distanceFromSource");
      final int _cursorIndexOfLandMark = CursorUtil.getColumnIndex(_cursor, "landMark");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndex(_cursor, "pincode");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
      final int _cursorIndexOfStopType = CursorUtil.getColumnIndex(_cursor, "stopType");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndex(_cursor, "street");
      final int _cursorIndexOfTimeFromSource = CursorUtil.getColumnIndex(_cursor, "timeFromSource");
      // Each stop row is matched to its ride's list by ride_id.
      while(_cursor.moveToNext()) {
        // Stops with a NULL ride_id belong to no ride and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<RideStopData> _tmpRelation = _map.get(_tmpKey);
          // Only stops whose ride_id is a key of this map are added; any other row is ignored.
          if (_tmpRelation != null) {
            final RideStopData _item_1 = new RideStopData();
            // Same nullable-integer handling as getRideStops, wrapped in a column-presence check.
            if (_cursorIndexOfId != -1) {
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              _item_1.setId(_tmpId);
            }
            if (_cursorIndexOfStopId != -1) {
              final Integer _tmpStopId;
              if (_cursor.isNull(_cursorIndexOfStopId)) {
                _tmpStopId = null;
              } else {
                _tmpStopId = _cursor.getInt(_cursorIndexOfStopId);
              }
              _item_1.setStopId(_tmpStopId);
            }
            if (_cursorIndexOfRideId != -1) {
              final Integer _tmpRideId;
              if (_cursor.isNull(_cursorIndexOfRideId)) {
                _tmpRideId = null;
              } else {
                _tmpRideId = _cursor.getInt(_cursorIndexOfRideId);
              }
              _item_1.setRideId(_tmpRideId);
            }
            // Stop name, again from route_name.
            if (_cursorIndexOfStopName != -1) {
              final String _tmpStopName;
              _tmpStopName = _cursor.getString(_cursorIndexOfStopName);
              _item_1.setStopName(_tmpStopName);
            }
            if (_cursorIndexOfStopLat != -1) {
              final Double _tmpStopLat;
              if (_cursor.isNull(_cursorIndexOfStopLat)) {
                _tmpStopLat = null;
              } else {
                _tmpStopLat = _cursor.getDouble(_cursorIndexOfStopLat);
              }
              _item_1.setStopLat(_tmpStopLat);
            }
            if (_cursorIndexOfStopLng != -1) {
              final Double _tmpStopLng;
              if (_cursor.isNull(_cursorIndexOfStopLng)) {
                _tmpStopLng = null;
              } else {
                _tmpStopLng = _cursor.getDouble(_cursorIndexOfStopLng);
              }
              _item_1.setStopLng(_tmpStopLng);
            }
            if (_cursorIndexOfArrivalTime != -1) {
              final String _tmpArrivalTime;
              _tmpArrivalTime = _cursor.getString(_cursorIndexOfArrivalTime);
              _item_1.setArrivalTime(_tmpArrivalTime);
            }
            if (_cursorIndexOfJourneyDate != -1) {
              final String _tmpJourneyDate;
              _tmpJourneyDate = _cursor.getString(_cursorIndexOfJourneyDate);
              _item_1.setJourneyDate(_tmpJourneyDate);
            }
            // Three-state no_show, now only read if the column exists.
            if (_cursorIndexOfNoShow != -1) {
              final Boolean _tmpNoShow;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfNoShow)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfNoShow);
              }
              if (_tmp == null) {
                _tmpNoShow = null;
              } else {
                _tmpNoShow = _tmp != 0;
              }
              _item_1.setNoShow(_tmpNoShow);
            }
            if (_cursorIndexOfScheduleId != -1) {
              final Integer _tmpScheduleId;
              if (_cursor.isNull(_cursorIndexOfScheduleId)) {
                _tmpScheduleId = null;
              } else {
                _tmpScheduleId = _cursor.getInt(_cursorIndexOfScheduleId);
              }
              _item_1.setScheduleId(_tmpScheduleId);
            }
            if (_cursorIndexOfSequence != -1) {
              final Integer _tmpSequence;
              if (_cursor.isNull(_cursorIndexOfSequence)) {
                _tmpSequence = null;
              } else {
                _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
              }
              _item_1.setSequence(_tmpSequence);
            }
            if (_cursorIndexOfTripId != -1) {
              final Integer _tmpTripId;
              if (_cursor.isNull(_cursorIndexOfTripId)) {
                _tmpTripId = null;
              } else {
                _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
              }
              _item_1.setTripId(_tmpTripId);
            }
            if (_cursorIndexOfNextStop != -1) {
              final boolean _tmpNextStop;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfNextStop);
              _tmpNextStop = _tmp_1 != 0;
              _item_1.setNextStop(_tmpNextStop);
            }
            if (_cursorIndexOfCrossed != -1) {
              final boolean _tmpCrossed;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfCrossed);
              _tmpCrossed = _tmp_2 != 0;
              _item_1.setCrossed(_tmpCrossed);
            }
            if (_cursorIndexOfEntered != -1) {
              final boolean _tmpEntered;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfEntered);
              _tmpEntered = _tmp_3 != 0;
              _item_1.setEntered(_tmpEntered);
            }
            if (_cursorIndexOfInCount != -1) {
              final int _tmpInCount;
              _tmpInCount = _cursor.getInt(_cursorIndexOfInCount);
              _item_1.setInCount(_tmpInCount);
            }
            if (_cursorIndexOfOutCount != -1) {
              final int _tmpOutCount;
              _tmpOutCount = _cursor.getInt(_cursorIndexOfOutCount);
              _item_1.setOutCount(_tmpOutCount);
            }
            // Passenger list decoded from JSON, as in getRideStops.
            if (_cursorIndexOfPassengerList != -1) {
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfPassengerList);
              _item_1.setPassengerList(__passengerListConverter.jsonToList(_tmp_4));
            }
            if (_cursorIndexOfStopSync != -1) {
              final boolean _tmpStopSync;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfStopSync);
              _tmpStopSync = _tmp_5 != 0;
              _item_1.setStopSync(_tmpStopSync);
            }
            if (_cursorIndexOfEnterTime != -1) {
              final String _tmpEnterTime;
              _tmpEnterTime = _cursor.getString(_cursorIndexOfEnterTime);
              _item_1.setEnterTime(_tmpEnterTime);
            }
            if (_cursorIndexOfExitTime != -1) {
              final String _tmpExitTime;
              _tmpExitTime = _cursor.getString(_cursorIndexOfExitTime);
              _item_1.setExitTime(_tmpExitTime);
            }
            if (_cursorIndexOfCity != -1) {
              final String _tmpCity;
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
              _item_1.setCity(_tmpCity);
            }
            if (_cursorIndexOfDistanceFromSource != -1) {
              final int _tmpDistanceFromSource;
              _tmpDistanceFromSource = _cursor.getInt(_cursorIndexOfDistanceFromSource);
              _item_1.setDistanceFromSource(_tmpDistanceFromSource);
            }
            if (_cursorIndexOfLandMark != -1) {
              final String _tmpLandMark;
              _tmpLandMark = _cursor.getString(_cursorIndexOfLandMark);
              _item_1.setLandMark(_tmpLandMark);
            }
            if (_cursorIndexOfPincode != -1) {
              final String _tmpPincode;
              _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
              _item_1.setPincode(_tmpPincode);
            }
            if (_cursorIndexOfState != -1) {
              final String _tmpState;
              _tmpState = _cursor.getString(_cursorIndexOfState);
              _item_1.setState(_tmpState);
            }
            if (_cursorIndexOfStopType != -1) {
              final String _tmpStopType;
              _tmpStopType = _cursor.getString(_cursorIndexOfStopType);
              _item_1.setStopType(_tmpStopType);
            }
            if (_cursorIndexOfStreet != -1) {
              final String _tmpStreet;
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
              _item_1.setStreet(_tmpStreet);
            }
            if (_cursorIndexOfTimeFromSource != -1) {
              final int _tmpTimeFromSource;
              _tmpTimeFromSource = _cursor.getInt(_cursorIndexOfTimeFromSource);
              _item_1.setTimeFromSource(_tmpTimeFromSource);
            }
            // Appended in cursor order; with no ORDER BY in this query, stop order within a ride
            // follows whatever order SQLite returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed even when mapping throws; the caller's own cursor is a separate object and stays
      // open for its second pass.
      _cursor.close();
    }
  }
}
