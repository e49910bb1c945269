/*
 * Turns a failed API response into user feedback. handleError parses the body with the app's Gson
 * into an ErrorModel, then either posts an EventBus event, shows the server's own message, shows a
 * diagnostic dialog for internal errors when the config enables it, or toasts the text tied to the
 * error code. bodyToString supplies the request body for that dialog, and handleErrorFields marks
 * the input field named by the first parameter error.
 */
package lt.solderel.android.coffeeinn.utils;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lt.solderel.android.coffeeinn.Api;
import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.ErrorCodes;
import lt.solderel.android.coffeeinn.custom.HighlightEditText;
import lt.solderel.android.coffeeinn.events.LogoutEvent;
import lt.solderel.android.coffeeinn.events.ParameterErrorEvent;
import lt.solderel.android.coffeeinn.events.UserNotExistEvent;
import lt.solderel.android.coffeeinn.managers.ConfigManager;
import lt.solderel.android.coffeeinn.models.ErrorModel;
import lt.solderel.android.coffeeinn.models.ErrorParam;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.greenrobot.eventbus.EventBus;

public class ErrorUtils {

    public static void handleError(Context ctx, ResponseBody responseBody, HttpUrl url, Request request) {
        try {
            // string() consumes the body, so it is read once and the same text serves both parsing
            // and the dialog.
            String error_msg = responseBody.string();
            ErrorModel error = Api.getGson().fromJson(error_msg, ErrorModel.class);
            // Gson returns null for an empty body, which falls back to the generic error toast.
            if (error == null) {
                Toast.makeText(ctx, R.string.error_code_0, Toast.LENGTH_SHORT).show();
                return;
            }

            // Auth, missing-user and parameter errors show nothing here; each is only posted as an
            // event for subscribers to act on.
            if (error.getCode() == ErrorCodes.AUTHORIZATION.getCode() ||
                    error.getCode() == ErrorCodes.INVALID_TOKEN.getCode()) {
                EventBus.getDefault().post(new LogoutEvent());
            } else if (error.getCode() == ErrorCodes.USER_NOT_EXIST.getCode()) {
                EventBus.getDefault().post(new UserNotExistEvent());
            } else if (error.getCode() == ErrorCodes.INCORRECT_PARAMETER.getCode()) {
                EventBus.getDefault().post(new ParameterErrorEvent(error.getErrors()));
            } else {
                // UNIQUE is the fallback when no ErrorCodes constant has a matching code.
                ErrorCodes codes = ErrorCodes.UNIQUE;

                for (ErrorCodes code : ErrorCodes.values()) {
                    if (error.getCode() == code.getCode()) {
                        codes = code;
                        break;
                    }
                }

                // An unknown code with a server message shows that message verbatim; a known code,
                // or a missing message, goes on to code-based handling.
                if (codes == ErrorCodes.UNIQUE && error.getMessage() != null) {
                    Toast.makeText(ctx, error.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The dialog replaces the toast only when the config flag is on and the code maps
                // to INTERNAL_SERVER_ERROR; it shows local time, raw body, URL and request body.
                if (ConfigManager.INSTANCE.getHasError500Dialog() && codes == ErrorCodes.INTERNAL_SERVER_ERROR) {
                    SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

                    new AlertDialog.Builder(new ContextThemeWrapper(ctx, R.style.MyDialog))
                            .setTitle(R.string.app_name)
                            .setMessage(ft.format(new Date()) + "\n\n" +
                                    error_msg + "\n\n" +
                                    url + "\n\n" +
                                    bodyToString(request)
                            )
                            .show();
                    return;
                }

                // A known code, or UNIQUE without a message, toasts that code's string resource.
                Toast.makeText(ctx, codes.getErrorTextResId(), Toast.LENGTH_SHORT).show();
            }
        } catch (JsonSyntaxException | IOException e) {
            // Malformed JSON or an unreadable body both end in the generic error toast.
            e.printStackTrace();
            Toast.makeText(ctx, R.string.error_code_0, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns an empty string when there is no request or body, and a fixed text if writing the
     * body fails.
     */
    public static String bodyToString(final Request request) {
        try {
            if (request != null && request.body() != null) {
                final Request copy = request.newBuilder().build();
                // Writes the body into an in-memory okio Buffer and decodes it as UTF-8.
                final Buffer buffer = new Buffer();
                copy.body().writeTo(buffer);
                return buffer.readUtf8();
            } else {
                return "";
            }
        } catch (final IOException e) {
            return ("did not work");
        }
    }

    /**
     * Only the first error is used, so the errors list must not be empty and at least one field
     * must be passed, since the toast falls back to the first field's context.
     */
    public static void handleErrorFields(List<ErrorParam> errors, HighlightEditText... editText_fields) {
        boolean found_error = false;

        for (HighlightEditText editText : editText_fields) {
            // Matches the error's param against each field's hint ignoring case, so param Email
            // matches a field hinted email; the first match is flagged and the search stops.
            if (errors.get(0).getParam().toLowerCase().equals(editText.getHint().toLowerCase())) {
                found_error = true;
                editText.setHasError(true);
                break;
            }
        }

        if (!found_error) {
            Toast.makeText(editText_fields[0].getContext(), errors.get(0).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
