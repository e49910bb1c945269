/*
 * Entry screen that offers Facebook login, email login, sign-up and a terms link. setupViews first
 * applies the saved language, then inflates the layout, styles the texts, animates the icon and
 * wires the buttons. The Facebook flow runs from onFacebookClick through LoginManager to a Graph
 * "me" request that builds a User, then handleFacebookLogin sends it to the server. A confirmed
 * user is accepted. An unconfirmed user, a failed call or a UserNotExistEvent opens SignUpActivity
 * with the Facebook-built user as JSON under "user".
 */
package lt.solderel.android.coffeeinn.activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Html
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import java.util.Locale
import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.BaseActivity
import lt.solderel.android.coffeeinn.Flavor
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.custom.AlphaTouchListener
import lt.solderel.android.coffeeinn.custom.MyCallback
import lt.solderel.android.coffeeinn.databinding.ActivityAuthBinding
import lt.solderel.android.coffeeinn.events.UserNotExistEvent
import lt.solderel.android.coffeeinn.models.User
import lt.solderel.android.coffeeinn.utils.PrefsUtils
import lt.solderel.android.coffeeinn.utils.ViewUtils
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Response

class AuthActivity : BaseActivity() {
    private lateinit var binding: ActivityAuthBinding
    private var user: User? = null
    /**
     * This one manager is handed to both registerCallback in initFb and logInWithReadPermissions,
     * so the login result reaches the callback registered there.
     */
    private val callbackManager = CallbackManager.Factory.create()

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun setupViews() {
        // The language is applied before inflation so the layout's strings load in the chosen
        // locale.
        setupLanguage()

        binding = ActivityAuthBinding.inflate(layoutInflater, rootView, false)
        // This binding, inflated without a parent, is the one kept, and its root becomes the
        // content view directly.
        binding = ActivityAuthBinding.inflate(layoutInflater)

        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        setContentView(binding.root)

        // setupButtons later replaces this listener with one that opens SignUpActivity.
        binding.authSignup.setOnClickListener { AlphaTouchListener() }
        ViewUtils.setPartlyBoldText(binding.authSignup, R.string.auth_signup_1, R.string.auth_signup_2)

        binding.authTerms.setOnClickListener { AlphaTouchListener() }
        setTermsSpan()
        // Assigning text here replaces the span set by setTermsSpan, so the text shown is the
        // HTML-parsed joined string.
        binding.authTerms.text = Html.fromHtml(getString(R.string.auth_conditions) + " " + getString(R.string.auth_terms))

        binding.authIcon.useNaturalColors()
        binding.authIcon.setFillAfter(true)
        binding.authIcon.pathAnimator
            .duration(SVG_ANIMATION_TIME)
            .interpolator(AccelerateDecelerateInterpolator())
            .start()
        binding.authLoginFacebook.setLoading(false)
        // The terms link is hidden for exactly the flavors in which the Facebook callback is
        // registered.
        binding.authTerms.visibility = if (Flavor.getFlavor() === Flavor.latvian || Flavor.getFlavor() === Flavor.estonian) View.GONE else View.VISIBLE
        if (Flavor.getFlavor() === Flavor.latvian || Flavor.getFlavor() === Flavor.estonian) {
            // The Facebook result callback is registered only for the latvian and estonian
            // flavors.
            initFb()
        }
        setupButtons()
    }

    fun onFacebookClick() {
        binding.authLoginFacebook.setLoading(true)
        // The login result is delivered through callbackManager to the callback registered in
        // initFb.
        LoginManager.getInstance().logInWithReadPermissions(this, callbackManager, listOf("email", "public_profile"))
    }

    /**
     * User has no setters for the token, the photo address or the accounts, so the Facebook user is
     * built from JSON, as the auth routes build it.
     */
    private fun initFb() {
        // On success, a Graph request fetches the profile and its callback builds the user and
        // calls handleFacebookLogin. Cancel and error only clear the button's loading state.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // If the Graph call returns no object, every profile field is null but the token
                // and account type are still set, and handleFacebookLogin still runs.
                val request = GraphRequest.newMeRequest(result.accessToken) { me, _ ->
                    user = Api.getGson().fromJson(Api.getGson().toJsonTree(mapOf(
                        "email" to me?.optString("email"), "firstName" to me?.optString("first_name"),
                        "lastName" to me?.optString("last_name"),
                        "imageUrl" to me?.optJSONObject("picture")?.optJSONObject("data")?.optString("url"),
                        "token" to result.accessToken.token, "accounts" to listOf(User.Type.FACEBOOK))), User::class.java)
                    handleFacebookLogin()
                }
                // The fields requested here are the ones the callback reads, including
                // picture.data.url for the photo address.
                request.parameters = bundleOf("fields" to "email,first_name,last_name,picture")
                request.executeAsync()
            }

