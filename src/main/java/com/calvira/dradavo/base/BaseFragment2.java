/*
 * Base fragment that makes the common lifecycle callbacks final and wraps each one in a try block.
 * The framework method runs first, then the matching *_try hook that a subclass overrides. Any
 * exception is printed and handed to ErrorReporter instead of reaching the framework. All wrappers
 * share one ErrorInfo, which the setters tag with an action text and an error type before risky
 * work, and that type decides whether the report ends with a crash dialog.
 */
package com.calvira.dradavo.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calvira.dradavo.error.ErrorReporter;

/**
 * 生命周期回调中的异常统一捕获并上报，子类实现对应的 *_try 方法。
 */
public abstract class BaseFragment2 extends Fragment {

    /**
     * Holds the context for every report from this fragment: the action, the error type and the
     * caught exception. It is created in onCreate and set to null in onDetach, so the setters and
     * the wrappers other than onAttach need it to exist between those two callbacks.
     */
    private ErrorReporter.ErrorInfo mActionInfo;

    /**
     * Type 2 is the type ErrorReporter turns into a crash dialog, with the action quoted in
     * brackets at the start of the hint, e.g. action "保存" gives "【保存】，出现未知错误，".
     */
    public void setAction(String action) {
        mActionInfo.setErrorType(2);
        mActionInfo.setAction(action);
    }

    public void setAction(int type, String action) {
        mActionInfo.setErrorType(type);
        mActionInfo.setAction(action);
    }

    /**
     * Changes only the action and leaves the current error type as it is; setmActionInfo below
     * does the same.
     */
    public void setActionInfo(String action) {
        mActionInfo.setAction(action);
    }

    public void setErrorHandleType(int errorHandleType) {
        mActionInfo.setErrorType(errorHandleType);
    }

    /**
     * With type 1 the crash log is still written, but ErrorReporter shows no dialog, because
     * showReport opens one only for type 2.
     */
    public void setNoAction(String action) {
        mActionInfo.setErrorType(1);
        mActionInfo.setAction(action);
    }

    @Deprecated
    public void setmActionInfo(String action) {
        mActionInfo.setAction(action);
    }

    @Override
    @Deprecated
    public final void onStart() {
        // The super call comes before the hook so the framework's own work is done first. An
        // exception from either call is reported rather than rethrown, and the same pattern
        // repeats in every wrapper below.
        try {
            super.onStart();
            onStart_try();
        } catch (Exception e) {
            e.printStackTrace();
            mActionInfo.setException(e);
            ErrorReporter.report(mActionInfo, getContext());
        }
    }

    public void onStart_try() throws Exception {

    }

    @Override
    @Deprecated
    public final void onStop() {
        try {
            super.onStop();
            onStop_try();
        } catch (Exception e) {
            e.printStackTrace();
            mActionInfo.setException(e);
            ErrorReporter.report(mActionInfo, getContext());
        }
    }

    public void onStop_try() throws Exception {

    }

    @Override
    @Deprecated
    public final void onCreate(Bundle savedInstanceState) {
        // Created before the try so that the catch below, and every later callback, has an info
        // object to fill.
        mActionInfo = new ErrorReporter.ErrorInfo();
        try {
            super.onCreate(savedInstanceState);
            onCreate_try(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            mActionInfo.setException(e);
            ErrorReporter.report(mActionInfo, getContext());
        }
    }

    public void onCreate_try(Bundle savedInstanceState) {
    }

    @Override
    @Deprecated
    public final void onDestroy() {
        try {
            super.onDestroy();
            onDestroy_try();
        } catch (Exception e) {
            e.printStackTrace();
            mActionInfo.setException(e);
            ErrorReporter.report(mActionInfo, getContext());
        }
    }

    public void onDestroy_try() throws Exception {

    }

    @Override
    @Deprecated
    public final void onDestroyView() {
        try {
            super.onDestroyView();
            onDestroyView_try();
        } catch (Exception e) {
            e.printStackTrace();
            mActionInfo.setException(e);
            ErrorReporter.report(mActionInfo, getContext());
        }
    }

    public void onDestroyView_try() throws Exception {

    }

    @Override
    @Deprecated
    public final void onDetach() {
        try {
            super.onDetach();
            onDetach_try();
        } catch (Exception e) {
            e.printStackTrace();
            mActionInfo.setException(e);
            ErrorReporter.report(mActionInfo, getContext());
        }

        // After detach the setters must not be called until a new onCreate creates a fresh info
        // object.
        if (mActionInfo != null) {
            mActionInfo = null;
        }
    }

    public void onDetach_try() throws Exception {

    }

    @Override
    @Deprecated
    public final void onPause() {
        try {
            super.onPause();
            onPause_try();
        } catch (Exception e) {
            e.printStackTrace();
            mActionInfo.setException(e);
            ErrorReporter.report(mActionInfo, getContext());
        }
    }

    public void onPause_try() throws Exception {

    }

    @Override
    @Deprecated
    public final void onResume() {
        try {
            super.onResume();
            onResume_try();
        } catch (Exception e) {
            e.printStackTrace();
            mActionInfo.setException(e);
            ErrorReporter.report(mActionInfo, getContext());
        }
    }

    public void onResume_try() throws Exception {

    }

    @Override
    @Deprecated
    public final void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            onActivityCreated_try(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            mActionInfo.setException(e);
            ErrorReporter.report(mActionInfo, getContext());
        }
    }

    public void onActivityCreated_try(Bundle savedInstanceState) {
    }

    @Override
    @Deprecated
    public final void onAttach(Context context) {
        try {
            super.onAttach(context);
            onAttach_try(context);
        } catch (Exception e) {
            e.printStackTrace();
            // onAttach runs before onCreate, so mActionInfo is normally null here (or null again
            // after an earlier detach), and a fresh default info of type 2 is used instead.
            ErrorReporter.ErrorInfo info = mActionInfo != null ? mActionInfo : new ErrorReporter.ErrorInfo();
            info.setException(e);
            ErrorReporter.report(info, getContext());
        }
    }

    public void onAttach_try(Context context) {
    }

    @Override
    @Deprecated
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            onActivityResult_try(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
            mActionInfo.setException(e);
            ErrorReporter.report(mActionInfo, getContext());
        }
    }

    public void onActivityResult_try(int requestCode, int resultCode, Intent data) throws Exception {

    }

    @Override
    @Deprecated
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = null;
        try {
            // Fragment's own implementation inflates the layout id passed to its constructor, if
            // there is one. The subclass hook is asked for a view only when that gives null.
            view = super.onCreateView(inflater, container, savedInstanceState);
            if (view == null) {
                view = onCreateView_try(inflater, container, savedInstanceState);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mActionInfo.setException(e);
            ErrorReporter.report(mActionInfo, getContext());
        }
        // This is null when the hook returns null, or when anything in the try throws, once the
        // failure has been reported.
        return view;
    }

    public abstract View onCreateView_try(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState);
}
