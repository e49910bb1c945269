/*
 * Pairs a Bitmap with an ImageView in two final fields fixed at construction. It has the same
 * shape as CreateBarcodeBitmapEvent, but carries a Bitmap instead of a barcode string.
 */
package lt.solderel.android.coffeeinn.events;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class SetBarcodeBitmapEvent {

    private final Bitmap barcode;
    private final ImageView barcodeImage;

    public SetBarcodeBitmapEvent(Bitmap barcode, ImageView barcodeImage) {
        this.barcode = barcode;
        this.barcodeImage = barcodeImage;
    }

    public Bitmap getBarcode() {
        return barcode;
    }

    public ImageView getBarcodeImage() {
        return barcodeImage;
    }
}
