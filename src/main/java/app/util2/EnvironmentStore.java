/*
 * Keeps environment variables read from environment_variables.json in the configured directory.
 * Each row becomes an EnvironmentVariable of type, name and value. The single instance loads in
 * the background on construction, and reload repeats this. Each reload replaces both the list and
 * the name index built from it.
 */
package app.util2;

import android.os.AsyncTask;

import app.util3.AppSettings;
import app.util3.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnvironmentStore
  {
    private static EnvironmentStore INSTANCE = new EnvironmentStore();

    /**
     * Built from variables; when names repeat, the later row wins.
     */
    private HashMap variablesByName;


    private ArrayList variables;

    /**
     * Loading is asynchronous, so both fields are null until the first background run finishes.
     */
    private EnvironmentStore ()
      {
        reload();
      }

    private HashMap indexByName (List values)
      {
        HashMap variablesByName;

        variablesByName = new HashMap<String, EnvironmentVariable>();
        for (Object o : values)
          {
            EnvironmentVariable variable;

            variable = (EnvironmentVariable) o;
            variablesByName.put(variable.getName(), variable);
          }
        return variablesByName;
      }

    public static EnvironmentStore getInstance ()
      {
        return INSTANCE;
      }

    /**
     * Returns an empty list when the file is missing or cannot be read as an array. Rows lacking
     * name, type or value, or that are not objects, are skipped individually. For example, three
     * rows where the second lacks "type" give two variables.
     */
    private ArrayList readVariables ()
      {
        File source;
        ArrayList variables = new ArrayList<EnvironmentVariable>();
        JSONArray rows;

        source = new File(AppSettings.getInstance().getConfigDir(), "environment_variables.json");
        if (!source.exists())
          return variables;
        rows = FileUtils2.readJsonArray(source);
        if (null != rows)
          {
            int n = rows.length();

            for (int i = 0; i < n; ++i)
              {
                String name, value;
                int type;

                try
                  {
                    JSONObject row;

                    row = rows.getJSONObject(i);
                    name = row.getString("name");
                    type = row.getInt("type");
                    value = row.getString("value");

                    variables.add(new EnvironmentVariable(type, name, value));
                  }
                catch (JSONException error)
                  {
                    error.printStackTrace();
                  }
              }

          }
        return variables;
      }

    /**
     * Runs on AsyncTask's shared thread pool, so it returns before the file is read.
     */
    public void reload ()
      {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable()
          {
            @Override
            public void run ()
              {
                variables = readVariables();
                // The index is built from the freshly read list, so both fields reflect the same
                // file read.
                variablesByName = indexByName(variables);
              }
          });
      }
  }
