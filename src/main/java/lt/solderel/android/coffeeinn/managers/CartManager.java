package lt.solderel.android.coffeeinn.managers;

import java.util.ArrayList;
import java.util.List;

import lt.solderel.android.coffeeinn.models.order.Cart;
import lt.solderel.android.coffeeinn.models.order.DeliveryType;
import lt.solderel.android.coffeeinn.models.order.OrderPaymentType;
import lt.solderel.android.coffeeinn.models.order.Product;

/**
 * Holds the one cart of the ordering screens. The view models keep a reference to the cart they
 * read, so every change is made on that same Cart and its product list, never on a copy. The
 * cart belongs to one store: choosing another store starts an empty cart.
 */
public class CartManager {
    private Cart cart;

    public Cart getCart() {
        return cart;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    public void handleCartStoreId(String storeId) {
        if (cart == null) {
            cart = new Cart(null, new ArrayList<>(), null, storeId, null, null, null);
        } else if (!cart.getStoreId().equals(storeId)) {
            // Emptied in place, so the view models holding this cart see the new store's.
            products().clear();
            cart.setOrderTypeId(null);
            cart.setNote(null);
            cart.setStoreId(storeId);
            cart.setDeliveryType(null);
            cart.setPaymentType(null);
            cart.setDeliveryPoint(null);
        }
    }

    public void selectPaymentMethod(OrderPaymentType type) {
        cart.setPaymentType(type.toTypeString(type));
    }

    public void selectDeliveryType(DeliveryType type) {
        cart.setDeliveryType(type.name());
    }

    public void updateOrderTypeId(String orderTypeId) {
        cart.setOrderTypeId(orderTypeId);
    }

    public void updateParkingLotSpace(String space) {
        cart.setDeliveryPoint(space);
    }

    public void updateInCartQuantity(String inCartId, int quantity) {
        Product product = find(inCartId);
        if (product != null) {
            product.setQuantity(quantity);
        }
    }

    public void removeFromCart(Product product) {
        Product inCart = find(product.getInCartId());
        if (inCart != null) {
            products().remove(inCart);
        }
    }

    /**
     * The cart keeps its own copy, so later changes on the product screen don't reach it. A new
     * product equal to one in the cart (same size and modifiers) only raises that one's quantity;
     * an edit replaces the entry it was opened from.
     */
    public void addToCart(Product product, boolean isEdit, String inCartProductId) {
        Product copy = product.returnProduct();
        copy.setSizeLabel(product.getSizeLabel());

        Product edited = isEdit ? find(inCartProductId) : null;
        if (edited != null) {
            products().set(products().indexOf(edited), copy);
            return;
        }

        Product same = find(copy.getInCartId());
        if (same != null) {
            same.setQuantity(same.getQuantity() + copy.getQuantity());
        } else {
            products().add(copy);
        }
    }

    public double getTotalPrice() {
        double total = 0;
        if (cart != null) {
            for (Product product : cart.getProducts()) {
                total += product.getTotalProductPrice();
            }
        }
        return total;
    }

    public int getTotalProducts() {
        int count = 0;
        if (cart != null) {
            for (Product product : cart.getProducts()) {
                count += product.getQuantity();
            }
        }
        return count;
    }

    private List<Product> products() {
        return cart.getProducts();
    }

    private Product find(String inCartId) {
        for (Product product : products()) {
            if (product.getInCartId().equals(inCartId)) {
                return product;
            }
        }
        return null;
    }
}
