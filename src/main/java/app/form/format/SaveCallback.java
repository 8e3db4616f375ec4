package app.form.format;

import android.content.Context;

import dictionary.source.DictSource;
import dictionary.source.RemoteDictSource;

/**
 * Makes the dictionary source of a form's "dependencies" entry (source_id, source_type, param):
 * type "REMOTE" is the region list fetched through RegionLoader, param its URL template.
 */
class SaveCallback {
    static DictSource createSource(Context context, String id, String type, String param) {
        return "REMOTE".equalsIgnoreCase(type) ? new RemoteDictSource(id, param) : null;
    }
}
