/*
 * Hosts a two-page swipeable pager where page 0 is a PrimeiroFragment and page 1 a BichosFragment.
 * The pager adapter reads TITULOS for both the page count and each tab title.
 */
package com.sylatix.parana;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;

import com.sylatix.parana.Fragments.BichosFragment;
import com.sylatix.parana.Fragments.PrimeiroFragment;

/**
 * Tela inicial: resultados e tabela dos bichos em abas
 */
public class MainActivity extends FragmentActivity {

    /**
     * Adding a title adds a page, but getItem returns a BichosFragment for every position other
     * than 0.
     */
    private static final String[] TITULOS = {"Resultados", "Bichos"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when the fragment manager holds no fragment
                // for that position, so each page is built once per pager.
                return position == 0 ? new PrimeiroFragment() : new BichosFragment();
            }

            @Override
            public int getCount() {
                return TITULOS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITULOS[position];
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating menu_main here gives the fragments' menu handling an action_settings item to
        // show or hide.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
