// Stand-in for the REST server's content routes (Services.java api/news, faq, terms, api/cafes):
// news pages with each account's event gift status, FAQ and terms HTML, cafes with opening hours.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.Backend.Reply;
import backend.State.Account;
import backend.State.Cafe;
import backend.State.News;

import java.time.LocalDateTime;
import java.util.Locale;

class ContentRoutes {

    static void register(Backend b) {
        State s = b.state();

        // The app sends an item offset as {page} (0, 10, 20, ...), so the list is cut at that offset.
        b.route("GET", "/app/api/news/{page}/{limit}", r -> {
            long from = Math.max(0, r.longParam("page"));
            long to = Math.min(s.news.size(), from + Math.max(0, r.longParam("limit")));
            JsonArray list = new JsonArray();
            for (long i = from; i < to; i++) {
                News n = s.news.get((int) i);
                JsonObject o = Backend.GSON.toJsonTree(n).getAsJsonObject();
                o.addProperty("giftStatus", giftStatus(r.account(), n));
                list.add(o);
            }
            return Reply.json(list);
        });

        b.route("GET", "/app/faq", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("content", s.faq);
            return Reply.json(o);
        });

        b.route("GET", "/app/terms", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("terms", s.terms);
            return Reply.json(o);
        });

        b.route("GET", "/app/api/cafes", r -> {
            JsonArray list = new JsonArray();
            for (Cafe cafe : s.cafes) list.add(cafe(cafe));
            return Reply.json(list);
        });
    }

    static News news(State s, String id) {
        for (News n : s.news) if (n.id.equals(id)) return n;
        throw ApiError.notFound("Unknown news item");
    }

    /** Wire values of NewsItem.GiftStatus. */
    static String giftStatus(Account a, News n) {
        if (n.giftType == null) return "notavailable";
        String giftId = a.claimedNews.get(n.id);
        if (giftId == null) return "available";
        return a.gift(giftId) != null ? "claimed" : "used";
    }

    /**
     * A cafe as models.Cafe reads it. Hours are decimal (8.5 = 08:30); a missing day is closed. A
     * cafe seeded with today "open" is open for an hour either side of now, one with "closed" has
     * no hours today.
     */
    static JsonObject cafe(Cafe cafe) {
        JsonObject o = Backend.GSON.toJsonTree(cafe).getAsJsonObject();
        o.remove("today");
        if (cafe.today != null) {
            LocalDateTime now = LocalDateTime.now();
            String day = now.getDayOfWeek().name().toLowerCase(Locale.ROOT);
            JsonObject schedule = o.getAsJsonObject("workSchedule");
            schedule.remove(day);
            if (cafe.today.equals("open")) {
                double hour = now.getHour() + now.getMinute() / 60.0;
                JsonObject hours = new JsonObject();
                hours.addProperty("from", Math.max(0, Math.floor((hour - 1) * 4) / 4));
                hours.addProperty("to", Math.min(23.99, Math.ceil((hour + 1) * 4) / 4));
                schedule.add(day, hours);
            }
        }
        return o;
    }
}
