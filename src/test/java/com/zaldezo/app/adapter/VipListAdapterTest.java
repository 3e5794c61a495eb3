/*
 * Fills SubscriptionActivity's own product list by hand and checks how its rows draw and react to
 * a tap. It builds two subscription products from their JSON form, reads the screen's private
 * adapter through reflection, attaches it to the list and adds the products. It then reads each
 * row's description, price and check mark, taps the second row and checks that the adapter's
 * position and both marks change together.
 */
package com.zaldezo.app.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.zaldezo.app.R;
import com.zaldezo.app.activity.SubscriptionActivity;
import com.zaldezo.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The subscription screen's product rows: each shows its plan and price; a tap moves the check mark. */
@RunWith(RobolectricTestRunner.class)
public class VipListAdapterTest {

    /** A subscription product as Play Billing describes it (its JSON form). */
    private static ProductDetails product(String id, String price) throws Exception {
        // One offer with one pricing phase per product; formattedPrice is the text the row's price
        // view is expected to show, and the offer token carries the id so the two products stay
        // distinct.
        String json = "{\"productId\":\"" + id + "\",\"type\":\"subs\",\"title\":\"VIP\",\"name\":\"VIP\",\"description\":\"\","
                + "\"subscriptionOfferDetails\":[{\"basePlanId\":\"base\",\"offerIdToken\":\"token-" + id + "\",\"offerTags\":[],"
                + "\"pricingPhases\":[{\"formattedPrice\":\"" + price + "\",\"priceAmountMicros\":1,\"priceCurrencyCode\":\"USD\","
                + "\"billingPeriod\":\"P1W\",\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}";
        // The String constructor is not public, so reflection builds the object from the JSON
        // above.
        Constructor<ProductDetails> make = ProductDetails.class.getDeclaredConstructor(String.class);
        make.setAccessible(true);
        return make.newInstance(json);
    }

    /**
     * Reads the text of one view inside a row, looked up by resource id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void productListShowsPricesAndThePickedRow() throws Exception {
        Device device = Device.boot();
        device.tap("tv_agree");
        device.tap("tv_user");
        device.tap("tv_open");
        // Billing is unavailable here, so the screen opens with an empty list and no adapter set.
        SubscriptionActivity screen = (SubscriptionActivity) device.current();
        // Hand the screen's adapter a product list, as a store answering OK would.
        Field field = SubscriptionActivity.class.getDeclaredField("vipListAdapter");
        field.setAccessible(true);
        VipListAdapter adapter = (VipListAdapter) field.get(screen);
        RecyclerView list = (RecyclerView) device.find("rv_main");
        List<ProductDetails> products = new ArrayList<>();
        products.add(product(SubscriptionActivity.IN_APP_SUBSCRIPTION_WEEKLY, "$1.99"));
        products.add(product(SubscriptionActivity.IN_APP_SUBSCRIPTION_YEARLY, "$29.99"));
        // The list has neither layout manager nor adapter yet; without a layout manager the
        // RecyclerView lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        adapter.addAll(products);
        // Runs the main looper so the rows are bound and laid out before they are looked up.
        device.settle();

        // "rv_main:N" makes find return the RecyclerView's N-th child, that is the N-th row on
        // screen.
        View weekly = device.find("rv_main:0"), yearly = device.find("rv_main:1");
        // The description comes from the product id, the weekly id giving "Weekly VIP", while the
        // price is the product's formatted price.
        assertEquals("Weekly VIP", text(weekly, R.id.tv_des));
        assertEquals("$1.99", text(weekly, R.id.tv_price));
        assertEquals("Yearly VIP", text(yearly, R.id.tv_des));
        assertEquals("$29.99", text(yearly, R.id.tv_price));
        // Row 0 starts as the picked one; the other row's mark is INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, weekly.findViewById(R.id.iv_right).getVisibility());
        assertEquals(View.INVISIBLE, yearly.findViewById(R.id.iv_right).getVisibility());

        // The rows are looked up again after the tap, because rebinding may hand the list new
        // child views.
        device.tap("rv_main:1");
        assertEquals(1, adapter.getPos());
        assertEquals(View.INVISIBLE, device.find("rv_main:0").findViewById(R.id.iv_right).getVisibility());
        assertEquals(View.VISIBLE, device.find("rv_main:1").findViewById(R.id.iv_right).getVisibility());
    }
}
