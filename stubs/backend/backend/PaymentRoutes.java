// Stand-in for the REST server's payment routes (Services.java api/payment/*) and for the bank's
// card entry page: a new bank card is saved once its card form reaches the success address.
package backend;

import com.google.gson.JsonObject;

import backend.Backend.Reply;
import backend.State.Account;
import backend.State.Card;
import backend.State.CardRequest;
import backend.State.LoyaltyCard;

class PaymentRoutes {

    static void register(Backend b) {
        State s = b.state();

        b.route("GET", "/app/api/payment/info", r -> {
            Account a = r.account();
            JsonObject o = new JsonObject();
            o.addProperty("useBankCard", a.useBankCard);
            o.addProperty("useLoyalty", a.useLoyalty);
            o.addProperty("anyLoyaltyCard", !a.loyaltyCards.isEmpty());
            o.addProperty("anyBankCard", !a.cards.isEmpty());
            return Reply.json(o);
        });

        b.route("POST", "/app/api/payment/preferences", r -> {
            JsonObject body = r.json();
            if (body.has("useBankCard")) r.account().useBankCard = body.get("useBankCard").getAsBoolean();
            if (body.has("useLoyalty")) r.account().useLoyalty = body.get("useLoyalty").getAsBoolean();
            return Reply.ok();
        });

        b.route("GET", "/app/api/payment/bank-card-types", r -> Reply.json(s.cardTypes));

        b.route("GET", "/app/api/payment/bank-cards", r -> Reply.json(r.account().cards));

        b.route("GET", "/app/api/payment/bank-cards/{cardId}", r -> Reply.json(card(r.account(), r.param("cardId"))));

        // Starts adding a card: the app opens redirectUrl in a WebView and watches for the other two.
        b.route("POST", "/app/api/payment/bank-cards/", r -> {
            Card card = new Card();
            card.id = s.newId("card");
            card.name = r.required("name");
            card.typeId = r.required("typeId");
            card.type = s.cardTypeName(card.typeId);
            if (card.type == null) throw ApiError.param("typeId", "Unknown card type");
            card.isDefault = r.json().has("isDefault") && r.json().get("isDefault").getAsBoolean();
            card.paymentLimit = r.json().has("paymentLimit") ? r.json().get("paymentLimit").getAsDouble() : 0;
            CardRequest request = new CardRequest();
            request.account = r.account();
            request.card = card;
            String id = s.newId("form");
            s.cardRequests.put(id, request);
            String form = r.baseUrl() + "/app/card-form/" + id;
            JsonObject o = new JsonObject();
            o.addProperty("redirectUrl", form);
            o.addProperty("successUrl", form + "/success");
            o.addProperty("failureUrl", form + "/failure");
            return Reply.json(o);
        });

        // Rename and/or make default.
        b.route("PUT", "/app/api/payment/bank-cards", r -> {
            Account a = r.account();
            Card card = card(a, r.required("id"));
            if (r.string("name") != null) card.name = r.string("name");
            if (r.json().has("paymentLimit") && r.json().get("paymentLimit").getAsDouble() > 0) {
                card.paymentLimit = r.json().get("paymentLimit").getAsDouble();
            }
            boolean makeDefault = r.json().has("isDefault") && r.json().get("isDefault").getAsBoolean();
            if (makeDefault) for (Card c : a.cards) c.isDefault = c == card;
            return Reply.ok();
        });

        b.route("DELETE", "/app/api/payment/bank-cards/{cardId}", r -> {
            Account a = r.account();
            Card card = card(a, r.param("cardId"));
            a.cards.remove(card);
            if (card.isDefault && !a.cards.isEmpty()) a.cards.get(0).isDefault = true;
            return Reply.ok();
        });

        // The bank's card entry page (no bearer token: the WebView opens it).
        b.route("GET", "/app/card-form/{id}", r -> {
            CardRequest request = s.cardRequests.get(r.param("id"));
            if (request == null) throw ApiError.notFound("This card form has expired");
            String form = r.baseUrl() + "/app/card-form/" + r.param("id");
            return Reply.html("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>Add card</title></head><body><h3>" + escape(request.card.name) + " (" + escape(request.card.type) + ")</h3>"
                    + "<form method=\"get\" action=\"" + form + "/success\">"
                    + "<p><input name=\"number\" inputmode=\"numeric\" placeholder=\"Card number\" required></p>"
                    + "<p><input name=\"expiry\" placeholder=\"MM/YY\" required> <input name=\"cvc\" placeholder=\"CVC\" required></p>"
                    + "<p><button type=\"submit\">Save card</button></p></form>"
                    + "<p><a href=\"" + form + "/failure\">Cancel</a></p></body></html>");
        });

        // Empty body = done (the app closes the form); an error body keeps the form open with its message.
        b.route("GET", "/app/card-form/{id}/success", r -> {
            CardRequest request = s.cardRequests.get(r.param("id"));
            if (request == null) throw ApiError.notFound("This card form has expired");
            String number = r.query("number");
            if (number != null && !luhn(number.replaceAll("\\s", ""))) {
                throw ApiError.param("number", "The card number is not valid");
            }
            Account a = request.account;
            Card card = request.card;
            if (card.isDefault || a.cards.isEmpty()) {
                for (Card c : a.cards) c.isDefault = false;
                card.isDefault = true;
            }
            a.cards.add(card);
            s.cardRequests.remove(r.param("id"));
            return Reply.ok();
        });

        // Cancelled or declined: the card is dropped and the app closes the form.
        b.route("GET", "/app/card-form/{id}/failure", r -> {
            s.cardRequests.remove(r.param("id"));
            return Reply.ok();
        });

        b.route("GET", "/app/api/payment/loyalty-cards", r -> Reply.json(r.account().loyaltyCards));

        // A promotion code sent with the card is applied too.
        b.route("POST", "/app/api/payment/loyalty-cards", r -> {
            Account a = r.account();
            String number = r.required("cardNumber").replaceAll("\\s", "");
            if (!number.matches("\\d{6,19}")) throw ApiError.param("cardNumber", "Not a valid card number");
            for (Account other : s.accounts) {
                for (LoyaltyCard c : other.loyaltyCards) {
                    if (c.cardNumber.equals(number)) throw ApiError.conflict("This card is already added");
                }
            }
            if (r.string("promotionCode") != null) WalletRoutes.activate(s, a, r.string("promotionCode"));
            LoyaltyCard card = new LoyaltyCard();
            card.cardNumber = number;
            a.loyaltyCards.add(card);
            s.openWallet(a);
            return Reply.ok();
        });

        b.route("DELETE", "/app/api/payment/loyalty-cards/{cardNumber}", r -> {
            Account a = r.account();
            if (!a.loyaltyCards.removeIf(c -> c.cardNumber.equals(r.param("cardNumber")))) {
                throw ApiError.notFound("No such loyalty card");
            }
            return Reply.ok();
        });
    }

    private static Card card(Account a, String id) {
        for (Card c : a.cards) if (c.id.equals(id)) return c;
        throw ApiError.notFound("No such bank card");
    }

    /** The check digit test card numbers pass. */
    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
