/*
 * Lists the user's loyalty cards and shows a wallet's balance and account number above them when
 * the server returns a wallet with a barcode. onResume fetches both the cards and the wallet each
 * time the screen returns. The cards list is shared by reference with LoyaltyCardAdapter, so
 * refreshes clear and refill it in place. Removing a card arrives as an EventBus event, is
 * confirmed in a dialog, is sent by card number and is followed by a reload. Adding a card is
 * handed to AddLoyaltyCardActivity.
 */
package lt.solderel.android.coffeeinn.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import lt.solderel.android.coffeeinn.Api;
import lt.solderel.android.coffeeinn.BaseToolbarActivity;
import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.adapters.LoyaltyCardAdapter;
import lt.solderel.android.coffeeinn.custom.MyCallback;
import lt.solderel.android.coffeeinn.databinding.ActivityLoyaltyListBinding;
import lt.solderel.android.coffeeinn.events.LoyaltyRemoveEvent;
import lt.solderel.android.coffeeinn.models.LoyaltyCard;
import lt.solderel.android.coffeeinn.models.Wallet;
import lt.solderel.android.coffeeinn.utils.BasicUtils;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class LoyaltyCardsActivity extends BaseToolbarActivity {
    /**
     * Owned here and read by the adapter; only loadCards replaces its contents.
     */
    private final List<LoyaltyCard> cards = new ArrayList<>();

    private ActivityLoyaltyListBinding binding;
    private LoyaltyCardAdapter adapter;
    /**
     * The last wallet fetched. It is null when the response was not successful, when the body was
     * null or when the wallet had no barcode.
     */
    private Wallet wallet;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loyalty_list;
    }

    @Override
    protected int getActivityTitleId() {
        return R.string.title_loyalty_cards;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupViews() {
        // Inflated against rootView without attaching, so the root gets rootView's layout params
        // before addView attaches it.
        binding = ActivityLoyaltyListBinding.inflate(getLayoutInflater(), rootView, false);
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        rootView.addView(binding.getRoot());
        setContentView(rootView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        adapter = new LoyaltyCardAdapter(LoyaltyCardsActivity.this, cards);
        binding.recycler.setAdapter(adapter);
        setupEmptyFields();
    }

    void setupEmptyFields() {
        binding.imageEmpty.setImageResource(R.drawable.ic_loyalty_empty);
        binding.imageEmptyText.setText(R.string.loyalty_empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCards();
        loadWallet();
    }

    private void loadWallet() {
        // Hidden first so a previous wallet is not shown while the request runs; it stays hidden
        // unless a usable wallet arrives.
        binding.loyaltyAccountContainer.setVisibility(View.GONE);
        makeCall(Api.services.wallet(), new MyCallback<Wallet>() {
            @Override
            public void onSuccessfulResponse(final Call<Wallet> call, final Response<Wallet> response) {
                super.onSuccessfulResponse(call, response);
                if (!response.isSuccessful()) {
                    wallet = null;
                } else {
                    wallet = response.body();
                }
                // A wallet without a barcode counts as no wallet, since the account number line is
                // built from the barcode.
                if (wallet != null && wallet.getBarcode() == null) {
                    wallet = null;
                }
                if (wallet != null) {
                    binding.loyaltyAccountContainer.setVisibility(View.VISIBLE);
                    // The balance text comes from BasicUtils.formatPrice, and the barcode is shown
                    // through formatCodeWithSpaces.
                    String balance = BasicUtils.formatPrice(LoyaltyCardsActivity.this, wallet.getBalance());
                    binding.loyaltyBalance.setText(balance);
                    binding.loyaltyAccountNumber.setText(BasicUtils.formatCodeWithSpaces(wallet.getBarcode()));
                } else {
                    binding.loyaltyAccountContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    void loadCards() {
        makeCall(Api.services.loyaltyCards(), new MyCallback<List<LoyaltyCard>>() {
            @Override
            public void onSuccessfulResponse(final Call<List<LoyaltyCard>> call, final Response<List<LoyaltyCard>> response) {
                super.onSuccessfulResponse(call, response);
                // A null body or an empty list gives listHasRows false, which shows the empty
                // image and text instead of the recycler.
                final boolean listHasRows = response.body() != null && response.body().size() > 0;
                binding.recycler.setVisibility(listHasRows ? View.VISIBLE : View.GONE);
                binding.imageEmpty.setVisibility(listHasRows ? View.GONE : View.VISIBLE);
                binding.imageEmptyText.setVisibility(listHasRows ? View.GONE : View.VISIBLE);
                cards.clear();
                if (listHasRows) {
                    cards.addAll(response.body());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.loyalty_cards, menu);
        return true;
    }

    @Subscribe
    public void onEvent(final LoyaltyRemoveEvent event) {
        // A confirmation that cannot be cancelled; only OK starts removeCard.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage(getString(R.string.loyalty_remove_confirmation));
        alertDialog.setCancelable(false);

        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.general_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                removeCard(event);
                dialog.dismiss();
            }
        });

        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.general_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.show();
    }

    private void removeCard(final LoyaltyRemoveEvent event) {
        // Progress replaces the row text until either callback restores them.
        event.getProgress().setVisibility(View.VISIBLE);
        event.getText().setVisibility(View.INVISIBLE);
        // Loyalty cards are removed by card number, not by an id.
        makeCall(Api.services.removeLoyaltyCard(event.getCard().getCardNumber()), new MyCallback<Void>(getApplicationContext()) {
            @Override
            public void onSuccessfulResponse(final Call<Void> call, final Response<Void> response) {
                super.onSuccessfulResponse(call, response);
                if (event.getText() != null && event.getProgress() != null) {
                    event.getText().setVisibility(View.VISIBLE);
                    event.getProgress().setVisibility(View.INVISIBLE);
                }
                // Refetching drops the removed card and shows the empty state if none remain.
                loadCards();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                super.onFailure(call, t);
                if (event.getText() != null && event.getProgress() != null) {
                    event.getText().setVisibility(View.VISIBLE);
                    event.getProgress().setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_loyalty_add_card) {
            // Adding happens in its own screen, and this list refreshes through onResume on
            // return.
            startActivity(new Intent(this, AddLoyaltyCardActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
