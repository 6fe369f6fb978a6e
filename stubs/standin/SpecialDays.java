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
 * Part of StandInServer: the backend's special days (festivals and national days), from
 * DATA/special_days.json. A request chooses them by the fields country_code (one code or several
 * joined by commas) or country (a name), either matching, and from_date / to_date (yyyy-MM-dd,
 * bounds on start_date); a field left out does not filter. The reply is
 * {"status":"success","count":N,"data":[day...]}, each day with the fields of
 * Dashboard_Notifications: notification_id (its place in the file, from 1), start_date, end_date,
 * start_time, end_time, title, description, event_type, notification_text, search_keywords,
 * country, country_code, hannah_priority, created, modified.
 */
final class SpecialDays {
    static final String METHOD = "dashboard/get_special_days";

    private SpecialDays() {
    }

    static String reply(Map<String, String> request) {
        List<String> codes = list(request.get("country_code"));
        String country = value(request.get("country"));
        String from = value(request.get("from_date")), to = value(request.get("to_date"));
        List<Object> data = new ArrayList<>();
        List<Object> days = days();
        for (int i = 0; i < days.size(); i++) {
            Map<String, Object> day = (Map<String, Object>) days.get(i);
            if (!codes.isEmpty() || !country.isEmpty()) {
                boolean match = false;
                for (String code : list((String) day.get("country_code"))) match |= codes.contains(code);
                for (String name : list((String) day.get("country"))) match |= name.equals(country);
                if (!match) continue;
            }
            String start = (String) day.get("start_date");
            if (!from.isEmpty() && start.compareTo(from) < 0) continue;
            if (!to.isEmpty() && start.substring(0, Math.min(10, start.length())).compareTo(to) > 0) continue;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("notification_id", String.valueOf(i + 1));
            for (Map.Entry<String, Object> e : day.entrySet()) out.put(e.getKey(), String.valueOf(e.getValue()));
            data.add(out);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "success");
        answer.put("count", data.size());
        answer.put("data", data);
        return Json.write(answer);
    }

    private static String value(String v) {
        return v == null ? "" : v.trim().toLowerCase();
    }

    /**
     * The comma-separated items, trimmed and lower-cased.
     */
    private static List<String> list(String v) {
        List<String> items = new ArrayList<>();
        for (String item : Arrays.asList(value(v).split(","))) if (!item.trim().isEmpty()) items.add(item.trim());
        return items;
    }

    private static List<Object> days() {
        try {
            File f = new File(StandInServer.dataDir(), "special_days.json");
            return (List<Object>) Json.parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
