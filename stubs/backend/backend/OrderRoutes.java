// Stand-in for the ordering server (BuildConfig.ORDER_ENDPOINT, routes under /payments/api/): the
// stores (the cafes that take orders), the menu, order types, orders priced from the menu, payment
// from the wallet balance or the default bank card, history, and the order status event stream.
// The order data is the "order" key of the seed file.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class OrderRoutes {

    static final String BASE = "/payments/api/";
    /** Time between two status steps of a paid order; the app's tracking connects well within one. */
    static final long STEP_MS = 1000;
    static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    // ---- seed and wire shapes (field names are the app's JSON names) ----

    static class Size {
        String id;
        String name;
        double price;
    }

    static class ChildModifier {
        String id;
        int minAmount;
        int maxAmount;
        Boolean required;
        int defaultAmount;
    }

    static class GroupModifier {
        String id;
        int minAmount;
        int maxAmount;
        String modifierType;
        int defaultAmount;
        boolean required;
        boolean childModifiersHaveMinMaxRestrictions;
        List<ChildModifier> childModifiers = new ArrayList<>();
    }

    static class Product {
        String id;
        String name;
        String groupId;
        String description;
        String additionalInfo;
        String type;
        String orderItemType;
        Integer order;
        String code;
        String image;
        boolean useMultiSize;
        List<GroupModifier> groupModifiers = new ArrayList<>();
        double price;
        List<Size> sizes = new ArrayList<>();
        String size;
        String unit;
        Double weight;
        List<String> categories = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        boolean outOfStock;
    }

    static class Menu {
        List<JsonObject> groups = new ArrayList<>();
        List<JsonObject> categories = new ArrayList<>();
        List<Size> sizes = new ArrayList<>();
        List<Product> products = new ArrayList<>();
    }

    static class OrderType {
        String id;
        String name;
        String description;
        List<String> deliveryTypes = new ArrayList<>();
        List<String> paymentTypes = new ArrayList<>();
    }

    static class Schedule {
        @SerializedName("when")
        String day;
        String from;
        String to;
    }

    static class Address {
        String street;
        String city;
        String postCode;
        String state;
        double longitude;
        double latitude;
    }

    /** A cafe that takes orders; name, contact, position and hours are those of the cafe with its id. */
    static class Store {
        String id;
        String name;
        String contact;
        List<Schedule> workSchedules;
        Address address;
        List<String> orderTypes = new ArrayList<>();
    }

    static class SeedStore {
        String id;
        String street;
        String city;
        String postCode;
        String state;
        List<String> orderTypes;
    }

    static class Seed {
        List<OrderType> orderTypes;
        List<SeedStore> stores;
        Menu menu;
    }

    static class Wrapper {
        Seed order;
    }

    static class Modifier {
        String productId;
        String sizeId;
        String name;
        int quantity;
        String groupModifierId;
    }

    static class Line {
        String productId;
        String image;
        String sizeId;
        String name;
        /** Stored as the line's total: unit price with modifiers, times the quantity. */
        double price;
        int quantity;
        List<Modifier> modifiers = new ArrayList<>();
    }

    static class OrderRequest {
        String orderTypeId;
        List<Line> products;
        String note;
        String storeId;
        String deliveryType;
        String deliveryPoint;
    }

    /** An order as the history answers it. */
    static class Order {
        String id;
        String orderNumber;
        String type;
        String storeId;
        double totalAmount;
        String deliveryType;
        String deliveryDate;
        String paymentType = "";
        String status = "Created";
        String transactionId = "";
        boolean disputed;
        List<Line> products;
        transient State.Account account;
        transient String note;
        transient String deliveryPoint;
        transient List<String> paymentTypes;
        /** The status steps still to come after payment; the head is the current one. */
        transient List<String> steps = new ArrayList<>();
    }

    /** One open event stream of an account. */
    static class Stream {
        final State.Account account;
        final OutputStream out;
        boolean closed;

        Stream(State.Account account, OutputStream out) {
            this.account = account;
            this.out = out;
        }
    }

    private final State state;
    private final Map<String, OrderType> orderTypes = new LinkedHashMap<>();
    private final Map<String, Store> stores = new LinkedHashMap<>();
    private final Menu menu;
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Stream> streams = new ArrayList<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "order-status");
        t.setDaemon(true);
        return t;
    });
    private int lastNumber = 100;
    private long lastEventId;

    private OrderRoutes(State state, Seed seed) {
        this.state = state;
        for (OrderType t : seed.orderTypes) orderTypes.put(t.id, t);
        for (SeedStore s : seed.stores) stores.put(s.id, store(s));
        menu = seed.menu;
        for (Product p : menu.products) products.put(p.id, p);
    }

    /** Reads the "order" key of the same seed file Backend.start reads. */
    static void register(Backend b) {
        String seed = System.getProperty("backend.seed", "stubs/backend/seed.json");
        Wrapper w;
        try {
            w = Backend.GSON.fromJson(Files.readString(Path.of(seed)), Wrapper.class);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        OrderRoutes o = new OrderRoutes(b.state(), w.order);
        b.route("GET", BASE + "stores", r -> Backend.Reply.json(Map.of("stores", o.stores())));
        b.route("GET", BASE + "stores/{cafeId}/menu", r -> Backend.Reply.json(o.menu(r)));
        b.route("GET", BASE + "stores/{cafeId}/menu/categories", r -> Backend.Reply.json(o.menu(r).categories));
        b.route("GET", BASE + "stores/{cafeId}/menu/categories/{categoryId}/products", o::categoryProducts);
        b.route("GET", BASE + "stores/{cafeId}/menu/products/{productId}", o::productMenu);
        b.route("GET", BASE + "order-types", r -> Backend.Reply.json(o.orderTypes.values()));
        // Before "orders/{orderId}", which would take "status" for an order id.
        b.route("GET", BASE + "orders/status", o::statusStream);
        b.route("POST", BASE + "orders", o::create);
        b.route("POST", BASE + "orders/{orderId}/pay", o::pay);
        b.route("DELETE", BASE + "orders/{orderId}", o::delete);
        b.route("GET", BASE + "orders", o::history);
        b.route("GET", BASE + "orders/{orderId}", r -> Backend.Reply.json(o.order(r)));
    }

    // ---- stores and menu ----

    private State.Cafe cafeOf(String id) {
        for (State.Cafe c : state.cafes) if (c.id.equals(id)) return c;
        throw new IllegalStateException("Order store " + id + " is no cafe");
    }

    private Store store(SeedStore s) {
        State.Cafe cafe = cafeOf(s.id);
        Store store = new Store();
        store.id = s.id;
        store.name = cafe.title;
        store.contact = cafe.contactNumber;
        store.orderTypes = s.orderTypes;
        store.address = new Address();
        store.address.street = s.street;
        store.address.city = s.city;
        store.address.postCode = s.postCode;
        store.address.state = s.state;
        store.address.latitude = cafe.location.coordinate.latitude;
        store.address.longitude = cafe.location.coordinate.longitude;
        return store;
    }

    /**
     * The stores with the week's hours of their cafes, made as the cafe list makes them (so a cafe
     * seeded open or closed today is the same here). A day without hours is left out: closed.
     */
    private List<Store> stores() {
        for (Store s : stores.values()) {
            JsonObject week = ContentRoutes.cafe(cafeOf(s.id)).getAsJsonObject("workSchedule");
            s.workSchedules = new ArrayList<>();
            for (String day : DAYS) {
                JsonObject hours = week == null ? null : week.getAsJsonObject(day);
                if (hours == null) continue;
                Schedule d = new Schedule();
                d.day = day;
                d.from = clock(hours.get("from").getAsDouble());
                d.to = clock(hours.get("to").getAsDouble());
                s.workSchedules.add(d);
            }
        }
        return new ArrayList<>(stores.values());
    }

    /** Decimal hours as "HH:mm": 8.5 is "08:30", 23.99 is "23:59". */
    static String clock(double hours) {
        int minutes = (int) Math.min(24 * 60 - 1, Math.floor(hours * 60 + 1e-6));
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
    }

    private Store storeOf(String id) {
        Store s = stores.get(id);
        if (s == null) throw ApiError.notFound("Unknown store");
        return s;
    }

    private Menu menu(Backend.Request r) {
        storeOf(r.param("cafeId"));
        return menu;
    }

    private Product productOf(String id) {
        Product p = products.get(id);
        if (p == null) throw ApiError.notFound("Unknown product");
        return p;
    }

    private static boolean isDish(Product p) {
        return "dish".equalsIgnoreCase(p.orderItemType);
    }

    private Backend.Reply categoryProducts(Backend.Request r) {
        Menu m = menu(r);
        String category = r.param("categoryId");
        boolean known = false;
        for (JsonObject c : m.categories) known |= category.equals(c.get("id").getAsString());
        if (!known) throw ApiError.notFound("Unknown category");
        List<Product> list = new ArrayList<>();
        for (Product p : m.products) if (isDish(p) && p.categories.contains(category)) list.add(p);
        list.sort((a, b) -> Integer.compare(a.order == null ? 0 : a.order, b.order == null ? 0 : b.order));
        return Backend.Reply.json(list);
    }

    /** The menu cut down to one dish and the products its modifiers offer. */
    private Backend.Reply productMenu(Backend.Request r) {
        Menu m = menu(r);
        Product p = productOf(r.param("productId"));
        Menu one = new Menu();
        one.groups = m.groups;
        one.categories = m.categories;
        one.sizes = m.sizes;
        one.products.add(p);
        for (GroupModifier g : p.groupModifiers) {
            for (ChildModifier c : g.childModifiers) {
                Product child = productOf(c.id);
                if (!one.products.contains(child)) one.products.add(child);
            }
        }
        return Backend.Reply.json(one);
    }

    // ---- orders ----

    private static double sizePrice(List<Size> sizes, String sizeId) {
        for (Size s : sizes) if (s.id.equals(sizeId)) return s.price;
        return -1;
    }

    private static boolean isBeans(String modifierType) {
        return modifierType != null && modifierType.toLowerCase().startsWith("coffeebean");
    }

    /**
     * Checks one line against the menu and prices it as the app's cart does: the size's price (or
     * the product's), plus each modifier; a modifier with sizes costs its price for the line's
     * size, and coffee beans count once per product whatever their amount.
     */
    private Line priced(Line in) {
        if (in == null || in.productId == null) throw ApiError.param("products", "Unknown product");
        Product p = products.get(in.productId);
        if (p == null || !isDish(p)) throw ApiError.param("products", "Unknown product " + in.productId);
        if (p.outOfStock) throw ApiError.conflict(p.name + " is out of stock");
        if (in.quantity < 1) throw ApiError.param("products", "Quantity must be at least 1");
        double unit = p.price;
        if (!p.sizes.isEmpty()) {
            unit = sizePrice(p.sizes, in.sizeId);
            if (unit < 0) throw ApiError.param("products", "Unknown size for " + p.name);
        }
        Line line = new Line();
        line.productId = p.id;
        line.image = p.image;
        line.sizeId = p.sizes.isEmpty() ? null : in.sizeId;
        line.name = p.name;
        line.quantity = in.quantity;
        double total = unit * in.quantity;
        for (Modifier im : in.modifiers == null ? List.<Modifier>of() : in.modifiers) {
            GroupModifier group = null;
            for (GroupModifier g : p.groupModifiers) if (g.id.equals(im.groupModifierId)) group = g;
            boolean offered = false;
            if (group != null) for (ChildModifier c : group.childModifiers) offered |= c.id.equals(im.productId);
            if (!offered) throw ApiError.param("modifiers", "Modifier not offered for " + p.name);
            if (im.quantity < 1) throw ApiError.param("modifiers", "Quantity must be at least 1");
            Product mp = productOf(im.productId);
            boolean beans = isBeans(group.modifierType);
            double price = mp.price;
            if (!mp.sizes.isEmpty()) {
                price = sizePrice(mp.sizes, beans ? im.sizeId : line.sizeId);
                if (price < 0 && beans) throw ApiError.param("modifiers", "Unknown size for " + mp.name);
                if (price < 0) price = 0;
            }
            total += beans ? price * in.quantity : price * im.quantity * in.quantity;
            Modifier m = new Modifier();
            m.productId = mp.id;
            m.sizeId = im.sizeId;
            m.name = mp.name;
            m.quantity = im.quantity;
            m.groupModifierId = group.id;
            line.modifiers.add(m);
        }
        line.price = State.round(total);
        return line;
    }

    private Backend.Reply create(Backend.Request r) {
        OrderRequest in = r.body(OrderRequest.class);
        if (in.storeId == null || !stores.containsKey(in.storeId)) throw ApiError.param("storeId", "Unknown store");
        Store store = stores.get(in.storeId);
        OrderType type = orderTypes.get(in.orderTypeId);
        if (type == null || !store.orderTypes.contains(type.id)) {
            throw ApiError.param("orderTypeId", "The store takes no such order type");
        }
        if (in.deliveryType == null || !type.deliveryTypes.contains(in.deliveryType)) {
            throw ApiError.param("deliveryType", "Not offered for this order type");
        }
        if ("Delivery".equals(in.deliveryType) && (in.deliveryPoint == null || in.deliveryPoint.isBlank())) {
            throw ApiError.param("deliveryPoint", "Is required");
        }
        if (in.products == null || in.products.isEmpty()) throw ApiError.param("products", "The order is empty");

        Order o = new Order();
        o.products = new ArrayList<>();
        double total = 0;
        for (Line l : in.products) {
            Line line = priced(l);
            o.products.add(line);
            total += line.price;
        }
        o.id = state.newId("order");
        o.orderNumber = String.valueOf(++lastNumber);
        o.type = type.name;
        o.storeId = store.id;
        o.totalAmount = State.round(total);
        o.deliveryType = in.deliveryType;
        o.deliveryDate = ZonedDateTime.now(ZoneOffset.UTC).format(DATE);
        o.account = r.account();
        o.note = in.note == null ? "" : in.note;
        o.deliveryPoint = in.deliveryPoint;
        o.paymentTypes = type.paymentTypes;
        orders.put(o.id, o);
        return Backend.Reply.json(response(o));
    }

    /** The answer to create and pay (the app's models.order.OrderResponse). */
    private static Map<String, Object> response(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("deliveryDate", o.deliveryDate);
        m.put("status", o.status);
        m.put("orderNumber", o.orderNumber);
        m.put("note", o.note);
        m.put("paymentTypes", o.paymentTypes);
        return m;
    }

    private Order order(Backend.Request r) {
        Order o = orders.get(r.param("orderId"));
        if (o == null || o.account != r.account()) throw ApiError.notFound("Unknown order");
        return o;
    }

    private String storeAddress(Order o) {
        Address a = stores.get(o.storeId).address;
        return a.street + ", " + a.city;
    }

    /**
     * Prepaid takes the total from the wallet; Credit charges the default bank card within its
     * limit. Google Pay (with or without points) hands back a payment intent secret for the
     * client to complete; such an order stays unpaid until it is. With points is a switch on Google
     * Pay in the app, so an order type that takes Google Pay takes both.
     */
    private Backend.Reply pay(Backend.Request r) {
        Order o = order(r);
        String type = r.string("paymentType");
        String accepted = "GooglePayWithPoints".equals(type) ? "GooglePay" : type;
        if (type == null || !o.paymentTypes.contains(accepted)) throw ApiError.param("paymentType", "Not accepted for this order");
        if (!"Created".equals(o.status)) throw ApiError.conflict("The order is " + o.status.toLowerCase());
        State.Account a = o.account;
        Map<String, Object> answer;
        switch (type) {
            case "Prepaid":
                if (a.balance < o.totalAmount) throw ApiError.conflict("Not enough money in the wallet");
                a.balance = State.round(a.balance - o.totalAmount);
                state.record(a, storeAddress(o), o.totalAmount, 0, "Loyalty");
                paid(o, type);
                answer = response(o);
                break;
            case "Credit":
                State.Card card = a.defaultCard();
                if (card == null) throw ApiError.conflict("No default bank card");
                if (card.paymentLimit > 0 && o.totalAmount > card.paymentLimit) {
                    throw ApiError.conflict("The price is over the bank card's payment limit");
                }
                // Here the bank card is not charged at all. The only check is the card's own
                // payment limit, and then a "Bank" transaction is recorded on the account.
                state.record(a, storeAddress(o), o.totalAmount, 0, "Bank");
                paid(o, type);
                o.transactionId = card.id + "/" + o.transactionId;
                answer = response(o);
                break;
            case "GooglePayWithPoints":
                if (a.balance >= o.totalAmount) {
                    // The points cover it all: nothing is left for Google Pay.
                    a.balance = State.round(a.balance - o.totalAmount);
                    state.record(a, storeAddress(o), o.totalAmount, 0, "Loyalty");
                    paid(o, type);
                    answer = response(o);
                    break;
                }
                answer = response(o);
                answer.put("amountToPay", State.round(o.totalAmount - a.balance));
                // The client secret is made up from the order id here, and no payment intent is
                // created with Stripe, which is where a real client secret comes from. Nothing in
                // this class later marks such an order paid, so it stays "Created" until it is
                // cancelled.
                answer.put("clientSecret", "pi_" + o.id + "_secret");
                answer.put("stripeClientSecret", "pi_" + o.id + "_secret");
                break;
            default:
                answer = response(o);
                answer.put("amountToPay", o.totalAmount);
                answer.put("clientSecret", "pi_" + o.id + "_secret");
                answer.put("stripeClientSecret", "pi_" + o.id + "_secret");
        }
        return Backend.Reply.json(answer);
    }

    /** Marks the order paid and steps it through its statuses, STEP_MS apart. */
    private void paid(Order o, String paymentType) {
        o.paymentType = paymentType;
        o.transactionId = state.newId("tr");
        o.steps = new ArrayList<>(List.of("Paid", "Confirmed", "Prepared",
                "Delivery".equals(o.deliveryType) ? "Sent" : "Ready", "Delivered"));
        o.status = "Paid";
        publish(o);
        timer.schedule(() -> step(o), STEP_MS, TimeUnit.MILLISECONDS);
    }

    private void step(Order o) {
        synchronized (state) {
            if (o.steps.size() < 2 || "Cancelled".equals(o.status)) return;
            o.steps.remove(0);
            String step = o.steps.get(0);
            o.status = "Ready".equals(step) ? "Ready" : "Delivered".equals(step) ? "Delivered" : "InProgress";
            publish(o);
            if (o.steps.size() > 1) timer.schedule(() -> step(o), STEP_MS, TimeUnit.MILLISECONDS);
        }
    }

    /** An unpaid order is cancelled; it stays in the history as such. */
    private Backend.Reply delete(Backend.Request r) {
        Order o = order(r);
        if (!"Created".equals(o.status)) throw ApiError.conflict("A paid order can't be cancelled");
        o.status = "Cancelled";
        return Backend.Reply.ok();
    }

    /** Paid and cancelled orders, newest first. */
    private Backend.Reply history(Backend.Request r) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.account == r.account() && !"Created".equals(o.status)) list.add(0, o);
        }
        return Backend.Reply.json(list);
    }

    // ---- status events ----

    /**
     * A server-sent event stream of the account's order statuses. It opens with the current status
     * of each order still under way, then gets every step. The exchange stays open after this
     * returns; steps are written to it from the timer.
     */
    private Backend.Reply statusStream(Backend.Request r) throws IOException {
        HttpExchange exchange = r.exchange();
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(200, 0);
        Stream s = new Stream(r.account(), exchange.getResponseBody());
        streams.add(s);
        for (Order o : orders.values()) {
            if (o.account == s.account && o.steps.size() > 1) send(s, o);
        }
        return null;
    }

    private void publish(Order o) {
        for (Stream s : streams) if (s.account == o.account) send(s, o);
        streams.removeIf(s -> s.closed);
    }

    private void send(Stream s, Order o) {
        String id = String.valueOf(++lastEventId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderId", o.id);
        data.put("userId", o.account.email);
        data.put("status", o.steps.get(0));
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("id", id);
        event.put("event", "orderStatus");
        event.put("data", data);
        String text = "id: " + id + "\nevent: orderStatus\ndata: " + Backend.GSON.toJson(event) + "\n\n";
        try {
            s.out.write(text.getBytes(StandardCharsets.UTF_8));
            s.out.flush();
        } catch (IOException e) {
            s.closed = true;
            try {
                s.out.close();
            } catch (IOException ignored) {
                // The client is gone either way.
            }
        }
    }
}
