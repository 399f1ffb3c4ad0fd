/*
 * Opens MainActivity under Robolectric and swipes to page 1. It checks the adapter behind
 * lvBichos: 25 rows, the first and last row texts, and an image in every row. It also checks that
 * action_settings is hidden on that page and shown again on page 0.
 */
package com.sylatix.parana.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylatix.parana.MainActivity;
import com.sylatix.parana.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BichosFragmentTest {

    @Test
    public void segundaPaginaListaOs25GruposEEscondeConfiguracoes() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        // Runs queued main-thread work so the pager's fragment transaction has created lvBichos
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        ListView lv = activity.findViewById(R.id.lvBichos);
        ListAdapter adapter = lv.getAdapter();
        assertEquals(25, adapter.getCount());
        // Row texts follow a pattern: group 1 holds 01 02 03 04, group 25 holds 97 98 99 00, so
        // group n covers 4n-3 to 4n, with 100 written as 00.
        assertLinha(adapter.getView(0, null, lv), "01 - Avestruz", "01 02 03 04");
        assertLinha(adapter.getView(24, null, lv), "25 - Vaca", "97 98 99 00");
        for (int i = 0; i < 25; i++) {
            // A null drawable would mean the row's image resource failed to load, so every row is
            // checked.
            assertNotNull(((ImageView) adapter.getView(i, null, lv).findViewById(R.id.ivBicho)).getDrawable());
        }

        Menu menu = shadowOf(activity).getOptionsMenu();
        // The menu's visibility follows the current page: hidden on the list page, visible again
        // once page 0 is current and the looper has run.
        assertFalse(menu.findItem(R.id.action_settings).isVisible());
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_settings).isVisible());
    }

    private static void assertLinha(View linha, String nome, String numeros) {
        assertEquals(nome, ((TextView) linha.findViewById(R.id.tvNome)).getText().toString());
        assertEquals(numeros, ((TextView) linha.findViewById(R.id.tvNumeros)).getText().toString());
    }
}
