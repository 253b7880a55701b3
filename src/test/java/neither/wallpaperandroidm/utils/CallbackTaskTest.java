/*
 * Tests BaseTask's callback contract using a task that either records an IOException or returns
 * "result", and a Recorder that appends each callback to the shared calls list. run executes the
 * task, blocks on get() for the background result, then idles the main looper so callbacks posted
 * there fire before assertions. The expected sequences are success then complete with the result,
 * or failure then complete with null when an error was recorded.
 */
package neither.wallpaperandroidm.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallbackTaskTest {
    final List<String> calls = new ArrayList<>();

    class Task extends BaseTask {
        final boolean fail;

        Task(boolean fail) {
            super(RuntimeEnvironment.getApplication());
            this.fail = fail;
        }

        @Override
        protected Object doInBackground(Object[] values) {
            // Recording an error does not stop the method: it still returns "result", yet the test
            // expects onComplete to receive null.
            if (fail) recordError(new IOException("no"));
            return "result";
        }
    }

    class Recorder extends SimpleTaskCallback {
        @Override
        public void onSuccess(Object t) {
            calls.add("success " + t);
        }

        @Override
        public void onFailure(Throwable t) {
            calls.add("failure " + t.getMessage());
        }

        @Override
        public void onComplete(Object t) {
            calls.add("complete " + t);
        }
    }

    void run(CallbackTask task) throws Exception {
        task.execute();
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void callbackOrder() throws Exception {
        run(new Task(false).setCallback(new Recorder()));
        assertEquals(List.of("success result", "complete result"), calls);
        calls.clear();
        run(new Task(true).setCallback(new Recorder()));
        assertEquals(List.of("failure no", "complete null"), calls);
    }

    @Test
    public void cancelledOrWithoutCallbackCallsNothing() throws Exception {
        // A failing task with no callback must run without adding anything to calls.
        run(new Task(true));
        CallbackTask cancelled = new Task(false).setCallback(new Recorder());
        // Cancelled before it starts, so get() would throw CancellationException; the loop polls
        // the status instead and idles so the main-thread finish step can run.
        cancelled.cancel(false);
        cancelled.execute();
        while (cancelled.getStatus() != AsyncTask.Status.FINISHED) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(), calls);
    }
}
