/*
 * Composer subclass whose two handwriting overrides pass each call, with its arguments unchanged,
 * to the inherited receiver field; the constructor only hands both arguments to Composer. With no
 * receiver, gestures are dropped and previews report false.
 */
package inputcontrol;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import app.runtime.HandwritingReceiver;
import app.ui.dispatch.DispatchLambda;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

/**
 * Forwards handwriting gestures to the wrapped receiver, if one is set.
 */
public final class HandwritingDelegate extends Composer {

    /**
     * Creates a new handwriting delegate for the given receiver.
     */
    public HandwritingDelegate(
            final HandwritingReceiver handwritingReceiver,
            final DispatchLambda dispatchPathFactory) {
        super(handwritingReceiver, dispatchPathFactory);
    }

    @Override
    public final void performHandwritingGesture(
            HandwritingGesture gesture, Executor executor,
            IntConsumer consumer) {
        // With a null receiver the consumer is never called, so a caller waiting on a result code
        // gets none.
        if (receiver != null) {
            receiver.performHandwritingGesture(gesture, executor, consumer);
        }
    }

    @Override
    public final boolean previewHandwritingGesture(
            PreviewableHandwritingGesture previewableGesture,
            CancellationSignal cancellationSignal) {
        // Returning false tells the caller that no preview was shown when no receiver is set.
        if (receiver != null) {
            return receiver.previewHandwritingGesture(previewableGesture, cancellationSignal);
        }
        return false;
    }
}
