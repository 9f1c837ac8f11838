/*
 * Robolectric tests that drive the AddProduct screen the way a user would: they type into its
 * fields, click the add button, then parse the JSON array the screen saves under "price list" in
 * the "shared preferences main" file. The tests and the screen share that preferences file, so
 * tests seed it before starting the screen and read it afterwards. The tests check how ids are
 * assigned, the defaults for blank fields, how bad numbers and a stored value that is not JSON are
 * handled, and that sample data is saved only with the next add. The tests that expect a list of
 * one rely on no list being stored when the test starts.
 */
package com.developer.nafis_pc.pricememorizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddProductTest {

    /**
     * The file name and mode must match what the screen writes, or these tests would never see its
     * saved list.
     */
    private SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("shared preferences main", Context.MODE_PRIVATE);
    }

    private void type(AddProduct screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Reads the saved list back and parses it as a JSON array, so it assumes the screen has saved
     * one.
     */
    private JsonArray stored() {
        return JsonParser.parseString(preferences().getString("price list", null)).getAsJsonArray();
    }

    @Test
    public void appendsTypedProductAfterLastStoredId() {
        // The ids 1, 2 and 5 have a gap, so an expected id of 6 shows the new id is the last id
        // plus one, not the size plus one (4).
        preferences().edit().putString("price list", "[{\"id\":1},{\"id\":2},{\"id\":5}]").commit();
        AddProduct screen = Robolectric.setupActivity(AddProduct.class);
        type(screen, R.id.nameEditTextId, "Coke");
        type(screen, R.id.pckTypeEditTextId, "Can");
        type(screen, R.id.weightEditTextId, "12oz");
        type(screen, R.id.quantityEditTextId, "6");
        type(screen, R.id.typeEditTextId, "Soda");
        type(screen, R.id.priceEditTextId, "3.49");
        screen.findViewById(R.id.addButtonId).performClick();

        JsonArray list = stored();
        assertEquals(4, list.size());
        JsonObject added = list.get(3).getAsJsonObject();
        assertEquals(6, added.get("id").getAsInt());
        assertEquals("Coke", added.get("name").getAsString());
        assertEquals("Can", added.get("pckType").getAsString());
        assertEquals("12oz", added.get("weight").getAsString());
        assertEquals(6, added.get("quantity").getAsInt());
        assertEquals("Soda", added.get("type").getAsString());
        // The delta is zero because 3.49, once parsed and written by Gson, reads back as the same
        // double.
        assertEquals(3.49, added.get("price").getAsDouble(), 0);
        assertEquals("Item Added Successfully.", ShadowToast.getTextOfLatestToast());
        // The screen closes itself after a successful save.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void firstProductGetsIdOneAndBlankQuantityAndPriceDefaults() {
        // Only the name is typed, so a quantity of 1 and a price of 0.0 are the defaults the
        // screen uses for blank fields.
        AddProduct screen = Robolectric.setupActivity(AddProduct.class);
        type(screen, R.id.nameEditTextId, "Water");
        screen.findViewById(R.id.addButtonId).performClick();

        JsonArray list = stored();
        assertEquals(1, list.size());
        JsonObject added = list.get(0).getAsJsonObject();
        assertEquals(1, added.get("id").getAsInt());
        assertEquals(1, added.get("quantity").getAsInt());
        assertEquals(0.0, added.get("price").getAsDouble(), 0);
    }

    @Test
    public void quantityOrPriceThatIsNotANumberIsReportedAndNothingIsSaved() {
        AddProduct screen = Robolectric.setupActivity(AddProduct.class);
        // "2.5" is not a whole-number quantity. The next click keeps a valid quantity but uses
        // "1,99", whose comma is not valid in a price, so both clicks must fail.
        type(screen, R.id.quantityEditTextId, "2.5");
        screen.findViewById(R.id.addButtonId).performClick();
        type(screen, R.id.quantityEditTextId, "2");
        type(screen, R.id.priceEditTextId, "1,99");
        screen.findViewById(R.id.addButtonId).performClick();

        assertEquals("Quantity Or Price Is Not A Number.", ShadowToast.getTextOfLatestToast());
        // A list that is still absent shows that neither failed click saved anything.
        assertEquals(null, preferences().getString("price list", null));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void storedTextThatIsNotJsonIsReportedAndReplaced() {
        // On start the screen cannot parse "not json" and reports it with a toast. A later add,
        // even with every field blank, replaces that text with a new list holding one item.
        preferences().edit().putString("price list", "not json").commit();
        AddProduct screen = Robolectric.setupActivity(AddProduct.class);
        assertEquals("No Data To Load", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.addButtonId).performClick();
        assertEquals(1, stored().size());
    }

    @Test
    public void sampleDataIsSavedWithTheNextAdd() {
        AddProduct screen = Robolectric.setupActivity(AddProduct.class);
        // The sample products are not saved on their own. After the add there are 159 entries, and
        // the typed product gets id 159.
        screen.addSampleData();
        screen.findViewById(R.id.addButtonId).performClick();

        JsonArray list = stored();
        assertEquals(159, list.size());
        assertEquals(159, list.get(158).getAsJsonObject().get("id").getAsInt());
    }
}
