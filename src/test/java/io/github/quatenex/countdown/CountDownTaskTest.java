package io.github.quatenex.countdown;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CountDownTaskTest {

    /** Records "tick:<ms>" and "finish" in order. */
    private static CountDownTimers.OnCountDownListener recorder(List<String> events) {
        return new CountDownTimers.OnCountDownListener() {
            @Override
            public void onTick(View view, long millisUntilFinished) {
                events.add("tick:" + millisUntilFinished);
            }

            @Override
            public void onFinish(View view) {
                events.add("finish");
            }
        };
    }

    @Test
    public void ticksEveryIntervalThenFinishesOnceAtTheEnd() {
        List<String> events = new ArrayList<>();
        View view = new View(RuntimeEnvironment.getApplication());
        CountDownTask task = CountDownTask.create();
        task.until(view, CountDownTask.elapsedRealtime() + 3000, 1000, recorder(events));

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("tick:3000"), events);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(Arrays.asList("tick:3000", "tick:2000", "tick:1000", "finish"), events);
    }

    @Test
    public void newCountdownOnSameViewStopsTheOldOne() {
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        View view = new View(RuntimeEnvironment.getApplication());
        CountDownTask task = CountDownTask.create();
        task.until(view, CountDownTask.elapsedRealtime() + 5000, 1000, recorder(first));
        shadowOf(Looper.getMainLooper()).idle();
        task.until(view, CountDownTask.elapsedRealtime() + 2000, 1000, recorder(second));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(Arrays.asList("tick:5000"), first);
        assertEquals(Arrays.asList("tick:2000", "tick:1000", "finish"), second);
    }
}
