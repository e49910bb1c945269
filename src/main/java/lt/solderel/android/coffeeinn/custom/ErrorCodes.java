package lt.solderel.android.coffeeinn.custom;

import lt.solderel.android.coffeeinn.R;

/**
 * Error codes of the backend's error body (ErrorModel.code), each with the text shown for it.
 * ErrorUtils acts on AUTHORIZATION, INVALID_TOKEN, USER_NOT_EXIST and INCORRECT_PARAMETER itself.
 */
public enum ErrorCodes {
    AUTHORIZATION(1, R.string.error_code_1),
    INVALID_TOKEN(2, R.string.error_code_2),
    INCORRECT_PARAMETER(3, R.string.error_code_3),
    UNIQUE(4, R.string.error_code_4),
    USER_NOT_EXIST(91, R.string.error_code_91),
    INTERNAL_SERVER_ERROR(500, R.string.error_code_500);

    private final int code;
    private final int errorTextResId;

    ErrorCodes(int code, int errorTextResId) {
        this.code = code;
        this.errorTextResId = errorTextResId;
    }

    public int getCode() {
        return code;
    }

    public int getErrorTextResId() {
        return errorTextResId;
    }
}
