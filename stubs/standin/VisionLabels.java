package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of StandInServer, standing in for Cloud Vision images:annotate label detection. The labels
 * are read from the image itself: its JPEG comment (COM segment), else its EXIF ImageDescription,
 * a list like "beach, sea:0.8" (a label, optionally ":score"; a label without a score gets 0.95,
 * 0.90, ... by its place, never below 0.5). The answer is {"responses":[{"labelAnnotations":[
 * {"description","score","topicality"}...]}]}, one response per request, labelAnnotations empty for
 * an image without labels and absent when LABEL_DETECTION was not asked for.
 */
final class VisionLabels {

    private VisionLabels() {
    }

    static String annotate(String body) {
        Map<String, Object> request = (Map<String, Object>) Json.parse(body);
        List<Object> responses = new ArrayList<>();
        for (Object o : (List<Object>) request.get("requests")) {
            Map<String, Object> r = (Map<String, Object>) o;
            Map<String, Object> response = new LinkedHashMap<>();
            Integer maxResults = null;
            boolean labels = false;
            for (Object f : (List<Object>) r.get("features")) {
                Map<String, Object> feature = (Map<String, Object>) f;
                if ("LABEL_DETECTION".equals(feature.get("type"))) {
                    labels = true;
                    if (feature.get("maxResults") != null) maxResults = ((Number) feature.get("maxResults")).intValue();
                }
            }
            if (labels) {
                String content = (String) ((Map<String, Object>) r.get("image")).get("content");
                // The MIME decoder skips the line breaks that android.util.Base64.DEFAULT adds.
                List<Object> annotations = labelsOf(description(Base64.getMimeDecoder().decode(content)));
                response.put("labelAnnotations", maxResults == null || annotations.size() <= maxResults
                        ? annotations : annotations.subList(0, maxResults));
            }
            responses.add(response);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("responses", responses);
        return Json.write(answer);
    }

    private static List<Object> labelsOf(String text) {
        List<Object> annotations = new ArrayList<>();
        if (text == null) return annotations;
        for (String item : text.split("[,;\n]")) {
            String label = item.trim();
            if (label.isEmpty()) continue;
            double score = Math.max(50, 95 - 5 * annotations.size()) / 100.0;
            int colon = label.lastIndexOf(':');
            if (colon > 0) {
                try {
                    score = Double.parseDouble(label.substring(colon + 1).trim());
                    label = label.substring(0, colon).trim();
                } catch (NumberFormatException e) {
                    // no score: the colon belongs to the label
                }
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("description", label);
            a.put("score", score);
            a.put("topicality", score);
            annotations.add(a);
        }
        return annotations;
    }

    /**
     * The JPEG's comment, else its EXIF ImageDescription, else null (also for data that is not a
     * JPEG).
     */
    static String description(byte[] b) {
        if (b.length < 4 || (b[0] & 0xff) != 0xFF || (b[1] & 0xff) != 0xD8) return null;
        String exif = null;
        int p = 2;
        while (p + 4 <= b.length && (b[p] & 0xff) == 0xFF) {
            int marker = b[p + 1] & 0xff;
            if (marker == 0xFF) {
                p++;
                continue;
            }
            // Start of scan or end of image: no more segments to read.
            if (marker == 0xDA || marker == 0xD9) break;
            int end = p + 2 + (((b[p + 2] & 0xff) << 8) | (b[p + 3] & 0xff));
            if (end > b.length) break;
            int start = p + 4;
            if (marker == 0xFE) return new String(b, start, end - start, StandardCharsets.UTF_8).replace("\0", "").trim();
            if (marker == 0xE1 && exif == null && end - start > 14 && new String(b, start, 6, StandardCharsets.ISO_8859_1).equals("Exif\0\0")) {
                exif = imageDescription(b, start + 6, end);
            }
            p = end;
        }
        return exif;
    }

    /**
     * Tag 0x010E (ASCII) of IFD0 of the TIFF structure at t, in either byte order.
     */
    private static String imageDescription(byte[] b, int t, int end) {
        boolean little = b[t] == 'I';
        int ifd = t + (int) number(b, t + 4, 4, little);
        if (ifd + 2 > end) return null;
        int count = (int) number(b, ifd, 2, little);
        for (int k = 0; k < count; k++) {
            int entry = ifd + 2 + 12 * k;
            if (entry + 12 > end) return null;
            if (number(b, entry, 2, little) != 0x010E) continue;
            int length = (int) number(b, entry + 4, 4, little);
            int at = length <= 4 ? entry + 8 : t + (int) number(b, entry + 8, 4, little);
            if (at + length > end) return null;
            return new String(b, at, length, StandardCharsets.UTF_8).replace("\0", "").trim();
        }
        return null;
    }

    private static long number(byte[] b, int at, int size, boolean little) {
        long v = 0;
        for (int k = 0; k < size; k++) {
            int shift = little ? 8 * k : 8 * (size - 1 - k);
            v |= (long) (b[at + k] & 0xff) << shift;
        }
        return v;
    }
}
