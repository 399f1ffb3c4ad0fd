/*
 * Binds a list of Bichos to ListView rows built from item_bicho, writing each element's image
 * resource, name and numbers into three child views.
 */
package com.sylatix.parana;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Mostra cada grupo numa linha: imagem, nome e números
 */
public class bichosAdapter extends ArrayAdapter<Bichos> {

    public bichosAdapter(Context context, ArrayList<Bichos> bichos) {
        // Passes 0 as the layout resource because getView always inflates item_bicho itself and
        // never uses ArrayAdapter's default row.
        super(context, 0, bichos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the ListView offers one. attachToRoot is false so the
        // ListView attaches the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_bicho, parent, false);
        }
        Bichos bicho = getItem(position);
        ((ImageView) convertView.findViewById(R.id.ivBicho)).setImageResource(bicho.getImagem());
        ((TextView) convertView.findViewById(R.id.tvNome)).setText(bicho.getNome());
        ((TextView) convertView.findViewById(R.id.tvNumeros)).setText(bicho.getNumeros());
        return convertView;
    }
}
