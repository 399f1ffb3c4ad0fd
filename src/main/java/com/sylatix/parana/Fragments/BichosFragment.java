package com.sylatix.parana.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sylatix.parana.Bichos;
import com.sylatix.parana.R;
import com.sylatix.parana.bichosAdapter;

import java.util.ArrayList;

/**
 * Shows the fixed table of 25 groups in a ListView and hides the settings item from the options
 * menu.
 */
public class BichosFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bichos, container, false);

        // Without this, onPrepareOptionsMenu below is never called and the settings item stays
        // visible.
        setHasOptionsMenu(true);
        //get list view
        ListView lvBichos = view.findViewById(R.id.lvBichos);
        //set the bichos list to the list view
        lvBichos.setAdapter(new bichosAdapter(getContext(), adicionarBichos()));

        return view;
    }


    /**
     * Builds a new list on every call, in display order. Group n holds the four numbers 4n-3 to 4n
     * as two-digit text, e.g. group 7 holds 25 26 27 28. Group 25 ends with "00" rather than 100,
     * so every entry stays two digits.
     */
    private ArrayList<Bichos> adicionarBichos() {

        ArrayList<Bichos> bichos = new ArrayList<>();


        // Adding child data 1
        bichos.add(new Bichos("01 - Avestruz", "01 02 03 04", R.drawable.avestruz));

        // Adding child data 2
        bichos.add(new Bichos("02 - Águia", "05 06 07 08", R.drawable.aguia));

        // Adding child data 3
        bichos.add(new Bichos("03 - Burro", "09 10 11 12", R.drawable.burro));

        // Adding child data 4
        bichos.add(new Bichos("04 - Borboleta", "13 14 15 16", R.drawable.borboleta));

        // Adding child data 5
        bichos.add(new Bichos("05 - Cachorro ", "17 18 19 20", R.drawable.cachorro));

        // Adding child data 06
        bichos.add(new Bichos("06 - Cabra", "21 22 23 24", R.drawable.cabra));

        // Adding child data 07
        bichos.add(new Bichos("07 - Carneiro", "25 26 27 28", R.drawable.carneiro));

        // Adding child data 8
        bichos.add(new Bichos("08 - Camelo", "29 30 31 32", R.drawable.camelo));

        // Adding child data 9
        bichos.add(new Bichos("09 - Cobra", "33 34 35 36", R.drawable.cobra));

        // Adding child data 10
        bichos.add(new Bichos("10 - Coelho", "37 38 39 40", R.drawable.coelho));

        // Adding child data 11
        bichos.add(new Bichos("11 - Cavalo", "41 42 43 44", R.drawable.cavalo));

        //  Adding child data 12
        bichos.add(new Bichos("12 - Elefante", "45 46 47 48", R.drawable.elefante));


        //  Adding child data 13
        bichos.add(new Bichos("13 - Galo", "49 50 51 52", R.drawable.galo));


        //  Adding child data 14
        bichos.add(new Bichos("14 - Gato", "53 54 55 56", R.drawable.gato));


        //  Adding child data 15
        bichos.add(new Bichos("15 - Jacaré", "57 58 59 60", R.drawable.jacare));


        //  Adding child data 16
        bichos.add(new Bichos("16 - Leão", "61 62 63 64", R.drawable.leao));


        //  Adding child data 17
        bichos.add(new Bichos("17 - Macaco", "65 66 67 68", R.drawable.macaco));


        //  Adding child data 18
        bichos.add(new Bichos("18 - Porco", "69 70 71 72", R.drawable.porco));


        //  Adding child data 19
        bichos.add(new Bichos("19 - Pavão", "73 74 75 76", R.drawable.parvao));


        //  Adding child data 20
        bichos.add(new Bichos("20 - Peru", "77 78 79 80", R.drawable.peru));


        //  Adding child data 21
        bichos.add(new Bichos("21 - Touro", "81 82 83 84", R.drawable.touro));


        //  Adding child data 22
        bichos.add(new Bichos("22 - Tigre", "85 86 87 88", R.drawable.tigre));

        //  Adding child data 23
        bichos.add(new Bichos("23 - Urso", "89 90 91 92", R.drawable.urso));

        //  Adding child data 24
        bichos.add(new Bichos("24 - Veado", "93 94 95 96", R.drawable.veado));

        //  Adding child data 25
        bichos.add(new Bichos("25 - Vaca", "97 98 99 00", R.drawable.vaca));


        return bichos;
    }


    //prepare que menu
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Expects the host menu to contain action_settings. If it does not, findItem returns null
        // and the next line throws.
        MenuItem item = menu.findItem(R.id.action_settings);
        item.setVisible(false);
    }


}
