/*
 * Streams a file as an OkHttp request body and reports the cumulative bytes written to an optional
 * listener after each chunk.
 */
package com.dradavo.pay.network.request;

import com.dradavo.pay.network.callback.OnProgressListener;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 上传文件
 */
public class UploadRequestBody extends RequestBody {

    /**
     * Maximum number of bytes moved from the file into the sink per read.
     */
    public static final int SEGMENT_SIZE = 8192;

    private final File mFile;
    private final String mContentType;
    private final OnProgressListener mListener;

    public UploadRequestBody(File file, String contentType, OnProgressListener listener) {
        mFile = file;
        mContentType = contentType;
        mListener = listener;
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mContentType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        Source source = null;
        try {
            source = Okio.source(mFile);
            long total = 0;
            long read;
            // Each pass reads up to 8192 bytes into the sink's buffer and flushes it, so progress
            // follows bytes actually pushed on. A 20000-byte file typically reports 8192, 16384,
            // then 20000, each against the file's length.
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                total += read;
                sink.flush();
                if (mListener != null) {
                    mListener.onProgress(total, contentLength());
                }
            }
        } finally {
            // Closes the file source whether the copy finishes or throws.
            Util.closeQuietly(source);
        }
    }
}
