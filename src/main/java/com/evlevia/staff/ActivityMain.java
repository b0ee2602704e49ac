/*
 * Opens the main screen, registers it with AppManager so that a logout can close it, and puts
 * FragmentHome into contentLayout on first creation.
 */
package com.evlevia.staff;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evlevia.staff.databinding.ActivityMainBinding;

/**
 * The main screen after login and data download: it hosts FragmentHome, the menu grid.
 */
public class ActivityMain extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppManager.getAppManager().addActivity(this);
        // This runs only on a fresh start, because after recreation the fragment manager restores
        // FragmentHome itself, and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentLayout, FragmentHome.newInstance("", ""))
                    .commit();
        }
    }
}
