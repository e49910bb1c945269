/*
 * Wraps a single Contact, set at construction and exposed through a getter, with no setter.
 */
package lt.solderel.android.coffeeinn.events;

import lt.solderel.android.coffeeinn.models.Contact;

public class ContactClickEvent {
    private Contact contact;

    public ContactClickEvent(Contact contact) {
        this.contact = contact;
    }

    public Contact getContact() {
        return contact;
    }
}
