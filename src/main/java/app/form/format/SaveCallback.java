package app.form.format;

import android.content.Context;

import dictionary.source.DictSource;

/**
 * Makes the dictionary source of a form's "dependencies" entry (source_id, source_type, param).
 */
class SaveCallback {
    static DictSource createSource(Context context, String id, String type, String param) {
        return null;
    }
}
