package lt.solderel.android.coffeeinn.models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Account as sent to and returned by the auth and profile routes. The photo travels as a base64
 * JPEG in image; imageUrl is a photo address given by a social login.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class User {

    public enum Type {
        EMAIL,
        FACEBOOK
    }

    String email;
    String password;
    String oldPassword;
    String phone;
    String firstName;
    String lastName;
    String image;
    String imageUrl;
    String token;
    boolean isConfirmed;
    boolean marketingConsent;
    List<Type> accounts;

    public User() {
    }

    public User(CharSequence email, CharSequence password) {
        this.email = email == null ? null : email.toString();
        this.password = password == null ? null : password.toString();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getToken() {
        return token;
    }

    public boolean isConfirmed() {
        return isConfirmed;
    }

    public boolean getMarketingConsent() {
        return marketingConsent;
    }

    public void setMarketingConsent(boolean marketingConsent) {
        this.marketingConsent = marketingConsent;
    }

    /**
     * Never null: a user with no accounts listed has none.
     */
    public List<Type> getAccounts() {
        return accounts == null ? Collections.<Type>emptyList() : accounts;
    }

    /**
     * Null when there is no photo or it cannot be decoded.
     */
    public Bitmap getImage() {
        if (image == null || image.isEmpty()) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(image, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public void setImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        this.image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * First and last name joined by a space, leaving out the missing ones.
     */
    public String formattedName() {
        StringBuilder name = new StringBuilder();
        if (firstName != null) {
            name.append(firstName);
        }
        if (lastName != null) {
            if (name.length() > 0) {
                name.append(' ');
            }
            name.append(lastName);
        }
        return name.toString();
    }
}
