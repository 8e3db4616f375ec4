/*
 * Host side of the tests: Robolectric keeps one class loader for all the tests of a run, so the program's static
 * singletons would still hold an earlier test's Application (and its preferences). A real process starts with them
 * empty; Robolectric calls this (META-INF/services) before it creates each test's Application (before the main
 * looper exists): it empties the settings singleton, which every part reads, and the Application that
 * startup.BaseContextInstaller holds (the new Application installs itself), and renews the update check and the
 * background sync, which keep the earlier test's context, screen and "already running" flags, empties the forms
 * library's registry (host database, selected record, entered values) and its form store (forms parsed by id), and forgets the
 * dialogs that the earlier test left showing, and the attachment manager's local row store and worker thread.
 */
package host;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class ProgramState implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        reset();
    }

    public static void reset() {
        try {
            java.lang.reflect.Field instance = app.util3.AppSettings.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            java.lang.reflect.Field installed = startup.BaseContextInstaller.class.getDeclaredField("application");
            installed.setAccessible(true);
            installed.set(null, null);
            // the forms demo's Application switches screen adaptation on; a new process starts with it off
            app.util3.ScreenAdapter.adaptEnabled = false;
            app.util3.ScreenAdapter.phoneInches = 5.0f;
            renew(app.update2.UpdateManager.getInstance());
            renew(com.dradavo.mzsurvey.base.manager.UpdateManager.getInstance());
            renew(data.ActionRegistry.getInstance());
            renew(store.FormStore.getInstance());
            java.lang.reflect.Field shown = dialog.DialogUtils.class.getDeclaredField("SHOWN");
            shown.setAccessible(true);
            ((java.util.List<?>) shown.get(null)).clear();
            for (String name : new String[]{"instance", "database", "dbHelper"}) {
                java.lang.reflect.Field f = adjunct.AdjunctManager.class.getDeclaredField(name);
                f.setAccessible(true);
                Object old = f.get(null);
                if (old instanceof adjunct.AdjunctManager) {
                    java.lang.reflect.Field executor = adjunct.AdjunctManager.class.getDeclaredField("executor");
                    executor.setAccessible(true);
                    if (executor.get(old) != null) ((java.util.concurrent.ExecutorService) executor.get(old)).shutdown();
                }
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Gives a singleton held in a final field the state of a new one. */
    private static void renew(Object singleton) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<?> make = singleton.getClass().getDeclaredConstructor();
        make.setAccessible(true);
        Object fresh = make.newInstance();
        for (java.lang.reflect.Field f : singleton.getClass().getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            f.set(singleton, f.get(fresh));
        }
    }
}
