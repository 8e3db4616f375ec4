package contract;

import app.form.adjunct.ResultCallback;

/**
 * Where a form gets its record: fetch hands it to the callback (onSuccess) or reports an error.
 */
public interface FormDataSource {

    void fetch(ResultCallback callback);
}
