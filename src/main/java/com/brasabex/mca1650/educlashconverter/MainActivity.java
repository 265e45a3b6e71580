/*
 * Sets up the launcher screen from activity_main and adds the CGPA-to-percentage and SGPI-to-CGPA
 * fragments into their two containers in one transaction, on a first start only.
 */
package com.brasabex.mca1650.educlashconverter;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The launcher activity: shows both converters, one above the other, in one scrolling layout.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the transaction places each fragment in a
        // container from it.
        setContentView(R.layout.activity_main);
        // The fragment manager restores both fragments itself when the activity is recreated.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.cgpaToPercentage, new CgpaToPercentageFragment())
                    .add(R.id.sgpiToCgpa, new SgpiToCgpaFragment())
                    .commit();
        }
    }
}
