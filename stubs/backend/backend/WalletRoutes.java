// Stand-in for the REST server's wallet and gift routes (Services.java api/wallet*, api/transactions,
// api/gift/*): balance and barcode, promo codes, transaction history, drinks, gifts sent, passed on
// and claimed by phone number, and the free gifts of news events.
package backend;

import com.google.gson.JsonObject;

import backend.Backend.Reply;
import backend.State.Account;
import backend.State.ClaimCode;
import backend.State.Coordinate;
import backend.State.Gift;
import backend.State.News;
import backend.State.Promo;
import backend.State.Sender;
import backend.State.Transaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class WalletRoutes {

    static void register(Backend b) {
        State s = b.state();

        b.route("GET", "/app/api/wallet", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("balance", r.account().balance);
            o.addProperty("barcode", r.account().barcode);
            return Reply.json(o);
        });

        b.route("POST", "/app/api/wallet/promotion", r -> Reply.json(activate(s, r.account(), r.required("promotionCode"))));

        // Bounds in seconds, both inclusive; newest first.
        b.route("GET", "/app/api/transactions/{start}/{end}", r -> {
            long start = r.longParam("start");
            long end = r.longParam("end");
            List<Transaction> list = new ArrayList<>();
            List<Transaction> all = r.account().transactions;
            for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).date >= start && all.get(i).date <= end) list.add(all.get(i));
            list.sort((x, y) -> Long.compare(y.date, x.date));
            return Reply.json(list);
        });

        b.route("GET", "/app/api/gift/drinks", r -> Reply.json(s.drinks));

        b.route("GET", "/app/api/gift/list", r -> {
            List<Gift> list = new ArrayList<>();
            for (Gift g : r.account().gifts) if (g.validTo >= State.now()) list.add(g);
            return Reply.json(list);
        });

        // A product bought for someone: paid now, lands in the wallet of the phone's account.
        b.route("POST", "/app/api/gift/send/phone", r -> {
            Account a = r.account();
            String phone = State.phone("phoneNumber", r.required("phoneNumber"));
            Gift gift = s.makeGift(r.required("productId"), a.sender(), null);
            double price = gift.drink.option.price;
            String paidBy = s.charge(a, price);
            s.record(a, "Gift to " + phone, price, 0, paidBy);
            Account to = s.byPhone(phone);
            if (to != null) s.record(to, "Gift from " + a.name(), price, 0, "Gift");
            s.deliver(phone, gift);
            return Reply.ok();
        });

        // An owned gift passed on to another phone.
        b.route("POST", "/app/api/gift/transfer/phone", r -> {
            Account a = r.account();
            String phone = State.phone("phoneNumber", r.required("phoneNumber"));
            Gift gift = a.gift(r.required("giftId"));
            if (gift == null) throw ApiError.notFound("This gift is not in your wallet");
            if (phone.equals(a.phone)) throw ApiError.conflict("This gift is already yours");
            a.gifts.remove(gift);
            gift.sentBy = a.sender();
            s.deliver(phone, gift);
            return Reply.ok();
        });

        // A claimable gift gets a code; api/wallet/promotion turns the gift into balance.
        b.route("POST", "/app/api/gift/claim/product", r -> {
            Account a = r.account();
            Gift gift = a.gift(r.required("giftId"));
            if (gift == null) throw ApiError.notFound("This gift is not in your wallet");
            if (!gift.drink.isClaimable) throw ApiError.conflict("This gift can't be claimed");
            String code = null;
            for (Map.Entry<String, ClaimCode> e : s.claimCodes.entrySet()) {
                if (e.getValue().giftId.equals(gift.id)) code = e.getKey();
            }
            if (code == null) {
                code = "C" + s.digits(9);
                ClaimCode claim = new ClaimCode();
                claim.account = a;
                claim.giftId = gift.id;
                s.claimCodes.put(code, claim);
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            return Reply.json(o);
        });

        // The free gift of a news event, for someone within the event's distance.
        b.route("POST", "/app/api/gift/types/{id}/claim", r -> {
            Account a = r.account();
            News news = ContentRoutes.news(s, r.required("newsId"));
            if (news.giftType == null || !news.giftType.id.equals(r.param("id"))) {
                throw ApiError.notFound("This event has no such gift");
            }
            if (a.claimedNews.containsKey(news.id)) throw ApiError.conflict("This gift has already been claimed");
            if (!r.json().has("coordinate")) throw ApiError.param("coordinate", "Is required");
            Coordinate at = Backend.GSON.fromJson(r.json().get("coordinate"), Coordinate.class);
            double limit = news.giftCondition.getAsJsonObject("place").get("distance").getAsDouble();
            if (news.location != null && news.location.coordinate != null && distance(at, news.location.coordinate) > limit) {
                throw ApiError.conflict("You are too far from the event");
            }
            Sender from = new Sender();
            from.name = news.introduction;
            Gift gift = s.makeGift(news.giftType.defaultProduct.get("id").getAsString(), from, null);
            a.gifts.add(gift);
            a.claimedNews.put(news.id, gift.id);
            return Reply.ok();
        });
    }

    /** Applies a promo code or a gift claim code once for this account; answers the promotion type. */
    static JsonObject activate(State s, Account a, String code) {
        String key = code.trim().toUpperCase();
        JsonObject result = new JsonObject();
        ClaimCode claim = s.claimCodes.get(key);
        if (claim != null) {
            if (claim.account != a) throw ApiError.conflict("This code belongs to another account");
            Gift gift = a.gift(claim.giftId);
            s.claimCodes.remove(key);
            if (gift == null) throw ApiError.conflict("The gift of this code is no longer in your wallet");
            a.gifts.remove(gift);
            s.credit(a, gift.drink.option.price);
            s.record(a, "Gift " + gift.drink.name, gift.drink.option.price, 0, "Gift");
            result.addProperty("promoType", "TopUp");
            return result;
        }
        Promo promo = s.promos.get(key);
        if (promo == null) throw ApiError.notFound("Unknown promotion code");
        if (a.usedPromos.contains(key)) throw ApiError.conflict("This promotion code has already been used");
        if ("Gift".equals(promo.promoType)) {
            Sender from = new Sender();
            from.name = "Promotion " + key;
            Gift gift = s.makeGift(promo.productId, from, null);
            a.gifts.add(gift);
            s.record(a, "Promotion " + key, gift.drink.option.price, 0, "Gift");
        } else {
            s.credit(a, promo.amount);
            s.record(a, "Promotion " + key, promo.amount, 0, "Gift");
        }
        a.usedPromos.add(key);
        result.addProperty("promoType", promo.promoType);
        return result;
    }

    /** Metres between two points (haversine). */
    static double distance(Coordinate p, Coordinate q) {
        double dLat = Math.toRadians(q.latitude - p.latitude);
        double dLng = Math.toRadians(q.longitude - p.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(p.latitude)) * Math.cos(Math.toRadians(q.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
