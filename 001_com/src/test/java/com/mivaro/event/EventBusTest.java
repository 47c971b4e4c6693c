package com.mivaro.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.mivaro.service.ebuy.service.base.SuningEvent;
import com.mivaro.service.ebuy.service.base.event.EventBusProvider;
import com.mivaro.service.ebuy.service.base.event.EventBusSubscriber;
import com.mivaro.service.ebuy.service.base.event.MessageEvent;
import com.mivaro.service.ebuy.service.base.event.UserEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventBusTest {
    static final List<String> received = new ArrayList<>();

    public static class AnyEventPage {
        public void onSuningEvent(SuningEvent event) {
            received.add("any:" + event.getClass().getSimpleName() + ":" + (Looper.myLooper() == Looper.getMainLooper()));
        }
    }

    public static class MessagePage implements EventBusSubscriber {
        public void onSuningEvent(SuningEvent event) {
            received.add("general:" + event.getClass().getSimpleName());
        }

        public void onSuningEvent(MessageEvent event) {
            received.add("message:" + event.numText);
        }
    }

    /** Events posted on another thread reach each registered page on the main thread, through its most specific handler. */
    @Test
    public void eventsReachTheMostSpecificHandlerOnTheMainThread() throws Exception {
        received.clear();
        AnyEventPage any = new AnyEventPage();
        MessagePage messages = new MessagePage();
        EventBus.getDefault().register(any);
        EventBusProvider.register(messages);
        try {
            Thread poster = new Thread(() -> {
                EventBusProvider.postEvent(new MessageEvent(1, "3"));
                EventBusProvider.postEvent(new UserEvent(UserEvent.TYPE_LOGOUT));
            });
            poster.start();
            poster.join();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(4, received.size());
            assertTrue(received.contains("any:MessageEvent:true"));
            assertTrue(received.contains("message:3"));
            assertTrue(received.contains("any:UserEvent:true"));
            assertTrue(received.contains("general:UserEvent"));

            EventBus.getDefault().unregister(any);
            received.clear();
            EventBusProvider.postEvent(new SuningEvent(5));
            assertEquals(1, received.size());
            assertEquals("general:SuningEvent", received.get(0));
        } finally {
            EventBus.getDefault().unregister(any);
            EventBusProvider.unregister(messages);
        }
    }
}
