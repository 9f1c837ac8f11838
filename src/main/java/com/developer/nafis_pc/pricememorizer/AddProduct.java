/*
 * Lets the user enter one product and appends it to a list stored as JSON in shared preferences.
 * onCreate starts the banner ad, binds the six input fields and the add button, then calls
 * loadData so productList holds what was stored before; the click handler relies on that load
 * having run. On a tap the handler picks the next id, parses quantity and price, appends a
 * Product, writes the whole list back through saveData and closes the screen. saveData and
 * loadData share the preference file name and key, so both must change together. addSampleData
 * rebuilds productList in memory from a fixed table without saving it.
 */
package com.developer.nafis_pc.pricememorizer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AddProduct extends AppCompatActivity {

    /**
     * Holds the whole stored list, not just new items. It stays null when nothing is stored or the
     * stored text fails to parse, and the click handler replaces null with an empty list before
     * use.
     */
    private List<Product> productList;
    /**
     * Each field is bound once in onCreate and read only when add is tapped, so the text at that
     * moment is what gets saved.
     */
    private EditText nameEditText, quantityEditText, priceEditText, weightEditText, pckTypeEditText, typeEditText;
    private Button addButton;
    private AdView mAdViewBottom;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);


        // The ads SDK is set up with the app id before the banner below requests an ad.
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");

        // Loads one banner into the view from the layout, using a request built with the builder's
        // defaults.
        mAdViewBottom = (AdView) findViewById(R.id.adViewBottom);
        AdRequest adRequestBottom = new AdRequest.Builder().build();
        mAdViewBottom.loadAd(adRequestBottom);

        // Binding by id needs setContentView above to have run first, or findViewById returns null
        // and the later getText calls fail.
        nameEditText = (EditText) findViewById(R.id.nameEditTextId);
        pckTypeEditText = (EditText) findViewById(R.id.pckTypeEditTextId);
        weightEditText = (EditText) findViewById(R.id.weightEditTextId);
        quantityEditText = (EditText) findViewById(R.id.quantityEditTextId);
        typeEditText = (EditText) findViewById(R.id.typeEditTextId);
        priceEditText = (EditText) findViewById(R.id.priceEditTextId);

        addButton = (Button) findViewById(R.id.addButtonId);


        // Loading before the listener is attached means a tap appends to the stored list. Without
        // it, a tap would start a fresh list, and saveData would overwrite the saved products with
        // it.
        loadData();

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Null here means nothing was stored yet or the stored text could not be read;
                // starting an empty list lets the first product get id 1.
                if (productList == null)
                    productList = new ArrayList<>();

                int id;
                // The new id is one more than the id of the last entry, not a count of entries.
                // With the sample table ending at id 158 the next product gets 159, and an empty
                // list gives 1.
                if (productList.size() == 0 )
                    id = 1;
                else
                    id = productList.get(productList.size() -1 ).getId() +1;

                // Name, package type, weight and type are taken as typed with no checks, so empty
                // strings are stored as they are.
                String name = nameEditText.getText().toString();
                String pckType = pckTypeEditText.getText().toString();
                String weight = weightEditText.getText().toString();
                String type = typeEditText.getText().toString();
                int quantity;
                double price;
                try {
                    // A blank quantity field counts as one unit. Any other text that is not a whole
                    // number makes parseInt throw, and the catch below reports it.
                    quantity = quantityEditText.getText().toString().isEmpty()
                            ? 1 : Integer.parseInt(quantityEditText.getText().toString());

                    // A blank price is stored as 0.00, and text such as 2.99 parses to 2.99;
                    // letters end in the catch below.
                    price = priceEditText.getText().toString().isEmpty()
                            ? 0.00 : Double.parseDouble(priceEditText.getText().toString());
                } catch (NumberFormatException e) {
                    // Nothing is added or saved and the screen stays open, so the user can correct
                    // the field and tap add again.
                    Toast.makeText(AddProduct.this, "Quantity Or Price Is Not A Number.", Toast.LENGTH_LONG).show();
                    return;
                }

                // Constructor arguments go in the order id, name, package type, weight, quantity,
                // type, price, which differs from the order the fields are read above. Swapping
                // two of the string arguments would store values in the wrong field without any
                // error.
                productList.add(new Product(id, name, pckType, weight, quantity, type, price));
                // The complete list, old entries plus the new one, is written back and replaces
                // the previously stored JSON.
                saveData(productList);

                Toast.makeText(AddProduct.this, "Item Added Successfully.", Toast.LENGTH_LONG).show();
                // Closing right after the save is fine because apply updates the in-memory
                // preferences at once, so a later read in this process sees the new list.
                finish();
            }
        });
    }

    /**
     * Serializes the given list with Gson and stores it as one string under a single key. The file
     * name and key must match those in loadData, or the saved list will not be found. Every call
     * overwrites the previous value instead of merging with it.
     */
    public void saveData(List<Product> productList) {

        //Defining a sharedPreference
        SharedPreferences sharedPreferences = getSharedPreferences("shared preferences main", MODE_PRIVATE);

        //Defining a shared preference editor
        SharedPreferences.Editor sharedPreferencesEdit = sharedPreferences.edit();

        //Creating Google Json variable
        Gson gson = new Gson();

        //Converting the product list into a JSON string.
        String json = gson.toJson(productList);

        //Putting String into shared preference with arbitrary key
        sharedPreferencesEdit.putString("price list", json);

        // apply updates the in-memory preferences immediately and writes to disk in the
        // background. The caller does not wait on storage and gets no error if the write fails.
        sharedPreferencesEdit.apply();
    }

    /**
     * Reads the JSON string back and turns it into a List of Product in productList. When the key
     * is absent, getString returns null and Gson yields null, so productList stays null, which the
     * click handler deals with.
     */
    public void loadData() {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("shared preferences main", MODE_PRIVATE);
            Gson gson = new Gson();
            String json = sharedPreferences.getString("price list", null);
            // The anonymous TypeToken subclass keeps the generic type List<Product> at runtime, so
            // Gson builds Product objects rather than generic maps.
            Type type = new TypeToken<List<Product>>() {
            }.getType();
            productList = gson.fromJson(json, type);
        } catch (Exception e) {
            // Reached when the stored text is not valid JSON for this type. productList keeps its
            // earlier value, null on first load, and a later add then saves a new list over the
            // unreadable data.
            Toast.makeText(this, "No Data To Load", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces productList with a fixed table of 158 products whose ids run from 1 to 158 in
     * order, discarding anything loaded before. Only the field changes; nothing is stored until
     * saveData is called with the list.
     */
    public void addSampleData() {
        productList = new ArrayList<>();

        // Each row follows the constructor order used in the click handler: id, name, package
        // type, weight, quantity, type, price. Many rows put the text NA in the package type or
        // weight slot.
        productList.add(new Product(1, "Ice House", "Bottle", "40oz", 1, "Beer", 2.19));
        productList.add(new Product(2, "Four Loko", "Can", "24oz", 1, "Beer", 2.99));
        productList.add(new Product(3, "Bud Light Clamanto", "Can", "24oz", 1, "Beer", 2.99));
        productList.add(new Product(4, "Heinken", "Both", "24oz", 1, "Beer", 2.99));
        productList.add(new Product(5, "Corona", "Both", "24oz", 1, "Beer", 2.99));
        productList.add(new Product(6, "Bud Light Rita", "Can", "24oz", 1, "Beer", 2.99));
        productList.add(new Product(7, "Modelo", "Both", "24oz", 1, "Beer", 2.99));
        productList.add(new Product(8, "Bud Light", "Bottle", "40oz", 1, "Beer", 2.99));
        productList.add(new Product(9, "Bud Wiser", "Bottle", "40oz", 1, "Beer", 2.99));
        productList.add(new Product(10, "Bud Light", "Can", "NA", 1, "Beer", 1.99));
        productList.add(new Product(11, "Bud Wiser", "Can", "NA", 1, "Beer", 1.99));
        productList.add(new Product(12, "Pebst Blue Ribbon", "Can", "24oz", 1, "Beer", 1.99));
        productList.add(new Product(13, "Yuengling", "Can", "24oz", 1, "Beer", 1.99));
        productList.add(new Product(14, "Micolob Ultra", "Both", "24oz", 1, "Beer", 2.29));
        productList.add(new Product(15, "Bud Light Lime", "Both", "NA", 1, "Beer", 2.29));
        productList.add(new Product(16, "Bud Light Platinum", "Both", "NA", 1, "Beer", 2.29));
        productList.add(new Product(17, "Guiness", "Bottle", "24oz", 1, "Beer", 2.99));
        productList.add(new Product(18, "Red Stripe", "Bottle", "24oz", 1, "Beer", 2.99));
        productList.add(new Product(19, "Corona Familar", "Bottle", "24oz", 1, "Beer", 3.89));
        productList.add(new Product(20, "Busch", "Can", "24oz", 1, "Beer", 1.49));
        productList.add(new Product(21, "Miller Light", "Can", "24oz", 1, "Beer", 1.49));
        productList.add(new Product(22, "Ice House", "Can", "24oz", 1, "Beer", 1.49));
        productList.add(new Product(23, "Bud Ice", "Can", "24oz", 1, "Beer", 1.49));
        productList.add(new Product(24, "Bud Ice", "Bottle", "18oz", 1, "Beer", 0.99));
        productList.add(new Product(25, "Bud Ice", "Bottle", "40oz", 1, "Beer", 2.59));
        productList.add(new Product(26, "Natty Daddy", "Can", "24oz", 1, "Beer", 1.49));
        productList.add(new Product(27, "Natural Ice", "Can", "24oz", 1, "Beer", 1.49));
        productList.add(new Product(28, "Natural Light", "Can", "24oz", 1, "Beer", 1.49));
        productList.add(new Product(29, "Colt 45", "Can", "24oz", 1, "Beer", 1.49));
        productList.add(new Product(30, "Croos Light", "Bottle", "12oz", 1, "Beer", 1.49));
        productList.add(new Product(31, "Miller High Life", "Bottle", "12oz", 1, "Beer", 1.49));
        productList.add(new Product(32, "Nagra", "Bottle", "12oz", 1, "Beer", 1.49));
        productList.add(new Product(33, "Stell Reserve", "Can", "24oz", 1, "Beer", 1.99));
        productList.add(new Product(34, "Seagrams", "Can", "24oz", 1, "Beer", 1.99));
        productList.add(new Product(35, "211", "Can", "NA", 1, "Beer", 1.39));
        productList.add(new Product(36, "Old English", "Can", "NA", 1, "Beer", 1.39));
        productList.add(new Product(37, "Schiltz", "Can", "NA", 1, "Beer", 1.39));
        productList.add(new Product(38, "Old Milwankee", "Can", "24oz", 1, "Beer", 1.39));
        productList.add(new Product(39, "Bahama Mama", "Can", "NA", 1, "Beer", 1.69));
        productList.add(new Product(40, "Sex On Bea", "Can", "NA", 1, "Beer", 1.69));
        productList.add(new Product(41, "Smash", "Can", "NA", 1, "Beer", 1.69));
        // From here to id 95 the quantities are above one (4, 6, 12 or 15), and each row has a
        // single price value.
        productList.add(new Product(42, "Sutter Home", "Bottle", "NA", 4, "Wine", 5.99));
        productList.add(new Product(43, "Seagrams", "Can", "NA", 4, "Beer", 4.99));
        productList.add(new Product(44, "Mikes", "Can", "NA", 6, "Beer", 8.99));
        productList.add(new Product(45, "Hard", "Can", "NA", 6, "Beer", 8.99));
        productList.add(new Product(46, "Redd's", "Can", "NA", 6, "Beer", 8.99));
        productList.add(new Product(47, "Red Stripe", "NA", "NA", 6, "Beer", 8.99));
        productList.add(new Product(48, "Guiness", "NA", "NA", 6, "Beer", 8.99));

        productList.add(new Product(49, "Smirnoff", "Bottle", "NA", 6, "Beer", 7.99));
        productList.add(new Product(50, "Micolob Ultra", "Can", "NA", 6, "Beer", 7.99));
        productList.add(new Product(51, "Modelo", "NA", "NA", 6, "Beer", 7.99));
        productList.add(new Product(52, "Heinken", "NA", "NA", 6, "Beer", 7.99));

        productList.add(new Product(53, "Terapin", "NA", "NA", 6, "Beer", 9.99));
        productList.add(new Product(54, "Sweet Water", "NA", "NA", 6, "Beer", 9.99));
        productList.add(new Product(55, "Sierra Verata", "NA", "NA", 6, "Beer", 9.99));
        productList.add(new Product(56, "Hazy", "NA", "NA", 6, "Beer", 9.99));
        productList.add(new Product(57, "Han Brolo", "NA", "NA", 6, "Beer", 9.99));
        productList.add(new Product(58, "Jekyll", "NA", "NA", 6, "Beer", 9.99));
        productList.add(new Product(59, "Stella Artois", "NA", "NA", 6, "Beer", 9.99));
        productList.add(new Product(60, "Bud Light Lime", "Bottle", "NA", 6, "Beer", 4.99));
        productList.add(new Product(61, "Bud Light Platinum", "Bottle", "NA", 6, "Beer", 4.99));
        productList.add(new Product(62, "Miller High Life", "Can", "NA", 6, "Beer", 4.99));
        productList.add(new Product(63, "Ice House", "NA", "NA", 6, "Beer", 4.99));
        productList.add(new Product(64, "Pebst Blue Ribbon", "NA", "NA", 6, "Beer", 4.99));
        productList.add(new Product(65, "Colt 45", "NA", "NA", 6, "Beer", 4.99));
        productList.add(new Product(66, "Edge", "NA", "NA", 6, "Beer", 4.99));
        productList.add(new Product(67, "Natural Ice", "NA", "NA", 6, "Beer", 4.99));
        productList.add(new Product(68, "Natural Light", "NA", "NA", 6, "Beer", 4.99));
        productList.add(new Product(69, "Busch", "NA", "NA", 6, "Beer", 4.99));
        productList.add(new Product(70, "Bud Ice", "NA", "NA", 6, "Beer", 4.99));



        productList.add(new Product(71, "Bud Light", "Can", "12oz", 6, "Beer", 6.49));
        productList.add(new Product(72, "Bud Wiser", "Bottle", "12oz", 6, "Beer", 6.49));

        productList.add(new Product(73, "Bud Light", "Can", "16oz", 6, "Beer", 6.99));
        productList.add(new Product(74, "Bud Wiser", "Can", "16oz", 6, "Beer", 6.99));
        productList.add(new Product(75, "Yuengling", "Can", "16oz", 6, "Beer", 6.99));


        productList.add(new Product(76, "Modelo", "NA", "NA", 12, "Beer", 14.99));
        productList.add(new Product(77, "Heinken", "NA", "NA", 12, "Beer", 14.99));
        productList.add(new Product(78, "Corona", "NA", "NA", 12, "Beer", 14.99));
        productList.add(new Product(79, "Terapin", "NA", "NA", 12, "Beer", 17.99));
        productList.add(new Product(80, "Sweet Water", "NA", "NA", 12, "Beer", 17.99));
        productList.add(new Product(81, "Sierra Verata", "NA", "NA", 12, "Beer", 17.99));
        productList.add(new Product(82, "Hazy", "NA", "NA", 12, "Beer", 17.99));
        productList.add(new Product(83, "Han Brolo", "NA", "NA", 12, "Beer", 17.99));
        productList.add(new Product(84, "Jekyll", "NA", "NA", 12, "Beer", 17.99));
        productList.add(new Product(85, "Stella Artois", "NA", "NA", 12, "Beer", 17.99));

        productList.add(new Product(86, "Micolob Ultra", "NA", "NA", 12, "Beer", 14.99));
        productList.add(new Product(87, "Bud Ice", "NA", "NA", 12, "Beer", 8.99));
        productList.add(new Product(88, "Yuengling", "NA", "NA", 12, "Beer", 11.99));
        productList.add(new Product(89, "Bud Light Lime", "NA", "NA", 12, "Beer", 14.49));
        productList.add(new Product(90, "Bud Light Platinum", "NA", "NA", 12, "Beer", 14.49));

        productList.add(new Product(91, "Natural Light", "NA", "NA", 15, "Beer", 9.99));
        productList.add(new Product(92, "Bud Light", "Can", "16oz", 15, "Beer", 14.99));
        productList.add(new Product(93, "Bud Wiser", "NA", "NA", 15, "Beer", 14.99));

        productList.add(new Product(94, "Miller Light Aluminium", "Bottle", "NA", 15, "Beer", 15.99));
        productList.add(new Product(95, "Croos Light Aluminium", "Bottle", "NA", 15, "Beer", 15.99));





        // From id 96 the rows are mostly quantity 1 again, with types other than beer such as
        // Juice, Water, Coffee, Tea, Milk, Soda and Energy Drink. A few beer rows follow later.
        productList.add(new Product(96, "Everfresh", "Bottle", "NA", 1, "Juice", 1.89));
        productList.add(new Product(97, "Everfresh", "Bottle", "NA", 1, "Juice", 2.99));
        productList.add(new Product(98, "Minute Maid", "Bottle", "NA", 1, "Juice", 1.89));
        productList.add(new Product(99, "Tum E Yummies", "Bottle", "NA", 1, "Juice", 0.99));
        productList.add(new Product(100, "Tropicana", "Bottle", "Small", 1, "Juice", 1.89));
        productList.add(new Product(101, "Tropicana", "Bottle", "Big", 1, "Juice", 3.49));
        productList.add(new Product(102, "Huberts Lemonade", "Bottle", "NA", 1, "Juice", 1.89));
        productList.add(new Product(103, "OceanSpray", "Bottle", "NA", 1, "Juice", 1.79));
        productList.add(new Product(104, "Sobe", "Bottle", "NA", 1, "Juice", 1.79));
        productList.add(new Product(105, "Vitamin Water", "Bottle", "NA", 1, "Water", 1.69));
        productList.add(new Product(106, "Zico Coconut Water", "Bottle", "NA", 1, "Water", 2.49));
        productList.add(new Product(107, "Foco Coconut Water", "Can", "NA", 1, "Water", 1.89));
        productList.add(new Product(108, "Dasani", "Bottle", "16oz", 1, "Water", 0.99));
        productList.add(new Product(109, "Dasani", "Bottle", "20oz", 1, "Water", 0.99));
        productList.add(new Product(110, "Dasani", "Bottle", "1 lt", 1, "Water", 1.99));
        productList.add(new Product(111, "Dasani", "Bottle", "1.5 lt", 1, "Water", 2.59));
        productList.add(new Product(112, "Smart Water", "Bottle", "20oz", 1, "Water", 1.49));
        productList.add(new Product(113, "Smart Water", "Bottle", "1 lt", 1, "Water", 1.99));
        productList.add(new Product(114, "Smart Water", "Bottle", "1.5 lt", 1, "Water", 2.99));
        productList.add(new Product(115, "Core", "Bottle", "NA", 1, "Water", 2.99));
        productList.add(new Product(116, "Evien", "Bottle", "NA", 1, "Water", 2.99));
        productList.add(new Product(117, "Essentia", "Bottle", "NA", 1, "Water", 2.99));
        productList.add(new Product(118, "Nestle PureLife", "Bottle", "20oz", 1, "Water", 0.99));
        productList.add(new Product(119, "Starbucks", "Both", "Small", 1, "Coffee", 2.49));
        productList.add(new Product(120, "Starbucks", "Can", "Big", 1, "Coffee", 2.99));
        productList.add(new Product(121, "Dunkin Donut", "Bottle", "NA", 1, "Coffee", 2.69));
        productList.add(new Product(122, "Fuze Iced Tea", "Bottle", "NA", 1, "Tea", 1.29));
        productList.add(new Product(123, "Fuze Peach Tea", "Bottle", "NA", 1, "Tea", 1.19));
        productList.add(new Product(124, "Gold Peak", "Bottle", "NA", 1, "Tea", 1.79));
        productList.add(new Product(125, "Pure Leaf", "Bottle", "NA", 1, "Tea", 1.79));

        productList.add(new Product(126, "Muscle Milk", "Bottle", "NA", 1, "Milk", 3.99));
        productList.add(new Product(127, "Nesquik", "Bottle", "14oz", 1, "Milk", 1.99));

        productList.add(new Product(128, "Minute Maid", "Bottle", "NA", 1, "Soda", 1.19));
        productList.add(new Product(129, "Pibb Xtra", "Bottle", "NA", 1, "Soda", 1.19));
        productList.add(new Product(130, "Fanta", "Bottle", "NA", 1, "Soda", 1.19));
        productList.add(new Product(131, "Canada Dry", "Bottle", "NA", 1, "Ginger Ale", 0.99));
        productList.add(new Product(132, "Brisk", "Can", "Small", 1, "Energy Drink", 0.99));
        productList.add(new Product(133, "Monster", "Can", "Small", 1, "Energy Drink", 2.29));
        productList.add(new Product(134, "Monster", "Can", "Big", 1, "Energy Drink", 3.49));
        productList.add(new Product(135, "Monster Muscle", "Can", "Small", 1, "Energy Drink", 2.99));
        productList.add(new Product(136, "Monster Java", "Can", "Small", 1, "Energy Drink", 2.99));
        productList.add(new Product(137, "Rockstar", "Can", "Small", 1, "Energy Drink", 2.19));
        // Names repeat with a different quantity, size or price, as here with quantity 2, and some
        // rows match apart from the id, so only the id tells rows apart.
        productList.add(new Product(138, "Rockstar", "Can", "Small", 2, "Energy Drink", 4.00));
        productList.add(new Product(139, "Monster", "Can", "Small", 2, "Energy Drink", 4.00));
        productList.add(new Product(140, "Snapple", "Bottle", "Small", 1, "Juice", 0.99));
        productList.add(new Product(141, "Member's Mark", "Bottle", "20oz", 1, "Juice", 0.99));
        productList.add(new Product(142, "Bai", "Bottle", "18oz", 1, "Juice", 2.49));
        productList.add(new Product(143, "Caprisun", "NA", "NA", 1, "Juice", 0.75));
        productList.add(new Product(144, "Yoohoo", "Bottle", "NA", 1, "Milk", 1.69));
        productList.add(new Product(145, "Callypso", "Bottle", "NA", 1, "Juice", 1.89));
        productList.add(new Product(146, "Nestle Purelife", "Gallon", "NA", 1, "Water", 2.29));
        productList.add(new Product(147, "Miller Light", "Can", "NA", 6, "Beer", 6.99));
        productList.add(new Product(148, "Croos Light", "Can", "NA", 6, "Beer", 6.99));
        productList.add(new Product(149, "Mistic", "Bottle", "NA", 1, "Juice", 0.99));
        productList.add(new Product(150, "Body Armor", "Bottle", "NA", 1, "Water", 1.69));
        productList.add(new Product(151, "Body Armor", "Bottle", "NA", 1, "Water", 3.00));
        productList.add(new Product(152, "RedLine", "Bottle", "NA", 1, "NA", 2.99));
        productList.add(new Product(153, "Callypso", "Bottle", "NA", 1, "Juice", 1.89));
        productList.add(new Product(154, "Nestle Purelife", "Gallon", "NA", 1, "Water", 2.29));
        productList.add(new Product(155, "Vita Coco", "Bottle", "NA", 1, "Water", 1.99));
        productList.add(new Product(156, "Dos Equis", "Bottle", "NA", 6, "Beer", 8.99));
        productList.add(new Product(157, "Coke", "Bottle", "2 litre", 1, "Soda", 2.29));
        // Id 158 is the last, so with this table in use the next product added by the click
        // handler gets id 159.
        productList.add(new Product(158, "Dos Equis", "Can", "25oz", 1, "Beer", 2.79));
    }
}
