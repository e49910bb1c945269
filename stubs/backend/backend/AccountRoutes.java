// Stand-in for the REST server's account routes (Services.java auth/* and api/profile/*): e-mail
// and Facebook log-in and sign-up with confirmation codes, bearer tokens, profile, phone
// verification, password, notification settings. Mails and SMS are printed to standard output
// instead of being sent.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.Backend.Reply;
import backend.State.Account;
import backend.State.Coordinate;
import backend.State.Gift;
import backend.State.Notifications;

import java.util.List;

class AccountRoutes {

    static void register(Backend b) {
        State s = b.state();

        b.route("POST", "/app/auth/email/login", r -> {
            String email = r.required("email");
            String password = r.required("password");
            Account a = s.byEmail(email);
            if (a == null) throw ApiError.noUser();
            if (!password.equals(a.password)) throw ApiError.param("password", "Wrong password");
            // An unconfirmed account gets no token; the app sends it to the confirmation screen.
            return Reply.json(user(a, a.isConfirmed ? s.newToken(a) : null));
        });

        // A Facebook account is known by its e-mail; the app sends an unknown one to sign-up.
        b.route("POST", "/app/auth/facebook/login", r -> {
            Account a = s.byEmail(r.required("email"));
            if (a == null || !a.facebook) throw ApiError.noUser();
            return Reply.json(user(a, a.isConfirmed ? s.newToken(a) : null));
        });

        b.route("POST", "/app/auth/email/register", r -> register(s, r, false));

        b.route("POST", "/app/auth/facebook/register", r -> register(s, r, true));

        b.route("POST", "/app/auth/confirm/resend", r -> {
            Account a = s.byEmail(r.required("email"));
            if (a == null) throw ApiError.noUser();
            if (a.isConfirmed) throw ApiError.conflict("This e-mail is already confirmed");
            sendConfirmation(s, a);
            return Reply.ok();
        });

        b.route("POST", "/app/auth/confirm/{code}", r -> {
            for (Account a : s.accounts) {
                if (!a.isConfirmed && r.param("code").equals(a.confirmCode)) {
                    a.isConfirmed = true;
                    a.confirmCode = null;
                    if (a.phone != null) receivePending(s, a);
                    return Reply.json(user(a, s.newToken(a)));
                }
            }
            throw ApiError.param("code", "Wrong confirmation code");
        });

        // A forgotten password: a new one is made and mailed.
        b.route("POST", "/app/auth/resend", r -> {
            Account a = s.byEmail(r.required("email"));
            if (a == null) throw ApiError.noUser();
            a.password = s.digits(8);
            System.out.println("[backend] mail to " + a.email + ": your new password is " + a.password);
            return Reply.ok();
        });

        b.route("GET", "/app/api/profile", r -> Reply.json(user(r.account(), null)));

        b.route("POST", "/app/api/profile", r -> {
            Account a = r.account();
            String email = r.string("email");
            if (email != null && !email.equalsIgnoreCase(a.email)) {
                if (s.byEmail(email) != null) throw ApiError.conflict("This e-mail is already registered");
                a.email = email;
            }
            if (r.string("firstName") != null) a.firstName = r.string("firstName");
            if (r.string("lastName") != null) a.lastName = r.string("lastName");
            if (r.string("image") != null) a.image = r.string("image");
            if (r.string("phone") != null) {
                String phone = State.phone("phone", r.string("phone"));
                Account holder = s.byPhone(phone);
                if (holder != null && holder != a) throw ApiError.conflict("This phone number is already used");
                a.phone = phone;
                receivePending(s, a);
            }
            return Reply.ok();
        });

        // An SMS code for a phone; the phone becomes the account's once the code is confirmed.
        b.route("POST", "/app/api/profile/verification", r -> {
            Account a = r.account();
            String phone = State.phone("id", r.required("id"));
            Account holder = s.byPhone(phone);
            if (holder != null && holder != a) throw ApiError.conflict("This phone number is already used");
            a.pendingPhone = phone;
            a.phoneCode = s.digits(4);
            System.out.println("[backend] SMS to " + phone + ": your code is " + a.phoneCode);
            return Reply.ok();
        });

        b.route("POST", "/app/api/profile/verification/confirm", r -> {
            Account a = r.account();
            String code = r.required("code");
            if (a.pendingPhone == null || !code.equals(a.phoneCode)) throw ApiError.param("code", "Wrong code");
            Account holder = s.byPhone(a.pendingPhone);
            if (holder != null && holder != a) throw ApiError.conflict("This phone number is already used");
            a.phone = a.pendingPhone;
            a.pendingPhone = a.phoneCode = null;
            receivePending(s, a);
            return Reply.ok();
        });

        b.route("DELETE", "/app/api/profile/verification", r -> {
            Account a = r.account();
            String id = r.required("id");
            if (a.phone == null || !a.phone.equals(id.replaceAll("[\\s()-]", ""))) {
                throw ApiError.param("id", "This phone number is not on the account");
            }
            a.phone = null;
            return Reply.ok();
        });

        b.route("POST", "/app/api/profile/password", r -> {
            Account a = r.account();
            if (!r.required("oldPassword").equals(a.password)) throw ApiError.param("oldPassword", "Wrong password");
            String password = r.required("password");
            if (password.length() < 6) throw ApiError.param("password", "At least 6 characters");
            a.password = password;
            return Reply.ok();
        });

        b.route("POST", "/app/api/profile/logout", r -> {
            s.tokens.remove(r.token());
            return Reply.ok();
        });

        b.route("GET", "/app/api/profile/notifications/preferences", r -> Reply.json(r.account().notifications));

        b.route("POST", "/app/api/profile/notifications/preferences", r -> {
            r.account().notifications = r.body(Notifications.class);
            return Reply.ok();
        });

        b.route("POST", "/app/api/profile/notifications/token", r -> {
            r.account().notificationToken = r.required("token");
            r.account().notificationPlatform = r.string("platform");
            return Reply.ok();
        });

        b.route("POST", "/app/api/profile/location", r -> {
            r.account().location = r.body(Coordinate.class);
            return Reply.ok();
        });
    }

