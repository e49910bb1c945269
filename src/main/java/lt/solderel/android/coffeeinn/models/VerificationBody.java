package lt.solderel.android.coffeeinn.models;

/**
 * Phone verification request. A new code is asked for with the number (id) and its type; the
 * code is confirmed with the code alone. Fields left null are not sent.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class VerificationBody {
    String id;
    String verificationType;
    String code;

    public VerificationBody(CharSequence code) {
        this.code = code == null ? null : code.toString();
    }

    public VerificationBody(CharSequence id, String verificationType) {
        this.id = id == null ? null : id.toString();
        this.verificationType = verificationType;
    }
}
