/*
 * Shows the about screen by inflating its layout, and does nothing else.
 */
package com.developer.nafis_pc.pricememorizer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class About extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
