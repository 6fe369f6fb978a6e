package standin;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of StandInServer, standing in for the Google reverse geocoder: the point given as
 * latlng=LAT,LNG is answered with the nearest place of DATA/places.json in the geocoder's JSON
 * (results with address_components, formatted_address and geometry.location_type), or with
 * ZERO_RESULTS when every place is farther than MAX_KM.
 */
final class Geocoding {
    static final double MAX_KM = 50;

    private Geocoding() {
    }

    /**
     * Only latlng is read; a key or language parameter is ignored, whereas Google's geocoder
     * refuses a request without a valid key with REQUEST_DENIED.
     */
    static String reverse(String latlng) {
        Map<String, Object> answer = new LinkedHashMap<>();
        List<Object> results = new ArrayList<>();
        answer.put("results", results);
        double lat, lng;
        try {
            String[] parts = latlng.split(",");
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            answer.put("status", "INVALID_REQUEST");
            return Json.write(answer);
        }

        Map<String, Object> nearest = null;
        double nearestKm = Double.MAX_VALUE;
        for (Object o : places()) {
            Map<String, Object> place = (Map<String, Object>) o;
            double km = distanceKm(lat, lng, (Double) place.get("latitude"), (Double) place.get("longitude"));
            if (km < nearestKm) {
                nearestKm = km;
                nearest = place;
            }
        }
        // Google's geocoder answers a far point with the addresses found there, but this stub
        // knows only the file's places and gives ZERO_RESULTS beyond MAX_KM, e.g. for a point 60
        // km from every place.
        if (nearest == null || nearestKm > MAX_KM) {
            answer.put("status", "ZERO_RESULTS");
            return Json.write(answer);
        }

        // The place-level result (the place's name, its street...), as exact as the point is close
        // to the place, then the city's.
        List<Object> components = new ArrayList<>();
        component(components, nearest, "name", "name", "point_of_interest", "establishment");
        component(components, nearest, "street_number", "street_number", "street_number");
        component(components, nearest, "street", "street", "route");
        component(components, nearest, "sublocality", "sublocality", "political", "sublocality", "sublocality_level_1");
        component(components, nearest, "city", "city", "locality", "political");
        component(components, nearest, "state", "state_code", "administrative_area_level_1", "political");
        component(components, nearest, "country", "country_code", "country", "political");
        component(components, nearest, "zip", "zip", "postal_code");
        // In Google's answers location_type states how exactly the address was geocoded, but here
        // it only grades the distance: 0.3 km gives ROOFTOP, 2 km GEOMETRIC_CENTER and 20 km
        // APPROXIMATE.
        String locationType = nearestKm <= 0.5 ? "ROOFTOP" : nearestKm <= 5 ? "GEOMETRIC_CENTER" : "APPROXIMATE";
        String street = join(" ", text(nearest, "street_number"), text(nearest, "street"));
        results.add(result(components, join(", ", street, text(nearest, "sublocality"), text(nearest, "city"),
                join(" ", text(nearest, "state"), text(nearest, "zip")), text(nearest, "country")),
                nearest, locationType, text(nearest, "street_number").isEmpty() ? "route" : "street_address"));

        List<Object> cityComponents = new ArrayList<>();
        component(cityComponents, nearest, "city", "city", "locality", "political");
        component(cityComponents, nearest, "state", "state_code", "administrative_area_level_1", "political");
        component(cityComponents, nearest, "country", "country_code", "country", "political");
        results.add(result(cityComponents, join(", ", text(nearest, "city"), text(nearest, "state"), text(nearest, "country")),
                nearest, "APPROXIMATE", "locality"));

        answer.put("status", "OK");
        return Json.write(answer);
    }

    /**
     * These results carry no place_id and no geometry.viewport, both of which Google's results
     * have.
     */
    private static Map<String, Object> result(List<Object> components, String address, Map<String, Object> place,
                                              String locationType, String type) {
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("lat", place.get("latitude"));
        location.put("lng", place.get("longitude"));
        Map<String, Object> geometry = new LinkedHashMap<>();
        geometry.put("location", location);
        geometry.put("location_type", locationType);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("address_components", components);
        result.put("formatted_address", address);
        result.put("geometry", geometry);
        result.put("types", type.equals("locality") ? Arrays.asList("locality", "political") : Arrays.asList(type));
        return result;
    }

    private static void component(List<Object> components, Map<String, Object> place, String longKey, String shortKey, String... types) {
        String longName = text(place, longKey);
        if (longName.isEmpty()) return;
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("long_name", longName);
        c.put("short_name", text(place, shortKey).isEmpty() ? longName : text(place, shortKey));
        c.put("types", Arrays.asList(types));
        components.add(c);
    }

    private static String text(Map<String, Object> place, String key) {
        Object v = place.get(key);
        return v == null ? "" : v.toString();
    }

    private static String join(String separator, String... parts) {
        StringBuilder b = new StringBuilder();
        for (String p : parts) {
            if (p.isEmpty()) continue;
            if (b.length() > 0) b.append(separator);
            b.append(p);
        }
        return b.toString();
    }

    private static List<Object> places() {
        try {
            File f = new File(StandInServer.dataDir(), "places.json");
            return (List<Object>) Json.parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Great-circle distance (haversine) on a sphere of the earth's mean radius.
     */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
