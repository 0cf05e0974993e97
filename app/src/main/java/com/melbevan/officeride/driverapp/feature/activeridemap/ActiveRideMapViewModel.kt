/*
 * Drives the driver's active-ride map screen. It loads the chosen ride's details and stops, either
 * from the schedule-detail API or, with no network, from the RideData passed in, and it fetches a
 * driving route for those stops. Both ride paths sort the stops by sequence into
 * activeStopDataList, flag one stop as next or set isLastStop, and push the ride and a view state
 * to observers. getDirectionUrl reads activeStopDataList and currentLocation, downloads the
 * Directions JSON on one AsyncTask, parses it on a second and posts the polyline to
 * lineOptionsLiveData. Stops must therefore be loaded, and currentLocation set, before
 * getDirectionUrl runs, or no URL or no location waypoint is produced.
 */
package com.melbevan.officeride.driverapp.feature.activeridemap

import android.location.Location
import android.os.AsyncTask
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrilor.base.model.NetworkResult
import com.elrilor.base.presentation.utils.CodeSnippet
import com.elrilor.base.presentation.utils.Event
import com.elrilor.base.presentation.viewmodel.BaseViewModel
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.app.BaseMapping
import com.melbevan.officeride.driverapp.app.Feature
import com.melbevan.officeride.driverapp.app.data.repository.AppDatabase
import com.melbevan.officeride.driverapp.database.RideDataBaseContract
import com.melbevan.officeride.driverapp.database.RideDataBaseManager
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.network.ApiRepository
import com.melbevan.officeride.driverapp.network.response.DriverDetailsData
import com.melbevan.officeride.driverapp.utils.Constants
import com.melbevan.officeride.driverapp.utils.DirectionsJSONParser
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Takes the API repository for remote ride details, the app database for the local ride list, and
 * codeSnippet, whose hasNetworkConnection decides between the online and offline paths.
 */
