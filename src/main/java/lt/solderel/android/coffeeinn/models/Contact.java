package lt.solderel.android.coffeeinn.models;

/**
 * A phone contact row picked as a gift recipient. photoPath is a content URI string, or null.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class Contact {
    String contactId;
    String name;
    String number;
    String photoPath;

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
