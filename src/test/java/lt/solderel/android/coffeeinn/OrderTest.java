package lt.solderel.android.coffeeinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.work.impl.WorkManagerImpl;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import lt.solderel.android.coffeeinn.activities.MainActivity;
import lt.solderel.android.coffeeinn.fragments.order.OrderSummary.OrderSummaryFragment;
import lt.solderel.android.coffeeinn.fragments.order.cart.CartFragment;
import lt.solderel.android.coffeeinn.fragments.order.delivery.DeliveryFragment;
import lt.solderel.android.coffeeinn.fragments.order.orderHistory.OrderHistoryFragment;
import lt.solderel.android.coffeeinn.fragments.order.orderHistory.OrdersHistoryFragment;
import lt.solderel.android.coffeeinn.fragments.order.orderStatus.OrderStatusFragment;
import lt.solderel.android.coffeeinn.fragments.order.product.ProductFragment;
import lt.solderel.android.coffeeinn.fragments.order.productCategories.ProductCategoriesFragment;
import lt.solderel.android.coffeeinn.fragments.order.products.ProductsFragment;
import lt.solderel.android.coffeeinn.fragments.SettingsFragment;
import lt.solderel.android.coffeeinn.managers.OrderNotificationService;
import lt.solderel.android.coffeeinn.utils.BasicUtils;
import lt.solderel.android.coffeeinn.utils.PrefsUtils;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * Ordering (reached as MainActivity.navigateToOrderScreen reaches it, since
 * HAS_ORDERING hides its entry points), the order history with "order again", and the order
 * status stream with its ongoing notification.
 */
public class OrderTest extends AppTest {
    private static final int ORDER_TAB = 3;
    private static final int SETTINGS_TAB = 4;
    private MainActivity main;
    private ServiceController<OrderNotificationService> service;
    private int serviceStarts;

    private double balance() {
        return backend.state().byEmail("anna@example.com").balance;
    }