            override fun onCancel() = binding.authLoginFacebook.setLoading(false)

            override fun onError(error: FacebookException) = binding.authLoginFacebook.setLoading(false)
        })
    }

    private fun setupButtons() {
        binding.authLoginFacebook.setOnClickListener { v: View? -> onFacebookClick() }
        binding.authSignup.setOnClickListener { v: View? -> startActivity(Intent(this, SignUpActivity::class.java)) }
        binding.authTerms.setOnClickListener { v: View? -> startActivity(Intent(this, TermsActivity::class.java)) }
        binding.authLoginEmail.setOnClickListener { v: View? -> startActivity(Intent(this, LoginActivity::class.java)) }
    }

    private fun setTermsSpan() {
        val conditions = getString(R.string.auth_conditions)
        val terms = getString(R.string.auth_terms)
        val span = SpannableStringBuilder("$conditions $terms")
        val color = ForegroundColorSpan(resources.getColor(R.color.colorAccent))
        val underline = UnderlineSpan()
        span.setSpan(color, conditions.length + 1, span.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        span.setSpan(underline, conditions.length + 1, span.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.authTerms.text = span
    }

    private fun handleFacebookLogin() {
        // This sends the user field built in initFb.
        val call = Api.services.loginFaceook(user)
        makeCall(call, object : MyCallback<User?>(binding.authLoginFacebook) {
            override fun onSuccessfulResponse(call: Call<User?>, response: Response<User?>) {
                super.onSuccessfulResponse(call, response)
                if (binding != null && binding.authLoginFacebook != null) {
                    binding.authLoginFacebook.setLoading(false)
                }
                // This local user, the server's reply, shadows the user field. The field, the
                // Facebook-built user, is what gets forwarded to sign-up below.
                val user: User? = if (response != null) response.body() else null
                if (user!!.isConfirmed) {
                    acceptLogin(response.body())
                } else {
                    val intent = Intent(this@AuthActivity, SignUpActivity::class.java)
                    intent.putExtra("user", Api.getGson().toJson(this@AuthActivity.user, User::class.java))
                    startActivity(intent)
                }
            }

            override fun onFailure(call: Call<User?>, t: Throwable) {
                super.onFailure(call, t)
                // Any failure reported through MyCallback falls back to registration with the
                // Facebook user.
                handleFacebookRegistration()
            }
        })
    }

    private fun handleFacebookRegistration() {
        val intent = Intent(this, SignUpActivity::class.java)
        if (binding != null && binding.authLoginFacebook != null) {
            binding.authLoginFacebook.setLoading(false)
        }
        // SignUpActivity reads the user as JSON under the "user" key.
        intent.putExtra("user", Api.getGson().toJson(user, User::class.java))
        startActivity(intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_auth
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe
    fun onEvent(event: UserNotExistEvent?) {
        handleFacebookRegistration()
    }

    private fun setupLanguage() {
        // On first run the device language is stored, so later starts keep that choice even if the
        // device language changes.
        if (PrefsUtils.getCurrentLanguage(this) == null) {
            PrefsUtils.setCurrentLanguage(this, Locale.getDefault().language)
        }
        val locale = PrefsUtils.getCurrentLanguage(this)
        val config: Configuration = baseContext.resources.configuration
        val loc = Locale(locale)
        // Locale.setDefault changes the default for the whole process, which affects formatting
        // outside this screen too.
        Locale.setDefault(loc)
        config.locale = loc
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        // Both the base and application resources are updated, so strings loaded through either
        // context use the chosen locale.
        applicationContext.resources.updateConfiguration(config, applicationContext.resources.displayMetrics)
    }

    companion object {
        /**
         * This is the duration, in milliseconds, of the icon's path animation.
         */
        private const val SVG_ANIMATION_TIME = 2000
    }
}
