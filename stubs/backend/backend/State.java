// Stand-in for the REST server's database: accounts, tokens, wallets, gifts, cards, promo codes and
// the shared content, in memory, built from the seed file. Field names are the app's JSON names.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {

    public static class Coordinate {
        public double latitude;
        public double longitude;
    }

    public static class Location {
        public String address;
        public Coordinate coordinate;
    }

    public static class Option {
        public String size;
        public Double price;
        public String id;
    }

    public static class Drink {
        public String name;
        public String type;
        public String imageType;
        public List<Option> options;
        public Option option;
        public boolean isClaimable;
    }

    public static class Sender {
        public String email;
        public String phone;
        public String name;
    }

    public static class Gift {
        public String id;
        public Sender sentBy;
        public String message;
        public String barcode;
        public String type;
        public Drink drink;
        public String description;
        /** Seconds. */
        public long validTo;
        public String productId;
        /** Seed only: validTo as days from now. */
        public Double validDays;
    }

    public static class Transaction {
        public String address;
        /** Seconds. */
        public long date;
        public double amount;
        public double cashback;
        public List<String> paymentTypes;
        /** Seed only: date as days before now. */
        public Double daysAgo;
    }

    public static class Card {
        public String id;
        public String name;
        public String type;
        public String typeId;
        public boolean isDefault;
        public double paymentLimit;
    }

    public static class CardType {
        public String id;
        public String name;
    }

    public static class LoyaltyCard {
        public String cardNumber;
    }

    public static class Notifications {
        public boolean specialOffers = true;
        public boolean news = true;
        public boolean cafeNearBy = true;
        public boolean coffeeForFriend = true;
    }

    public static class Account {
        public String email;
        public String password;
        public String phone;
        public String firstName;
        public String lastName;
        public String image;
        public String imageUrl;
        public boolean isConfirmed;
        public boolean marketingConsent;
        /** Registered through Facebook: logs in there and has no password. */
        public boolean facebook;
        /** E-mail confirmation code while not confirmed. */
        public String confirmCode;
        /** Phone waiting for its SMS code. */
        public String pendingPhone;
        public String phoneCode;
        public double balance;
        /** Null until the account has a wallet. */
        public String barcode;
        public boolean useBankCard = true;
        public boolean useLoyalty = true;
        public String notificationToken;
        public String notificationPlatform;
        public Coordinate location;
        public Notifications notifications = new Notifications();
        public List<Card> cards = new ArrayList<>();
        public List<LoyaltyCard> loyaltyCards = new ArrayList<>();
        public List<Gift> gifts = new ArrayList<>();
        public List<Transaction> transactions = new ArrayList<>();
        public Set<String> usedPromos = new HashSet<>();
        /** News id to the id of the gift claimed for it. */
        public Map<String, String> claimedNews = new HashMap<>();

        public String name() {
            return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
        }

        public Sender sender() {
            Sender s = new Sender();
            s.email = email;
            s.phone = phone;
            s.name = name();
            return s;
        }

        public Card defaultCard() {
            for (Card c : cards) if (c.isDefault) return c;
            return null;
        }

        public Gift gift(String id) {
            for (Gift g : gifts) if (g.id.equals(id)) return g;
            return null;
        }
    }

    public static class Promo {
        public String code;
        /** "TopUp" (amount) or "Gift" (productId). */
        public String promoType;
        public double amount;
        public String productId;
    }

    /** A code from api/gift/claim/product: turns the account's claimable gift into balance. */
    public static class ClaimCode {
        public Account account;
        public String giftId;
    }

    public static class GiftType {
        public String id;
        public JsonObject defaultProduct;
    }

    public static class News {
        public String id;
        public String introduction;
        public String content;
        public String imageUrl;
        public String fbLink;
        /** Seconds. */
        public long publishedAt;
        public long eventDate;
        public Location location;
        public JsonObject giftCondition;
        public GiftType giftType;
        public Double daysAgo;
        public Double eventInDays;
    }

    public static class Cafe {
        public String id;
        public String title;
        public String contactNumber;
        public Location location;
        public JsonObject workSchedule;
        /** "open" or "closed": today's hours are made from the time of each request. */
        public String today;
    }

    /** A bank card waiting for the card form's success page. */
    public static class CardRequest {
        public Account account;
        public Card card;
    }

    public final List<Account> accounts = new ArrayList<>();
    public final Map<String, Account> tokens = new HashMap<>();
    public final Map<String, Promo> promos = new LinkedHashMap<>();
    public final Map<String, ClaimCode> claimCodes = new HashMap<>();
    public final Map<String, CardRequest> cardRequests = new HashMap<>();
    /** Gifts sent to a phone no account holds yet; delivered when an account confirms that phone. */
    public final Map<String, List<Gift>> pendingGifts = new HashMap<>();
    public List<Drink> drinks = new ArrayList<>();
    public List<CardType> cardTypes = new ArrayList<>();
    public List<News> news = new ArrayList<>();
    public List<Cafe> cafes = new ArrayList<>();
    public String faq;
    public String terms;

    private final SecureRandom random = new SecureRandom();

    private static class Seed {
        List<Account> accounts;
        List<Promo> promoCodes;
        List<Drink> drinks;
        List<CardType> cardTypes;
        List<News> news;
        List<Cafe> cafes;
        String faq;
        String terms;
    }

    static State load(String json) {
        Seed seed = Backend.GSON.fromJson(json, Seed.class);
        State s = new State();
        s.drinks = seed.drinks;
        s.cardTypes = seed.cardTypes;
        s.cafes = seed.cafes;
        s.faq = seed.faq;
        s.terms = seed.terms;
        for (Promo p : seed.promoCodes) s.promos.put(p.code.toUpperCase(), p);
        long now = now();
        for (News n : seed.news) {
            if (n.daysAgo != null) n.publishedAt = now - (long) (n.daysAgo * 86400);
            if (n.eventInDays != null) n.eventDate = now + (long) (n.eventInDays * 86400);
            n.daysAgo = n.eventInDays = null;
            s.news.add(n);
        }
        s.news.sort((a, b) -> Long.compare(b.publishedAt, a.publishedAt));
        for (Account a : seed.accounts) {
            for (Card c : a.cards) c.type = s.cardTypeName(c.typeId);
            for (Transaction t : a.transactions) {
                if (t.daysAgo != null) t.date = now - (long) (t.daysAgo * 86400);
                t.daysAgo = null;
            }
            List<Gift> gifts = new ArrayList<>(a.gifts);
            a.gifts.clear();
            for (Gift g : gifts) {
                Gift made = s.makeGift(g.productId, g.sentBy, g.message);
                if (g.validDays != null) made.validTo = now + (long) (g.validDays * 86400);
                a.gifts.add(made);
            }
            s.accounts.add(a);
        }
        return s;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A random string of digits. */
    public String digits(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    public String newId(String prefix) {
        return prefix + "-" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    public String newToken(Account account) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, account);
        return token;
    }

    public Account byEmail(String email) {
        for (Account a : accounts) if (a.email != null && a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    public Account byPhone(String phone) {
        for (Account a : accounts) if (phone != null && phone.equals(a.phone)) return a;
        return null;
    }

    /** "+371 2000 0001" becomes "+37120000001"; anything but '+' and 8 to 15 digits is refused. */
    public static String phone(String field, String value) {
        String p = value == null ? "" : value.replaceAll("[\\s()-]", "");
        if (!p.matches("\\+\\d{8,15}")) throw ApiError.param(field, "Not a valid phone number");
        return p;
    }

    public String cardTypeName(String typeId) {
        for (CardType t : cardTypes) if (t.id.equals(typeId)) return t.name;
        return null;
    }

    /** The drink an option id belongs to, with that option only. */
    public Drink product(String productId) {
        for (Drink d : drinks) {
            for (Option o : d.options) {
                if (o.id.equals(productId)) {
                    Drink one = new Drink();
                    one.type = d.type;
                    one.imageType = d.imageType;
                    one.isClaimable = d.isClaimable;
                    one.name = o.size == null ? d.type : d.type + " " + o.size;
                    one.option = new Option();
                    one.option.id = o.id;
                    one.option.size = o.size;
                    one.option.price = o.price;
                    return one;
                }
            }
        }
        throw ApiError.param("productId", "Unknown product");
    }

    /** A new gift of one product, valid for 30 days. */
    public Gift makeGift(String productId, Sender sentBy, String message) {
        Gift g = new Gift();
        g.id = newId("gift");
        g.drink = product(productId);
        g.productId = productId;
        g.type = g.drink.isClaimable ? "coupon" : "drink";
        g.sentBy = sentBy;
        g.message = message;
        g.barcode = digits(13);
        g.validTo = now() + 30 * 86400;
        return g;
    }

    /** Puts a gift in the wallet of the account with this phone, or keeps it for that phone. */
    public void deliver(String phone, Gift gift) {
        Account to = byPhone(phone);
        if (to != null) {
            to.gifts.add(gift);
        } else {
            pendingGifts.computeIfAbsent(phone, k -> new ArrayList<>()).add(gift);
        }
    }

    public void record(Account account, String address, double amount, double cashback, String... paymentTypes) {
        Transaction t = new Transaction();
        t.address = address;
        t.date = now();
        t.amount = amount;
        t.cashback = cashback;
        t.paymentTypes = List.of(paymentTypes);
        account.transactions.add(t);
    }

    /** Adds money to the wallet, opening the wallet (a barcode) if there was none. */
    public void credit(Account account, double amount) {
        openWallet(account);
        account.balance = round(account.balance + amount);
    }

    public void openWallet(Account account) {
        if (account.barcode == null) account.barcode = digits(13);
    }

    /**
     * Pays a price from the balance when it covers it, else from the default bank card (when card
     * payments are on and the card's limit allows). Returns the transaction payment type used.
     */
    public String charge(Account account, double price) {
        if (account.balance >= price) {
            account.balance = round(account.balance - price);
            return "Loyalty";
        }
        Card card = account.defaultCard();
        if (card == null || !account.useBankCard) {
            throw ApiError.conflict("Not enough money in the wallet and no bank card to pay with");
        }
        if (card.paymentLimit > 0 && price > card.paymentLimit) {
            throw ApiError.conflict("The price is over the bank card's payment limit");
        }
        return "Bank";
    }

    public static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
