// Stand-in for the REST server's error answers: the body the app reads as models.ErrorModel
// (code, message, reference, errors[param, message]); codes as the app's custom.ErrorCodes.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class ApiError extends RuntimeException {

    public static final int AUTHORIZATION = 1;
    public static final int INVALID_TOKEN = 2;
    public static final int INCORRECT_PARAMETER = 3;
    public static final int UNIQUE = 4;
    public static final int USER_NOT_EXIST = 91;
    public static final int INTERNAL_SERVER_ERROR = 500;

    private static final AtomicLong REFERENCES = new AtomicLong(1000);

    public final int status;
    public final int code;
    public final List<Map<String, String>> errors = new ArrayList<>();

    public ApiError(int status, int code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    /** 400 INCORRECT_PARAMETER naming the field at fault. */
    public static ApiError param(String param, String message) {
        ApiError error = new ApiError(400, INCORRECT_PARAMETER, message);
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("param", param);
        entry.put("message", message);
        error.errors.add(entry);
        return error;
    }

    /** A rule the request breaks (taken e-mail, used code, too little money); the app shows the message. */
    public static ApiError conflict(String message) {
        return new ApiError(409, UNIQUE, message);
    }

    public static ApiError notFound(String message) {
        return new ApiError(404, UNIQUE, message);
    }

    public static ApiError noUser() {
        return new ApiError(404, USER_NOT_EXIST, "User does not exist");
    }

    Backend.Reply reply() {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", getMessage());
        body.put("reference", "ref-" + REFERENCES.incrementAndGet());
        if (!errors.isEmpty()) body.put("errors", errors);
        return Backend.Reply.json(status, body);
    }
}
