/*
 * Shows country search results as rows of country name and mobile prefix, and hands the tapped
 * country to a listener. The adapter owns its list: setCountries and clearCountries replace or
 * empty it and then redraw every row. Each row's click reports the entity bound to that row at the
 * time.
 */
package com.pelmevex.app146337.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.entity.login.CountryDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class CountrySearchAdapter extends RecyclerView.Adapter<CountrySearchAdapter.CountryItemViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public List<CountryDetailEntity> countries;
    public CountryClickListener listener;

    public CountrySearchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        countries = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * Copies the given entries into the adapter's own list rather than keeping the caller's list,
     * so later changes to the caller's list don't show until the next call.
     */
    public void setCountries(List<CountryDetailEntity> countries) {
        this.countries.clear();
        this.countries.addAll(countries);
        notifyDataSetChanged();
    }

    public void clearCountries() {
        countries.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CountrySearchAdapter.CountryItemViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, so the row keeps whatever it
        // showed from its previous binding.
        try {
            final CountryDetailEntity country = countries.get(position);
            holder.nameView.setText(country.getCountry());
            holder.codeView.setText(country.getMobile_prefix());
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCountryClick(country);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public CountrySearchAdapter.CountryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.item_search_country_detail, parent, false);
        return new CountryItemViewHolder(rootView);
    }

    public void setListener(CountryClickListener listener) {
        this.listener = listener;
    }

    public interface CountryClickListener{
        void onCountryClick(CountryDetailEntity country);
    }

    /**
     * Holds the row root, which is the tap target, and the two text views found by id in the
     * inflated layout.
     */
    public class CountryItemViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView codeView;
        public TextView nameView;

        public CountryItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            codeView = itemView.findViewById(R.id.tv_country_code);
            nameView = itemView.findViewById(R.id.tv_country_name);
        }
    }
}
