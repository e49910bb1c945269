/*
 * Shows four notification switches and keeps them in step with local preferences and with the
 * server. The switches are first set from PrefsUtils. They are then overwritten by the server's
 * values once those arrive, and those values are saved back locally. On each pause the current
 * states are saved locally and sent to the server. Preferences therefore hold the last known
 * values even when a request fails.
 */
package lt.solderel.android.coffeeinn.activities;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import lt.solderel.android.coffeeinn.Api;
import lt.solderel.android.coffeeinn.BaseToolbarActivity;
import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.MyCallback;
import lt.solderel.android.coffeeinn.databinding.ActivityNotificationsBinding;
import lt.solderel.android.coffeeinn.models.NotificationSettings;
import lt.solderel.android.coffeeinn.utils.PrefsUtils;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationsActivity extends BaseToolbarActivity {
    private ActivityNotificationsBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notifications;
    }

    @Override
    protected int getActivityTitleId() {
        return R.string.title_notifications;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupViews() {
        binding = ActivityNotificationsBinding.inflate(getLayoutInflater(), rootView, false);
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        rootView.addView(binding.getRoot());
        setContentView(rootView);
        // Local values fill the switches at once, so the screen has values while the request runs
        // and keeps them if it fails.
        binding.notificationsCafesNearby.setChecked(PrefsUtils.getNotificationSettings(NotificationsActivity.this, PrefsUtils.NOTIFICATION_NEARBY));
        binding.notificationsCoffeeForFriend.setChecked(PrefsUtils.getNotificationSettings(NotificationsActivity.this, PrefsUtils.NOTIFICATION_FRIENDS));
        binding.notificationsNews.setChecked(PrefsUtils.getNotificationSettings(NotificationsActivity.this, PrefsUtils.NOTIFICATION_NEWS));
        binding.notificationsSpecialOffers.setChecked(PrefsUtils.getNotificationSettings(NotificationsActivity.this, PrefsUtils.NOTIFICATION_OFFERS));
        // Server values replace the local ones and are written back, so the next opening starts
        // from them.
        makeCall(Api.services.getNotifications(), new MyCallback<NotificationSettings>() {
            @Override
            public void onSuccessfulResponse(final Call<NotificationSettings> call, final Response<NotificationSettings> response) {
                super.onSuccessfulResponse(call, response);
                binding.notificationsCafesNearby.setChecked(response.body().isCafeNearBy());
                binding.notificationsCoffeeForFriend.setChecked(response.body().isCoffeeForFriend());
                binding.notificationsNews.setChecked(response.body().isNews());
                binding.notificationsSpecialOffers.setChecked(response.body().isSpecialOffers());
                saveSettingsLocally();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, even when no switch changed. The local save comes first, then all
        // four states are sent with a plain MyCallback that has no override.
        saveSettingsLocally();
        NotificationSettings notificationSettings = new NotificationSettings();
        notificationSettings.setCafeNearBy(binding.notificationsCafesNearby.isChecked());
        notificationSettings.setCoffeeForFriend(binding.notificationsCoffeeForFriend.isChecked());
        notificationSettings.setNews(binding.notificationsNews.isChecked());
        notificationSettings.setSpecialOffers(binding.notificationsSpecialOffers.isChecked());
        makeCall(Api.services.setNotifications(notificationSettings), new MyCallback<>());
    }

    private void saveSettingsLocally() {
        // Each switch is stored under its own PrefsUtils key, and setupViews reads the same four
        // keys.
        PrefsUtils.setNotificationSettings(NotificationsActivity.this, binding.notificationsCafesNearby.isChecked(), PrefsUtils.NOTIFICATION_NEARBY);
        PrefsUtils.setNotificationSettings(NotificationsActivity.this, binding.notificationsCoffeeForFriend.isChecked(), PrefsUtils.NOTIFICATION_FRIENDS);
        PrefsUtils.setNotificationSettings(NotificationsActivity.this, binding.notificationsNews.isChecked(), PrefsUtils.NOTIFICATION_NEWS);
        PrefsUtils.setNotificationSettings(NotificationsActivity.this, binding.notificationsSpecialOffers.isChecked(), PrefsUtils.NOTIFICATION_OFFERS);
    }
}
