package lt.solderel.android.coffeeinn.custom

import android.text.Editable
import android.text.TextWatcher
import lt.solderel.android.coffeeinn.BuildConfig

/**
 * Shows a loyalty card number in groups of four, e.g. "1234567890123" becomes
 * "1234 5678 9012 3". Only spaces are added or moved; the number is read back by stripping
 * them. The formatted text, spaces included, is kept within LOYALTY_CARD_MAX_LENGTH.
 */
class LoyaltyCardFormatWatcher : TextWatcher {

    companion object {
        private const val GROUP_SIZE = 4
    }

    // Set while the watcher rewrites the text, so its own change is not formatted again.
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        if (formatting) {
            return
        }
        val formatted = s.toString().replace(" ", "")
            .chunked(GROUP_SIZE)
            .joinToString(" ")
            .take(BuildConfig.LOYALTY_CARD_MAX_LENGTH)
            .trimEnd()
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
    }
}
