/*
 * Reverse-geocodes one stored location and saves its address in the local database. onHandleIntent
 * keeps the Model_Availbal_Location from the intent in a field. Then, only when online, callApi
 * sends its latitude and longitude to the geocoder URL. saveFactchedData parses the JSON reply
 * into a Model_GetLocationFromGoogle, copies it into a Media_Location and hands that to
 * GreenDaoDatabaseFile.populateLocationTable. Both helpers read the model and context fields, so
 * these must be set before either runs.
 */
package com.sybetor.utils.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sybetor.R;
import com.sybetor.adapter.model.Model_Availbal_Location;
import com.sybetor.adapter.model.Model_GetLocationFromGoogle;
import com.sybetor.db.GreenDaoDatabaseFile;
import com.sybetor.db.Media_Location;
import com.sybetor.utils.AppUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallBackGroundServicesForStoringLocation extends IntentService {

    Context context;
    Model_Availbal_Location model_availbal_location;
    String base_urlPath, methodName;

    public CallBackGroundServicesForStoringLocation() {
        super("CallBackGroundServicesForStoringLocation");
    }


    @Override
    protected void onHandleIntent(Intent intent) {

        // A missing model makes callApi throw a NullPointerException inside the try below, so
        // nothing is saved for that intent.
        model_availbal_location = (Model_Availbal_Location) intent.getSerializableExtra("model");
        context = getApplicationContext();
        if (AppUtils.isConnectingToInternet(context)) {
            String response = "";
            try {
                response = callApi();
                // Saving runs even when callApi returned "", in which case parsing fails and a row
                // holding only ids and coordinates is still written.
                saveFactchedData(response);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public String callApi() {
        // Example: latitude 12.5 and longitude 77.25 give latlng=12.5,77.25 followed by the sensor
        // and key parameters.
        String serverUrl = getString(R.string.geocoder_url) +
                "latlng=" + model_availbal_location.getLatitude() + "," + model_availbal_location.getLongitude() + "&sensor=false&key=YOUR_GOOGLE_MAPS_API_KEY";

        String resp = "";
        URL url = null;
        try {
            // Get HTTP Connection from URL
            url = new URL(serverUrl);
            Log.e("serverUrl_location", "" + serverUrl);
            URLConnection urlConnection = url.openConnection();
            //Set the request method to POST Request
            HttpURLConnection httpConnection = (HttpURLConnection) urlConnection;
            // No body is written, so the query string carries all the input.
            httpConnection.setRequestMethod("POST");
            //Also set the request Header
            httpConnection.setRequestProperty("Content-Type", "application/json");
            //Give Request Output to true so that the data written with the connection can be written.
            httpConnection.setDoOutput(true);
            //Start communication with the server to Post Data
            httpConnection.connect();
            // The response message is the status text of the reply and is only logged.
            String response = httpConnection.getResponseMessage();
            //Print the Response from the server.
            Log.e("No stream", response);
            // For a status of 400 or above, getInputStream throws an IOException that is caught
            // below, leaving resp as "".
            if (httpConnection.getInputStream() == null) {
                Log.e("No stream", response);
                resp = "No stream";
            } else {
                // Lines are concatenated without separators, which is harmless for the JSON reply.
                Scanner httpResponseScanner = new Scanner(httpConnection.getInputStream());
                while (httpResponseScanner.hasNext()) {
                    String line = httpResponseScanner.nextLine();
                    resp += line;
                }
                httpResponseScanner.close();
            }


        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Returns "" whenever the request fails before any reply text is read.
        return resp;
    }

    /**
     * Every field starts as "", so anything the reply lacks is stored as an empty string.
     */
    private void saveFactchedData(String result) {
        String street_number = "", street_name = "", sublocality = "", city = "",
                state = "", statecode = "", country = "", countrycode = "", zipcode = "",
                place_type = "", pincode = "", location_type = "", formatted_address = "", name = "";
        JSONObject jsonObject = null;
        JSONArray jsonArray = null, jsonArray_address_components = null,
                types = null;
        String type = "";

        try {
            jsonObject = new JSONObject(result);
            // A reply without "results" throws a JSONException here, so every address field stays
            // "".
            jsonArray = jsonObject.getJSONArray("results");
            /* There can be multiple results, so each one is checked for its location type
            and address components. */
            for (int i = 0; i < jsonArray.length(); i++) {
                //1. check the geometry then - find the location type .
                location_type = ((JSONObject) jsonArray.get(i)).getJSONObject("geometry").
                        getString("location_type");
                // skip approximate results
                if (!location_type.equalsIgnoreCase("APPROXIMATE")) {
                    // so it is matched then we find out the address,City,Sublocality.
                    formatted_address = ((JSONObject) jsonArray.get(i)).getString("formatted_address");
                    // Fields are overwritten per result with no break, so later results win.
                    // Example: two non-APPROXIMATE results with routes A then B leave street_name
                    // B. location_type is assigned before the APPROXIMATE check, so a final
                    // APPROXIMATE result leaves location_type as APPROXIMATE while the address
                    // comes from earlier results.
                    jsonArray_address_components = ((JSONObject) jsonArray.get(i)).
                            getJSONArray("address_components");
                    for (int j = 0; j < jsonArray_address_components.length(); j++) {
                        String long_name = ((JSONObject) jsonArray_address_components.get(j)).getString("long_name");
                        types = ((JSONObject) jsonArray_address_components.get(j)).getJSONArray("types");
                        for (int k = 0; types.length() > k; k++) {
                            try {
                                type = types.get(0).toString();
                                // locality fills both sublocality and city, postal_code fills both
                                // pincode and zipcode, and point_of_interest fills name; any other
                                // type is ignored.
                                if (type.equalsIgnoreCase("street_number")) {
                                    street_number = long_name;
                                } else if (type.equalsIgnoreCase("route")) {
                                    street_name = long_name;
                                } else if (type.equalsIgnoreCase("locality")) {
                                    sublocality = city = long_name;
                                } else if (type.equalsIgnoreCase("country")) {
                                    country = long_name;
                                } else if (type.equalsIgnoreCase("point_of_interest")) {
                                    name = long_name;
                                } else if (type.equalsIgnoreCase("postal_code")) {
                                    pincode = zipcode = long_name;
                                }
                            } catch (Exception ex) {
                                // A bad entry in types is logged and the loop moves on to the next
                                // one.
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }

        } catch (JSONException e) {
            // A JSONException stops parsing but not saving: the values gathered so far are still
            // written below.
            e.printStackTrace();
        }
        // populate the values into the Model class.
        Model_GetLocationFromGoogle model = new Model_GetLocationFromGoogle();
// check the values for location
        Log.e("locationDetails", "street_number " + street_number + " \n" + "street_name " + street_name + " \n" +
                "sublocality " + sublocality + " \n" + "city " + city + " \n" +
                "state " + state + " \n" + "statecode " + statecode + " \n" + "country " + country + " \n" +
                "zipcode " + zipcode + " \n" + "place_type " + place_type + " \n" + "pincode "
                + pincode + " \n" + "zipcode " + zipcode + " \n" + "location_type " + location_type
                + " \n" + "formatted_address " + formatted_address);

        // Ids and coordinates come from the request model, so even a failed lookup stores a row
        // tied to the media item.
        model.setMedia_id(model_availbal_location.getMedia_id());
        model.setId(model_availbal_location.getId());
        model.setLatitude(model_availbal_location.getLatitude());
        model.setLongitude(model_availbal_location.getLongitude());
        model.setStreetno(street_number);
        model.setStreetname(street_name);
        // The single locality value fills both sublocality slots as well as the city.
        model.setSublocality1(sublocality);
        model.setSublocality2(sublocality);
        model.setCity(city);
        model.setState(state);
        model.setCountry(country);
        model.setCountrycode(countrycode);
        model.setZip(zipcode);
        model.setLocation_type(location_type);
        model.setFormatted_address(formatted_address);
        model.setName(name);

        // Media_Location is the entity handed to GreenDao, and each of its values is read back
        // through the model's getters.
        Media_Location media_location = new Media_Location();
        media_location.setLocal_city(model.getLocal_city());
        media_location.setSuburb(model.getSuburb());
        media_location.setLocation_type(model.getLocation_type());
        media_location.setFormatted_address(model.getFormatted_address());
        media_location.setAreaofint(model.getAreaofint());
        media_location.setName(model.getName());
        media_location.setZip(model.getZip());
        media_location.setInlandwater(model.getInlandwater());
        media_location.setStreetno(model.getStreetno());
        media_location.setStreetname(model.getStreetname());
        media_location.setSublocality2(model.getSublocality2());
        media_location.setSublocality1(model.getSublocality1());
        media_location.setCity(model.getCity());
        media_location.setState(model.getState());
        media_location.setCountry(model.getCountry());
        media_location.setCountrycode(model.getCountrycode());
        media_location.setMedia_id(model.getMedia_id());
        media_location.setLatitude(model.getLatitude());
        media_location.setLongitude(model.getLongitude());
// insert the values into the database.
        GreenDaoDatabaseFile.populateLocationTable(context, media_location);
    }


}
