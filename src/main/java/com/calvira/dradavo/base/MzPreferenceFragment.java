/*
 * Wraps the main PreferenceFragment lifecycle callbacks in final methods that call the framework
 * method and then the matching *_try hook inside a try/catch. Subclasses override the hooks, not
 * the callbacks, so an Exception is printed and sent to ErrorReporter instead of propagating. All
 * catch blocks share one ErrorInfo: each failure stores its exception on it before reporting.
 */
package com.calvira.dradavo.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvira.dradavo.error.ErrorReporter;

public abstract class MzPreferenceFragment extends PreferenceFragment {

    /**
     * Null until onAttach fails or onCreate runs, and reset to null at the end of onDetach.
     */
    private ErrorReporter.ErrorInfo errorInfo;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        try {
            // The framework call comes first, so hook code runs with the activity already created.
            super.onActivityCreated(savedInstanceState);
            onActivityCreated_try(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            errorInfo.setException(e);
            ErrorReporter.report(errorInfo, getActivity());
        }
    }

    /**
     * Hook for subclasses; an Exception thrown here is reported, not rethrown.
     */
    public void onActivityCreated_try(Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            onActivityResult_try(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
            errorInfo.setException(e);
            ErrorReporter.report(errorInfo, getActivity());
        }
    }

    public void onActivityResult_try(int requestCode, int resultCode, Intent data) {
    }

    /**
     * onAttach runs before onCreate, so errorInfo may still be null here and is created on demand;
     * the report uses the passed context rather than getActivity().
     */
    @Override
    public final void onAttach(Context context) {
        try {
            super.onAttach(context);
            onAttach_try(context);
        } catch (Exception e) {
            e.printStackTrace();
            if (errorInfo == null) {
                errorInfo = new ErrorReporter.ErrorInfo();
            }
            errorInfo.setException(e);
            ErrorReporter.report(errorInfo, context);
        }
    }

    public void onAttach_try(Context context) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // errorInfo is created here and dropped in onDetach. All later catch blocks report through
        // this one instance.
        errorInfo = new ErrorReporter.ErrorInfo();
        try {
            super.onCreate(savedInstanceState);
            onCreate_try(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            errorInfo.setException(e);
            ErrorReporter.report(errorInfo, getActivity());
        }

    }

    public void onCreate_try(Bundle savedInstanceState) {
    }

    /**
     * Unlike the other callbacks, the framework method is not called here but inside the default
     * hook, so an override that skips super replaces the preference list view. On failure null is
     * returned and the fragment has no view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = onCreateView_try(inflater, container, savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            errorInfo.setException(e);
            ErrorReporter.report(errorInfo, getActivity());
        }
        return view;
    }

    /**
     * Default keeps PreferenceFragment's own list view.
     */
    public View onCreateView_try(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        try {
            super.onDestroy();
            onDestroy_try();
        } catch (Exception e) {
            e.printStackTrace();
            errorInfo.setException(e);
            ErrorReporter.report(errorInfo, getActivity());
        }
    }

    public void onDestroy_try() {
    }

    @Override
    public final void onDestroyView() {
        try {
            super.onDestroyView();
            onDestroyView_try();
        } catch (Exception e) {
            e.printStackTrace();
            errorInfo.setException(e);
            ErrorReporter.report(errorInfo, getActivity());
        }
    }

    public void onDestroyView_try() {
    }

    @Override
    public final void onDetach() {
        try {
            super.onDetach();
            onDetach_try();
        } catch (Exception e) {
            e.printStackTrace();
            errorInfo.setException(e);
            ErrorReporter.report(errorInfo, getActivity());
        }
        // Cleared only after the detach hook, so a failure in that hook can still be reported
        // through the same object.
        if (errorInfo != null) {
            errorInfo = null;
        }
    }

    public void onDetach_try() {
    }

    @Override
    public final void onPause() {
        try {
            super.onPause();
            onPause_try();
        } catch (Exception e) {
            e.printStackTrace();
            errorInfo.setException(e);
            ErrorReporter.report(errorInfo, getActivity());
        }
    }

    public void onPause_try() {
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            onResume_try();
        } catch (Exception e) {
            e.printStackTrace();
            errorInfo.setException(e);
            ErrorReporter.report(errorInfo, getActivity());
        }
    }

    public void onResume_try() {
    }

    @Override
    public final void onStart() {
        try {
            super.onStart();
            onStart_try();
        } catch (Exception e) {
            e.printStackTrace();
            errorInfo.setException(e);
            ErrorReporter.report(errorInfo, getActivity());
        }
    }

    public void onStart_try() {
    }

    @Override
    public final void onStop() {
        try {
            super.onStop();
            onStop_try();
        } catch (Exception e) {
            e.printStackTrace();
            errorInfo.setException(e);
            ErrorReporter.report(errorInfo, getActivity());
        }
    }

    public void onStop_try() {
    }


}
