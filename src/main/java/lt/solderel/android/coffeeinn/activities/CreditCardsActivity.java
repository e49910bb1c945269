/*
 * Shows the user's payment cards in a list and lets them add, rename, set as default or remove a
 * card, each through a server request. The cards and cardTypes lists are owned here and shared by
 * reference with the list adapter and the spinner adapter. Each refresh therefore clears and
 * refills them in place and then notifies the adapter. onResume reloads both lists from the
 * server, and each change that succeeds calls loadCards again, so the list is refetched after
 * every change. Row actions arrive as EventBus events, and adding a card ends by passing the
 * server's redirect URLs to AddCreditCardActivity.
 */
package lt.solderel.android.coffeeinn.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import lt.solderel.android.coffeeinn.Api;
import lt.solderel.android.coffeeinn.BaseToolbarActivity;
import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.adapters.CreditCardAdapter;
import lt.solderel.android.coffeeinn.custom.LoadingButton;
import lt.solderel.android.coffeeinn.custom.MyCallback;
import lt.solderel.android.coffeeinn.databinding.ActivityCreditListBinding;
import lt.solderel.android.coffeeinn.events.CreditActivateEvent;
import lt.solderel.android.coffeeinn.events.CreditChangeEvent;
import lt.solderel.android.coffeeinn.events.CreditRemoveEvent;
import lt.solderel.android.coffeeinn.models.CreditCard;
import lt.solderel.android.coffeeinn.models.CreditCardRequest;
import lt.solderel.android.coffeeinn.models.CreditCardType;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class CreditCardsActivity extends BaseToolbarActivity {
    /**
     * Filled by loadCardTypes and read by spinnerAdapter; final so the adapter's reference to this
     * list object stays valid.
     */
    private final List<CreditCardType> cardTypes = new ArrayList<>();
    /**
     * Backs CreditCardAdapter directly; only loadCards replaces its contents, while the event
     * handlers change single items in place.
     */
    private final List<CreditCard> cards = new ArrayList<>();

    private ActivityCreditListBinding binding;
    private CreditCardAdapter adapter;
    /**
     * Raw ArrayAdapter over cardTypes, created once and reused by every add dialog.
     */
    private ArrayAdapter spinnerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_list;
    }

    @Override
    protected int getActivityTitleId() {
        return R.string.credit_my_payment_cards;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupViews() {
        // Inflated without a parent, then added to the inherited rootView, which becomes the
        // content view.
        binding = ActivityCreditListBinding.inflate(getLayoutInflater());
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        rootView.addView(binding.getRoot());
        setContentView(rootView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        adapter = new CreditCardAdapter(CreditCardsActivity.this, cards);
        binding.recycler.setAdapter(adapter);
        // Must exist before addNewCard can run below, because the add dialog attaches this adapter
        // to its spinner.
        spinnerAdapter = new ArrayAdapter<>(CreditCardsActivity.this, R.layout.item_spinner_text, cardTypes);
        setupEmptyFields();
        // With this extra set the add dialog opens at once, but card types are only fetched in
        // onResume. The spinner therefore starts empty and fills when the loadCardTypes response
        // calls notifyDataSetChanged.
        if (getIntent().getBooleanExtra("load_add_new_card_dialog", false)) {
            addNewCard();
        }
    }

    void setupEmptyFields() {
        binding.imageEmpty.setImageResource(R.drawable.ic_loyalty_empty);
        binding.imageEmptyText.setText(R.string.credit_empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after AddCreditCardActivity finishes, so
        // both lists are fetched fresh.
        loadCards();
        loadCardTypes();
    }

    void loadCardTypes() {
        makeCall(Api.services.creditCardTypes(), new MyCallback<List<CreditCardType>>(getApplicationContext()) {
            @Override
            public void onSuccessfulResponse(final Call<List<CreditCardType>> call, final Response<List<CreditCardType>> response) {
                super.onSuccessfulResponse(call, response);
                // Cleared and refilled rather than reassigned, because spinnerAdapter holds this
                // same list object.
                cardTypes.clear();
                cardTypes.addAll(response.body());
                spinnerAdapter.notifyDataSetChanged();
            }
        });
    }

    void loadCards() {
        makeCall(Api.services.getCreditCards(), new MyCallback<List<CreditCard>>() {
            @Override
            public void onSuccessfulResponse(final Call<List<CreditCard>> call, final Response<List<CreditCard>> response) {
                super.onSuccessfulResponse(call, response);
                // A null body and an empty list are treated alike: the recycler is hidden and the
                // empty image and text are shown. For example, a body of 3 cards gives listHasRows
                // true, so the recycler is visible and both placeholders are gone.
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
    public void onEvent(final CreditRemoveEvent event) {
        // Asks for confirmation before removing; it is not cancelable, so only OK or Cancel closes
        // it.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage(getString(R.string.credit_remove_confirmation));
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

    private void removeCard(final CreditRemoveEvent event) {
        // The row's progress indicator takes the place of its text while the request runs, and
        // both callbacks swap them back.
        event.getProgress().setVisibility(View.VISIBLE);
        event.getText().setVisibility(View.INVISIBLE);
        makeCall(Api.services.removeCreditCard(event.getCard().getId()), new MyCallback<Void>(getApplicationContext()) {
            @Override
            public void onSuccessfulResponse(final Call<Void> call, final Response<Void> response) {
                super.onSuccessfulResponse(call, response);
                // Restores the row only when the event still returns both views.
                if (event.getText() != null && event.getProgress() != null) {
                    event.getText().setVisibility(View.VISIBLE);
                    event.getProgress().setVisibility(View.INVISIBLE);
                }
                // Refetching drops the removed card and shows the empty state if it was the last
                // one.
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

    @Subscribe
    public void onEvent(final CreditActivateEvent event) {
        // The flag is set on the list item itself before the request, so the adapter can show it
        // at once. Success reloads from the server; failure clears the flag and redraws the list.
        event.getCard().setDefault(true);
        makeCall(Api.services.updateCreditCard(event.getCard()), new MyCallback<Void>(getApplicationContext()) {
            @Override
            public void onSuccessfulResponse(final Call<Void> call, final Response<Void> response) {
                super.onSuccessfulResponse(call, response);
                loadCards();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                super.onFailure(call, t);
                event.getCard().setDefault(false);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe
    public void onEvent(final CreditChangeEvent event) {
        // Reuses the add-card dialog layout for renaming; the type spinner's container is hidden
        // because only the name changes.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_credit_change);
        final EditText edit = dialog.findViewById(R.id.credit_change_edit);
        final View container = dialog.findViewById(R.id.credit_change_spinner_container);
        container.setVisibility(View.GONE);
        // Prefilled with the card's current name.
        edit.setText(event.getCard().getName());
        LoadingButton button = dialog.findViewById(R.id.credit_change_confirm);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text is ignored and the dialog stays open.
                if (!edit.getText().toString().isEmpty()) {
                    // The card is renamed in place before the request, so the shared list already
                    // holds the new name. oldName lets a failure roll it back and redraw, and the
                    // dialog stays open so the user can try again.
                    final String oldName = event.getCard().getName();
                    event.getCard().setName(edit.getText().toString());
                    makeCall(Api.services.updateCreditCard(event.getCard()), new MyCallback<Void>(getApplicationContext()) {
                        @Override
                        public void onSuccessfulResponse(final Call<Void> call, final Response<Void> response) {
                            super.onSuccessfulResponse(call, response);
                            loadCards();
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            super.onFailure(call, t);
                            event.getCard().setName(oldName);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // This item comes from the loyalty_cards menu inflated in onCreateOptionsMenu, the same
        // menu the loyalty screen uses.
        if (item.getItemId() == R.id.action_loyalty_add_card) {
            addNewCard();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void addNewCard() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_credit_change);
        final EditText edit = dialog.findViewById(R.id.credit_change_edit);
        // The spinner shows cardTypes through the shared spinnerAdapter, so types that load after
        // the dialog opens still appear.
        final Spinner spinner = dialog.findViewById(R.id.credit_change_spinner);
        spinner.setAdapter(spinnerAdapter);
        // Each time a type is picked, recolours the spinner's first child, which is the view of
        // the selected item.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.blackClicked));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        LoadingButton button = dialog.findViewById(R.id.credit_change_confirm);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty names, or no loaded card type, are ignored and the dialog stays open.
                if (!edit.getText().toString().isEmpty() && spinner.getSelectedItem() != null) {
                    // A new card is sent with payment limit 20, marked as default, and given the
                    // type id of the picked CreditCardType.
                    CreditCard card = new CreditCard();
                    card.setName(edit.getText().toString());
                    card.setPaymentLimit(20);
                    card.setDefault(true);
                    card.setTypeId(((CreditCardType) spinner.getSelectedItem()).getId());
                    makeCall(Api.services.addCreditCard(card), new MyCallback<CreditCardRequest>(getApplicationContext()) {
                        @Override
                        public void onSuccessfulResponse(Call<CreditCardRequest> call, Response<CreditCardRequest> response) {
                            super.onSuccessfulResponse(call, response);
                            // On success the dialog closes and AddCreditCardActivity starts with
                            // the three URLs from the response under these extra keys. The card
                            // list is refetched by onResume when this screen returns.
                            dialog.dismiss();
                            final Intent intent = new Intent(CreditCardsActivity.this, AddCreditCardActivity.class);
                            intent.putExtra("fezdata_url", response.body().getRedirectUrl());
                            intent.putExtra("fezdata_success_url", response.body().getSuccessUrl());
                            intent.putExtra("fezdata_failure_url", response.body().getFailureUrl());
                            startActivity(intent);
                        }
                    });
                }
            }
        });
        dialog.show();
    }
}