    /**
     * Each test is a new process, as a phone would start one. A phone's package manager names the
     * process after the package (Robolectric leaves the name empty, and WorkManager then takes this
     * for another process and runs no work); WorkManager keeps its instance in statics, bound to the
     * App of the test that first used it, so they are emptied.
     */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        app().getApplicationInfo().processName = app().getPackageName();
        for (String instance : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(instance);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** The resumed fragment of the given class in a tab's navigation host, once it has a view. */
    private <T extends Fragment> T screen(int tab, Class<T> type) {
        waitUntil(() -> find(tab, type) != null);
        return find(tab, type);
    }

    private <T extends Fragment> T find(int tab, Class<T> type) {
        Fragment host = main.getSupportFragmentManager().findFragmentByTag("f" + tab);
        if (host == null) return null;
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /** Taps the row of a list that shows the text, once the list shows it. */
    private void tapRow(Fragment screen, int list, String text) {
        RecyclerView rows = screen.getView().findViewById(list);
        waitUntil(() -> row(rows, text) != null);
        row(rows, text).performClick();
    }

    private View row(RecyclerView rows, String text) {
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            if (holder != null && shows(holder.itemView, text)) return holder.itemView;
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private String text(Fragment screen, int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }

    /** From the store's categories (opened as navigateToOrderScreen opens them) to a product. */
    private ProductFragment openProduct(String store, String category, String product) {
        main.navigateToOrderScreen(store);
        ProductCategoriesFragment categories = screen(ORDER_TAB, ProductCategoriesFragment.class);
        // A category opens within the store, so the store is shown first.
        waitUntil(() -> !text(categories, R.id.shop_address).isEmpty());
        tapRow(categories, R.id.categories_list, category);
        tapRow(screen(ORDER_TAB, ProductsFragment.class), R.id.products_rv, product);
        ProductFragment item = screen(ORDER_TAB, ProductFragment.class);
        waitUntil(() -> product.equals(text(item, R.id.product_title)));
        return item;
    }

    /** From the store's categories to the cart, with the product added in the given size. */
    private CartFragment fillCart(String store, String category, String product, int size, String modifier) {
        ProductFragment item = openProduct(store, category, product);
        if (size != 0) item.getView().findViewById(size).performClick();
        if (modifier != null) tapRow(item, R.id.product_additionals_rv, modifier);
        item.getView().findViewById(R.id.product_add_to_cart).performClick();
        return screen(ORDER_TAB, CartFragment.class);
    }

    private DeliveryFragment chooseDelivery(CartFragment cart, int method) {
        cart.getView().findViewById(R.id.cart_checkout).performClick();
        DeliveryFragment delivery = screen(ORDER_TAB, DeliveryFragment.class);
        tapRow(delivery, R.id.delivery_method_rv, app().getString(method));
        return delivery;
    }

    private OrderSummaryFragment summary(DeliveryFragment delivery) {
        delivery.getView().findViewById(R.id.delivery_method_apply).performClick();
        return screen(ORDER_TAB, OrderSummaryFragment.class);
    }

    private void pay(OrderSummaryFragment summary, int method) {
        tapRow(summary, R.id.cart_payment_rv, app().getString(method));
        View pay = summary.getView().findViewById(R.id.cart_checkout);
        waitUntil(pay::isEnabled);
        pay.performClick();
    }

    /** One product picked up at the counter (taken away), paid with the given method. */
    private OrderSummaryFragment order(String store, String category, String product, int size, int payment) {
        OrderSummaryFragment summary = summary(chooseDelivery(
                fillCart(store, category, product, size, null), R.string.delivery_method_counter));
        pay(summary, payment);
        return summary;
    }

    @Test
    public void aSizedDrinkWithMilkIsDeliveredToAParkingSpotAndPaidFromTheWallet() {
        main = loggedIn("anna@example.com");
        double before = balance();
        CartFragment cart = fillCart("cafe-station", "Coffee", "Latte", R.id.product_size_m, "Oat milk");
        String total = text(cart, R.id.cart_subtotal_amount);
        DeliveryFragment delivery = chooseDelivery(cart, R.string.delivery_method_delivery);

        delivery.getView().findViewById(R.id.delivery_method_apply).performClick();
        assertEquals(app().getString(R.string.delivery_no_parking_error), ShadowToast.getTextOfLatestToast());
        RecyclerView methods = delivery.getView().findViewById(R.id.delivery_method_rv);
        ((EditText) row(methods, app().getString(R.string.delivery_method_delivery))
                .findViewById(R.id.delivery_parking_edit_text)).setText("12");
        OrderSummaryFragment summary = summary(delivery);
        assertEquals(app().getString(R.string.delivery_method_delivery_space, "12"), text(summary, R.id.summary_pickup_title));
        pay(summary, R.string.common_prepaid);

        screen(ORDER_TAB, OrderStatusFragment.class);
        // Size M 3.10 and oat milk for M 0.50 in the seed menu; the wallet pays what the backend charged.
        assertEquals(BasicUtils.formatPrice(app(), 3.6), total);
        assertEquals(total, BasicUtils.formatPrice(app(), before - balance()));
    }

    @Test
    public void googlePayLeavesTheOrderUnpaid() {
        main = loggedIn("anna@example.com");
        double before = balance();
        OrderSummaryFragment summary = order("cafe-old-town", "Bakery", "Butter croissant", 0, R.string.common_google_pay);
        View pay = summary.getView().findViewById(R.id.cart_checkout);
        // The order was created and handed to Google Pay, whose failure gives the button back.
        waitUntil(() -> PrefsUtils.getOrderNumber(app()) != null && pay.isEnabled());
        assertTrue(summary.isResumed());
        assertNull(find(ORDER_TAB, OrderStatusFragment.class));
        assertEquals(before, balance(), 0.001);
    }

    @Test
    public void aPaidOrderIsInTheHistoryAndOrderAgainOpensItsStore() {
        main = loggedIn("anna@example.com");
        order("cafe-seaside", "Tea", "Green tea", R.id.product_size_l, R.string.common_prepaid);
        screen(ORDER_TAB, OrderStatusFragment.class).getView().findViewById(R.id.close_order_status).performClick();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.settingsFragment);

        // HAS_ORDERING hides the entry; its own click handler still navigates.
        screen(SETTINGS_TAB, SettingsFragment.class).getView().findViewById(R.id.settings_orders_history).performClick();
        tapRow(screen(SETTINGS_TAB, OrdersHistoryFragment.class), R.id.orders_rv, "Jomas iela 50, Jurmala");
        OrderHistoryFragment order = screen(SETTINGS_TAB, OrderHistoryFragment.class);
        String number = app().getString(R.string.order_number, PrefsUtils.getOrderNumber(app()));
        waitUntil(() -> number.equals(text(order, R.id.order_number)));
        tapRow(order, R.id.order_products_rv, "Green tea");
        assertEquals(BasicUtils.formatPrice(app(), 2.5), text(order, R.id.order_total));
        assertEquals(app().getString(R.string.delivery_method_takeaway), text(order, R.id.order_delivery_method));

        order.getView().findViewById(R.id.order_order_again).performClick();
        ProductCategoriesFragment store = screen(ORDER_TAB, ProductCategoriesFragment.class);
        assertEquals(ORDER_TAB, ((ViewPager2) main.findViewById(R.id.main_view_pager)).getCurrentItem());
        String address = app().getString(R.string.cafe_address, "Jomas iela 50", "LV-2015", "Jurmala");
        waitUntil(() -> address.equals(text(store, R.id.shop_address)));
    }

    @Test
    public void theStatusScreenAndTheOngoingCardFollowTheOrderToItsEnd() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Another account than the other tests': their apps' status streams stay open in this JVM.
        main = loggedIn("janis@example.com");
        order("cafe-old-town", "Bakery", "Butter croissant", 0, R.string.common_prepaid);
        OrderStatusFragment status = screen(ORDER_TAB, OrderStatusFragment.class);
        String delivered = app().getString(R.string.order_notification_delivered, PrefsUtils.getOrderNumber(app()));

        hostUntil(() -> "Delivered".equals(main.getOpenOrderStatus()) && delivered.equals(cardText()));
        assertEquals(app().getString(R.string.order_status_complete), text(status, R.id.order_status_title));
        assertEquals(0, card().flags & Notification.FLAG_ONGOING_EVENT);
    }

    @Test
    public void aPaymentRowDrawnAfterAnotherKindKeepsItsOwnLook() {
        main = loggedIn("anna@example.com");
        OrderSummaryFragment summary = summary(chooseDelivery(
                fillCart("cafe-old-town", "Bakery", "Butter croissant", 0, null), R.string.delivery_method_counter));
        // Each choice redraws the rows, and a row's view may go to a row of another kind.
        tapRow(summary, R.id.cart_payment_rv, app().getString(R.string.common_google_pay));
        tapRow(summary, R.id.cart_payment_rv, app().getString(R.string.common_prepaid));
        shadowOf(Looper.getMainLooper()).idle();
        View prepaid = row(summary.getView().findViewById(R.id.cart_payment_rv), app().getString(R.string.common_prepaid));
        assertEquals(View.GONE, prepaid.findViewById(R.id.gpay_icon).getVisibility());
        assertEquals(View.VISIBLE, prepaid.findViewById(R.id.payment_method_image_container).getVisibility());
    }

    @Test
    public void aSyrupTakenTwiceCountsTwiceInTheCartRowsPrice() {
        main = loggedIn("anna@example.com");
        ProductFragment item = openProduct("cafe-station", "Coffee", "Latte");
        item.getView().findViewById(R.id.product_size_m).performClick();
        tapRow(item, R.id.product_additionals_rv, "Vanilla syrup");
        View syrup = row(item.getView().findViewById(R.id.product_additionals_rv), "Vanilla syrup");
        syrup.findViewById(R.id.counter_plus).performClick();
        syrup.findViewById(R.id.counter_plus).performClick();
        item.getView().findViewById(R.id.product_add_to_cart).performClick();

        // One latte: its row's unit price is the whole subtotal, size M 3.10 and two syrups at 0.50.
        CartFragment cart = screen(ORDER_TAB, CartFragment.class);
        String price = BasicUtils.formatPrice(app(), 4.1);
        assertEquals(price, text(cart, R.id.cart_subtotal_amount));
        assertNotNull(row(cart.getView().findViewById(R.id.cart_products), price));
    }

    private Notification card() {
        return shadowOf(app().getSystemService(NotificationManager.class)).getNotification(1);
    }

    private String cardText() {
        if (card() == null) return null;
        View expanded = card().bigContentView.apply(app(), new FrameLayout(app()));
        return ((TextView) expanded.findViewById(R.id.order_notification_status)).getText().toString();
    }

    /**
     * Runs the looper as waitUntil does and plays the system's part for the order tracking service:
     * each start the app asks for reaches the one service instance.
     */
    private void hostUntil(BooleanSupplier condition) {
        waitUntil(() -> {
            Intent start;
            while ((start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (service == null) service = Robolectric.buildService(OrderNotificationService.class, start).create();
                service.withIntent(start).startCommand(0, ++serviceStarts);
            }
            return condition.getAsBoolean();
        });
    }
}
