package capture;

import android.location.Location;

import com.calvira.dradavo.base.data.IDataBean;

/**
 * What a photo is saved with besides its bytes: where it was taken and the record it belongs to.
 */
public class PhotoParams {

    private final Location location;
    private final IDataBean data;

    public PhotoParams(Location location, IDataBean data) {
        this.location = location;
        this.data = data;
    }

    public Location getLocation() {
        return location;
    }

    public IDataBean getData() {
        return data;
    }
}