class ActiveRideMapViewModel(
    private val apiRepository: ApiRepository,
    private val appDatabase: AppDatabase,
    private val codeSnippet: CodeSnippet
) : BaseViewModel<ActiveRideMapView>(ActiveRideMapView()) {

    //***********************************************************************************//

    private val dataBaseContract: RideDataBaseContract by lazy { RideDataBaseManager(appDatabase.rideDao()) }
    /**
     * Ride last loaded by getActiveScheduleDetails or loadSaveData; on the online path it is set
     * from the response even when the response data is null.
     */
    private var activeScheduleData: RideData? = null
    var activeScheduleLiveData = MutableLiveData<Event<RideData>>()
    private var driverTripDetails = MutableLiveData<Event<DriverDetailsData>>()
    private var currentStopPositionLiveData = MutableLiveData<Event<Int>>()
    var lineOptionsLiveData = MutableLiveData<PolylineOptions>()
    /**
     * Set to true when no stop is left to mark as next; nothing in this class sets it back to
     * false, so it stays true across later loads.
     */
    private var isLastStop: Boolean = false
    /**
     * Holds the loaded ride's own stop list object, sorted in place, so the sorting and isNextStop
     * flags also show in that RideData's stopList.
     */
    var activeStopDataList = mutableListOf<RideStopData>()
    /**
     * Driver position used as the first waypoint; when null it is left out of the route.
     */
    var currentLocation: Location? = null
    var channelId: String = ""
    private var rides: List<RideData> = listOf()
    private var activeTrip: RideData? = null
    private var currentStopPosition = 0

    //***********************************************************************************//

    override fun onViewModelInitialized() {
        // The database read runs in viewModelScope, so rides and activeTrip keep their empty
        // defaults until it finishes.
        viewModelScope.launch {
            val list = dataBaseContract.getRideDataList()
            list?.let {
                rides = it
                val startedRides = rides.filter { ride -> ride.isStarted!! }

                if (startedRides.isNotEmpty()) {
                    // With several started rides, the first in the order the database returns
                    // wins.
                    activeTrip = startedRides[0] // Ride type Active
                }
            }
        }
    }

    //***********************************************************************************//

    fun getDirectionUrl() {

        // A null URL means the stop list is empty, and no request is made.
        val url: String? = getDirectionsUrl()
        if (null != url) {
            val downloadTask = DownloadTask()

            // Start downloading json data from Google Directions API
            downloadTask.execute(url)
        }
    }

    @Throws(IOException::class)
    private fun downloadUrl(strUrl: String): String {
        // Returned as an empty string when an exception is caught while connecting or reading.
        var data = ""
        var iStream: InputStream? = null
        var urlConnection: HttpURLConnection? = null
        try {
            val url = URL(strUrl)

            // Creating an http connection to communicate with url
            urlConnection = url.openConnection() as HttpURLConnection

            // Connecting to url
            urlConnection.connect()

            // Reading data from url
            iStream = urlConnection.getInputStream()
            val br = BufferedReader(InputStreamReader(iStream))

            val sb = StringBuffer()
            // The lambda stores each readLine result in the class field line and returns it, so
            // the loop ends at end of stream; lines are joined without separators, which only
            // drops whitespace between JSON tokens.
            while ({ line = br.readLine(); line }() != null) {
                sb.append(line)
            }
            data = sb.toString()
            br.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            iStream!!.close()
            urlConnection!!.disconnect()
        }
        return data
    }

    // Fetches data from url passed
    private inner class DownloadTask :
        AsyncTask<String, Void?, String>() {

        /**
         * Runs on a background thread and uses only url[0]; a failure yields an empty string,
         * which the parse step then rejects.
         */
        protected override fun doInBackground(vararg url: String): String {

            // For storing data from web service
            var data = ""
            try {
                // Fetching the data from web service
                data = downloadUrl(url[0])
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return data
        }

        /**
         * Runs on the main thread after the download and starts parsing as a second AsyncTask,
         * keeping the JSON work off the main thread too.
         */
        override fun onPostExecute(result: String) {
            val parserTask = ParserTask()

            // Invokes the thread for parsing the JSON data
            parserTask.execute(result)
            super.onPostExecute(result)
        }
    }

    /**
     * Rebuilt for each route in ParserTask.onPostExecute, so after that loop it holds only the
     * last route's points.
     */
    private var lineOptions: PolylineOptions = PolylineOptions()
    private var line: String? = null


    /**
     * Builds the Directions API url from the first stop to the last one, through the current location and the stops not yet crossed
     */

    private fun getDirectionsUrl(): String? {


        if (activeStopDataList.size > 0) {
            val activeList = activeStopDataList.filter { !it.isCrossed }

            var waypoints = "waypoints="

            currentLocation?.let {
                waypoints = "waypoints=${it.latitude},${it.longitude}|"
            }
            // Crossed stops are skipped, and every waypoint ends with "|", including the last one;
            // for example, location L and stops A, B, C with A crossed give waypoints=L|B|C|.
            for (i in activeList) {
                waypoints += "${i.stopLat},${i.stopLng}|"
            }

            // Origin and destination are the first and last stops of the sorted list, crossed or
            // not, so with A crossed the query is
            // origin=A&destination=C&sensor=false&mode=driving&waypoints=L|B|C|, each "|" sent as
            // %7C.
            val str_origin =
                "origin=" + activeStopDataList.get(0).stopLat + "," + activeStopDataList.get(0).stopLng


            // Destination of route
            val str_dest =
                "destination=" + activeStopDataList.get(activeStopDataList.size - 1).stopLat + "," + activeStopDataList.get(
                    activeStopDataList.size - 1
                ).stopLng


            // Mode for finding direction
            val mode = "mode=driving"

            // Building the parameters to the web service
            val parameters = "$str_origin&$str_dest&sensor=false&$mode&$waypoints"

            // Output format
            val output = "json"

            // Building the url to the web service: the Directions host is a setting
            // (driverapp.directions.url, else the API's base URL), and the waypoints' "|" is
            // URL-encoded, as a URL must have it
            return System.getProperty("driverapp.directions.url", BaseMapping.getUrl(Feature.Base)) +
                "maps/api/directions/$output?" + parameters.replace("|", "%7C")

        } else {
            // Empty stop list: no URL, so getDirectionUrl starts no download.
            return null

        }
    }

    /** A class to parse the Google Directions routes in JSON format  */
    private inner class ParserTask internal constructor() :
        AsyncTask<String?, Int?, List<List<HashMap<String, String>>>?>() {
        // Parsing the data in non-ui thread
        override fun doInBackground(vararg jsonData: String?): List<List<HashMap<String, String>>>? {
            var routes: List<List<HashMap<String, String>>>? = null
            try {
                // An empty download makes JSONObject throw; the exception is caught and null is
                // returned, so no polyline is posted.
                val jObject = JSONObject(jsonData[0])
                val parser = DirectionsJSONParser()
                // Starts parsing data
                routes = parser.parse(jObject)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return routes
        }

        override fun onPostExecute(result: List<List<HashMap<String, String>>>?) {
            var points: ArrayList<LatLng?>?
            // Traversing through all the routes
            if (result != null) {
                // Each route is a list of points, each point a map with lat and lng strings; a
                // point without either key makes the !! throw.
                for (i in result.indices) {
                    points = ArrayList()
                    lineOptions = PolylineOptions()
                    // Fetching i-th route
                    val path = result[i]
                    // Fetching all the points in i-th route
                    for (j in path.indices) {
                        val point = path[j]

                        val tempLat = point["lat"]!!.toDouble()
                        val tempLng = point["lng"]!!.toDouble()
                        val position = LatLng(tempLat, tempLng)
                        points.add(position)
                    }
                    // Adding all the points in the route to LineOptions
                    lineOptions.addAll(points)
                    lineOptions.width(6f).color(R.color.colorPrimary).geodesic(true)
                    lineOptions.color(R.color.colorPrimary)
                    lineOptions.geodesic(true)
                }
                // Posted once after all routes, on the main thread; an empty route list skips the
                // loop and posts the previous lineOptions again.
                lineOptionsLiveData.value = lineOptions
            }
        }
    }

    //**********************************************************************************//


    // Fetch Active Ride Details

    fun getActiveScheduleDetails(activeScheduleState: RideData?) {

        // With no network, the passed ride is shown through loadSaveData; with network, a null
        // ride or tripId does nothing at all.
        if (codeSnippet.hasNetworkConnection()) {

            if (activeScheduleState?.tripId != null) {
                viewModelScope.launch {
                    // The loading state is pushed before the request and replaced by the state of
                    // whichever result branch matches below.
                    updateView(ActiveRideMapView(isLoading = true, isError = false))
                    when (val response = apiRepository.getScheduleDetail(activeScheduleState.tripId!!)) {
                        is NetworkResult.Successful -> {
                            updateView(ActiveRideMapView(isLoading = false, isError = false))
                            activeScheduleData = response.value.data
                            // When the response has no stop list, neither the stops nor the ride
                            // LiveData are updated, although the view has already left the loading
                            // state.
                            response.value.data?.stopList?.let {
                                activeStopDataList = it
                                activeStopDataList.sortBy { it.sequence }

                                if (activeStopDataList.isNotEmpty()) {

                                    // First stop that is not crossed yet
                                    val position = activeStopDataList
                                        .mapIndexed { index, stop -> if (!stop.isCrossed) index else null }
                                        .filterNotNull()
                                        .firstOrNull()
                                    // Example: crossed flags [true, false, false] give position 1,
                                    // so the second stop becomes next; all crossed gives null,
                                    // which sets isLastStop.
                                    if (position != null && position != activeStopDataList.size) {
                                        val stop = activeStopDataList[position]
                                        stop.isNextStop = true
                                        activeStopDataList[position] = stop
                                    } else {
                                        isLastStop = true
                                    }

                                    // Sets isLastStop in the same all-crossed case as the branch
                                    // above.
                                    val count = activeStopDataList.count { it.isCrossed }

                                    if (count == activeStopDataList.size) {
                                        isLastStop = true
                                    }

                                }

                                // response.value.data is non-null here, since stopList was just
                                // read from it.
                                this@ActiveRideMapViewModel.activeScheduleLiveData.value = Event(response.value.data!!)
                                this@ActiveRideMapViewModel.currentStopPositionLiveData.value =
                                    Event(
                                        currentStopPosition
                                    )


                            }
                        }

                        is NetworkResult.Error -> updateView(ActiveRideMapView(isLoading = false, isError = true, message = response.value.message!!))

                        is NetworkResult.NoConnectionFailure -> {
                            // A connection failure during the request shows a fixed timeout
                            // message and does not fall back to the offline path.
                            updateView(
                                ActiveRideMapView(
                                    isLoading = false,
                                    isError = true,
                                    message = "Your session timed out, Please try again later"
                                )
                            )
                        }

                        is NetworkResult.Unauthorized -> {
                            // Sets both unAuthorized and isError, so the view can tell this case
                            // apart from other errors.
                            updateView(ActiveRideMapView(isLoading = false, unAuthorized = true, isError = true, message = " UnAutherized user"))
                        }

                        is NetworkResult.Failed -> updateView(ActiveRideMapView(isLoading = false, isError = true, message = Constants.CommonKeys.SERVER_ERROR))
                        else -> {}
                    }
                }

            }
        } else {
            loadSaveData(activeScheduleState)
        }
    }

    //********************************************************************************//

    private fun loadSaveData(activeScheduleState: RideData?) {


        if (activeScheduleState != null) {

            // Offline rides may carry their stops only in stops; that list is assigned to stopList
            // so the code below and observers of the ride find them there.
            if (activeScheduleState.stopList.isNullOrEmpty()){
                activeScheduleState.stopList = activeScheduleState.stops
            }

            activeScheduleData = activeScheduleState
            // Published before the stops below are sorted and flagged, whereas the online path
            // publishes only after that work.
            activeScheduleLiveData.value = Event(activeScheduleState)


            activeScheduleState.stopList?.let {
                activeStopDataList = it
                activeStopDataList.sortBy { it.sequence }

                if (activeStopDataList.isNotEmpty()) {

                    // Last crossed stop, or -1 when none is crossed
                    val position = activeStopDataList
                        .mapIndexed { index, stop -> if (stop.isCrossed) index else null }
                        .filterNotNull()
                        .lastOrNull() ?: -1
                    // The stop after the last crossed one is marked as nextStop; once the last
                    // stop is crossed, the trip is at its last stop.
                    if (position != activeStopDataList.size - 1) {
                        // Example: flags [true, true, false] give position 1, so index 2 becomes
                        // next; none crossed gives -1, so index 0; [true, false, true] gives 2,
                        // the last index, so no stop is marked and isLastStop is set, where the
                        // online path would mark index 1.
                        val stop = activeStopDataList[position + 1]
                        stop.isNextStop = true
                        activeStopDataList[position + 1] = stop
                    } else {
                        isLastStop = true
                    }


                    // A null isStarted throws here. Offline driver details are built with trip
                    // status 1 and the ride's scheduleId.
                    if (activeScheduleState.isStarted!!) {
                        val details =
                            DriverDetailsData(tripStatus = Constants.CommonKeys.STARTED_TRIP_STATUS, scheduleId = activeScheduleState.scheduleId)
                        driverTripDetails.value = Event(details)
                    }

                }

            }
            // The offline state is only published when a RideData was given. A null
            // argument leaves the view unchanged.
            updateView(ActiveRideMapView(isLoading = false, isError = false, isOffline = true))
        }
    }
}