    /** The account as models.User reads it; the password never leaves the server. */
    static JsonObject user(Account a, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("email", a.email);
        o.addProperty("phone", a.phone);
        o.addProperty("firstName", a.firstName);
        o.addProperty("lastName", a.lastName);
        o.addProperty("image", a.image);
        o.addProperty("imageUrl", a.imageUrl);
        o.addProperty("isConfirmed", a.isConfirmed);
        o.addProperty("marketingConsent", a.marketingConsent);
        o.addProperty("token", token);
        JsonArray accounts = new JsonArray();
        accounts.add(a.facebook ? "FACEBOOK" : "EMAIL");
        o.add("accounts", accounts);
        return o;
    }

    /** A new, unconfirmed account; one made through Facebook has no password. */
    private static Reply register(State s, Backend.Request r, boolean facebook) {
        String email = r.required("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.param("email", "Not a valid e-mail");
        String password = facebook ? null : r.required("password");
        if (password != null && password.length() < 6) throw ApiError.param("password", "At least 6 characters");
        if (s.byEmail(email) != null) throw ApiError.conflict("This e-mail is already registered");
        Account a = new Account();
        a.email = email;
        a.password = password;
        a.facebook = facebook;
        a.firstName = r.string("firstName");
        a.lastName = r.string("lastName");
        a.image = r.string("image");
        a.imageUrl = r.string("imageUrl");
        a.marketingConsent = r.json().has("marketingConsent") && r.json().get("marketingConsent").getAsBoolean();
        if (r.string("phone") != null) {
            String phone = State.phone("phone", r.string("phone"));
            if (s.byPhone(phone) != null) throw ApiError.conflict("This phone number is already used");
            a.phone = phone;
        }
        s.accounts.add(a);
        sendConfirmation(s, a);
        return Reply.json(user(a, null));
    }

    private static void sendConfirmation(State s, Account a) {
        a.confirmCode = s.digits(6);
        System.out.println("[backend] mail to " + a.email + ": your confirmation code is " + a.confirmCode);
    }

    /** Gifts that were sent to this account's phone before anyone held it. */
    private static void receivePending(State s, Account a) {
        List<Gift> gifts = s.pendingGifts.remove(a.phone);
        if (gifts != null) a.gifts.addAll(gifts);
    }
}
