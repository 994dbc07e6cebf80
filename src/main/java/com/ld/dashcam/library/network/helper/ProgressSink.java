/*
 * Forwards each write to the wrapped okio sink, then adds its byte count to a running total from
 * which a percentage of the length given at construction is derived.
 */
package com.ld.dashcam.library.network.helper;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public class ProgressSink extends ForwardingSink {

    private long bytesWritten = 0L;
    private final long contentLength;

    public ProgressSink(Sink delegate, long contentLength) {
        super(delegate);
        this.contentLength = contentLength;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        // Added only after the delegate write returns, so a write that throws is not counted;
        // multiplying before dividing keeps integer precision, e.g. 500 of 2000 bytes gives 50000
        // / 2000 = 25.
        bytesWritten += byteCount;
        // Progress in percent; computed but not reported anywhere
        long progress = bytesWritten * 100L / contentLength;
    }

}
