/*
 * Checks two things about the library R classes bundled with the app. Their ids must still match
 * the resources they name, and library views must read their attributes correctly when inflated
 * from app layouts. The first test reflects every static field of each nested R type except
 * styleable and asks Resources for its entry and type names. The second inflates two app layouts
 * under the app theme and checks that the attributes took effect.
 */
package com.zaldezo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The committed R classes keep their ids: each value names its resource, and library views read attributes through them. */
@RunWith(RobolectricTestRunner.class)
public class PinnedIdsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void committedIdsResolveToTheirResources() throws Exception {
        Resources res = context.getResources();
        int checked = 0;
        for (Class<?> r : new Class<?>[]{androidx.cardview.R.class, androidx.recyclerview.R.class, com.ralbenex.permissions.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                // styleable holds attribute index arrays and offsets rather than resource ids, so
                // its fields cannot be looked up as resources.
                if (type.getSimpleName().equals("styleable")) continue;
                for (Field f : type.getDeclaredFields()) {
                    // Both sides swap underscores for dots, because a resource whose name contains
                    // dots appears in R with underscores in their place.
                    String name = f.getName().replace('_', '.');
                    String entry = res.getResourceEntryName(f.getInt(null)).replace('_', '.');
                    assertEquals(type.getSimpleName() + " " + f.getName(), name, entry);
                    // The nested class name, such as string or id, must equal the resource's type
                    // name.
                    assertEquals(type.getSimpleName(), res.getResourceTypeName(f.getInt(null)));
                    checked++;
                }
            }
        }
        // Requiring more than 50 checked ids stops the test from passing when the loops find
        // nothing.
        assertTrue(checked > 50);
    }

    @Test
    public void libraryViewsReadAttributesThroughPinnedIds() {
        context.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        View picker = inflater.inflate(R.layout.activity_select_address, null);
        RecyclerView list = picker.findViewById(R.id.rv_main);
        // A LinearLayoutManager is present only if the RecyclerView applied the layout manager
        // given in the layout.
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        CardView card = (CardView) inflater.inflate(R.layout.filter_item, null);
        // A positive corner radius shows that the CardView resolved its radius attribute.
        assertTrue(card.getRadius() > 0);
    }
}
