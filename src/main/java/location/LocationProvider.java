package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.map.LocationListener;

import java.util.List;

/**
 * One-shot location: the freshest last-known fix of the system's providers, with its address when
 * the geocoder has one. The caller checks the location permission first.
 */
public class LocationProvider {
    private static final LocationProvider INSTANCE = new LocationProvider();

    public static LocationProvider getInstance() {
        return INSTANCE;
    }

    /** withAddress asks the geocoder for the fix's address as well. */
    @SuppressLint("MissingPermission")
    public void getLocation(Context context, LocationListener listener, boolean withAddress) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            listener.locationError(e.getMessage());
            return;
        }
        if (best == null) {
            listener.locationError("no location");
            return;
        }
        LocationResultEntity entity = new LocationResultEntity();
        entity.setLongitude(best.getLongitude());
        entity.setLatitude(best.getLatitude());
        if (withAddress && Geocoder.isPresent()) {
            try {
                List<Address> list = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    entity.setAddress(list.get(0).getAddressLine(0));
                }
            } catch (Exception ignored) {
                // the fix is still reported, without its address
            }
        }
        listener.locationSuccess(entity);
    }
}
