/*
 * Shows the weather entity as one padded text row. The text is built at bind time from the city,
 * weather type and tips, so a changed entity shows once the row is bound again. getEntity and
 * getData return the same object.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowWeatherEntity;

/** The weather module: one row with the city, the weather and the tip (updateWeather changes them). */
public class InfoFlowWeatherAdapter extends QfModuleAdapter<InfoFlowWeatherEntity, InfoFlowWeatherAdapter.WeatherViewHolder> {
    public Context context;
    public InfoFlowWeatherEntity entity;

    public InfoFlowWeatherAdapter(Context context, InfoFlowWeatherEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    public InfoFlowWeatherEntity getEntity() {
        return entity;
    }

    @Override
    public InfoFlowWeatherEntity getData() {
        return entity;
    }

    @NonNull
    @Override
    public WeatherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // 12dp on each side; at density 3.0 that is 36px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        return new WeatherViewHolder(row);
    }

    @Override
    public void bindData(@NonNull WeatherViewHolder holder, int i, int position) {
        StringBuilder text = new StringBuilder();
        // Null or empty parts are dropped and the rest are joined by two spaces: city X, no
        // weather type and tips Y give "X  Y", and with all three missing the row is blank.
        for (String part : new String[]{entity.getCity(), entity.getWeather_type(), entity.getTips()}) {
            if (part != null && !part.isEmpty()) text.append(text.length() > 0 ? "  " : "").append(part);
        }
        ((TextView) holder.itemView).setText(text);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 207, and this module has only the one row.
        return 207;
    }

    public static class WeatherViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public WeatherViewHolder(android.view.View itemView) {
            super(itemView);
        }
    }
}
