/*
 * Presents the sign-in form, sends the email and password to the login service, and routes the
 * user by the account's confirmation state. setupViews inflates the view binding into rootView and
 * wires the reset link and login button; onCreate reads the binding after super.onCreate, so
 * setupViews must have assigned it by then. A click validates both fields, remembers the submitted
 * email and issues the request through makeCall. A confirmed user has the token saved and lands on
 * MainActivity in a fresh task, while an unconfirmed one goes to ConfirmEmailActivity with that
 * email.
 */
package lt.solderel.android.coffeeinn.activities

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.WindowManager
import android.widget.Toast
import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.BaseToolbarActivity
import lt.solderel.android.coffeeinn.Flavor
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.custom.MyCallback
import lt.solderel.android.coffeeinn.databinding.ActivityLoginBinding
import lt.solderel.android.coffeeinn.events.ParameterErrorEvent
import lt.solderel.android.coffeeinn.events.UserNotExistEvent
import lt.solderel.android.coffeeinn.managers.ConfigManager
import lt.solderel.android.coffeeinn.models.User
import lt.solderel.android.coffeeinn.utils.ErrorUtils
import lt.solderel.android.coffeeinn.utils.PrefsUtils
import lt.solderel.android.coffeeinn.utils.ValidationUtils
import lt.solderel.android.coffeeinn.utils.ViewUtils
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Response

/**
 * Activity to show login screen.
 */
class LoginActivity : BaseToolbarActivity() {
    /**
     * Backing field for the view binding, null until setupViews inflates it.
     */
    private var _binding: ActivityLoginBinding? = null
    /**
     * Non-null accessor that throws NullPointerException if read before setupViews has run.
     */
    private val binding get() = _binding!!

    /**
     * Captured at click time, so the confirmation screen gets the address that was actually
     * submitted even if the field is edited while the request is pending.
     */
    var emailUsed: String? = null

    override fun getActivityTitleId(): Int {
        return R.string.title_login
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (ConfigManager.isDevelopment()) {
            // Prefill test credentials for the current flavor in development builds
            binding.loginEmail.setText(
                when (Flavor.getFlavor()) {
                    Flavor.lithuanian -> "tester.lt@mail.example"
                    Flavor.latvian -> "tester.lv@mail.example"
                    else -> "tester.ee@mail.example"
                }
            )

            binding.loginPassword.setText(
                when (Flavor.getFlavor()) {
                    Flavor.lithuanian -> "<LT_TEST_PASSWORD>"
                    Flavor.latvian -> "<LV_TEST_PASSWORD>"
                    else -> "<EE_TEST_PASSWORD>"
                }
            )
        }
    }

    override fun setupViews() {
        // Inflated without attaching, so the root is added explicitly on the next line before
        // rootView becomes the content view.
        _binding = ActivityLoginBinding.inflate(layoutInflater, rootView, false)
        rootView.addView(binding.root)
        setContentView(rootView)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // Html.fromHtml renders the markup inside the string resource as styled text.
        binding.loginReset.text = Html.fromHtml(resources.getString(R.string.login_reset))
        
        ViewUtils.buttonClickOnDone(binding.loginPassword, binding.loginButton)
        setupButtons()
    }

    private fun setupButtons() {
        binding.loginReset.setOnClickListener {
            startActivity(Intent(this@LoginActivity, ResetPasswordActivity::class.java))
        }

        binding.loginButton.setOnClickListener {
            onLoginClick()
        }
    }

    private fun onLoginClick() {
        // The && short-circuits, so password rules are checked only once both fields are
        // non-empty; if either check fails, no request is sent.
        if (ValidationUtils.checkEmptyVisibleEditTexts(applicationContext, binding.loginEmail, binding.loginPassword) &&
            ValidationUtils.validatePassword(applicationContext, binding.loginPassword)
        ) {
            emailUsed = binding.loginEmail.text
            val call = Api.services.loginEmail(User(binding.loginEmail.text, binding.loginPassword.text))
            makeCall(call, object : MyCallback<User>(binding.loginButton) {
                override fun onSuccessfulResponse(call: Call<User>, response: Response<User>?) {
                    super.onSuccessfulResponse(call, response)
                    // Both !! throw if the response or its body is null.
                    if (response?.body()!!.isConfirmed) {
                        PrefsUtils.setAccessToken(this@LoginActivity, response.body()!!.token)

                        val intent = Intent(this@LoginActivity, MainActivity::class.java)
                        // CLEAR_TASK only works together with NEW_TASK; combined, they empty the
                        // back stack, so Back from MainActivity does not return to login.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    } else {
                        val intent = Intent(this@LoginActivity, ConfirmEmailActivity::class.java)
                        intent.putExtra("intent_email", emailUsed)
                        startActivity(intent)
                    }
                }
            })
        }
    }

    /**
     * EventBus calls this for each posted ParameterErrorEvent; the error list is applied to the
     * email and password fields.
     */
    @Subscribe
    fun onEvent(event: ParameterErrorEvent) {
        ErrorUtils.handleErrorFields(event.errors, binding.loginEmail, binding.loginPassword)
    }

    @Subscribe
    fun onEvent(event: UserNotExistEvent) {
        // Shows only a short toast and marks no field.
        Toast.makeText(this@LoginActivity, R.string.error_code_91, Toast.LENGTH_SHORT).show()
    }
}
