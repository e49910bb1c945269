/*
 * Pairs a barcode string with an ImageView. Both fields are final, so they are fixed in the
 * constructor and only read afterwards.
 */
package lt.solderel.android.coffeeinn.events;

import android.widget.ImageView;

public class CreateBarcodeBitmapEvent {
    private final String barcode;
    private final ImageView barcodeImage;

    public CreateBarcodeBitmapEvent(String barcode, ImageView barcodeImage) {
        this.barcode = barcode;
        this.barcodeImage = barcodeImage;
    }

    public String getBarcode() {
        return barcode;
    }

    public ImageView getBarcodeImage() {
        return barcodeImage;
    }
}
