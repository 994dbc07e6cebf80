package com.ld.dashcam.library.rxbus;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** Hands the cameras' pushed messages (TCP 3333/2020) to whoever subscribes, tagged by a code. */
public class RxBus {
    private final Subject<Message> bus = PublishSubject.<Message>create().toSerialized();

    /** One pushed message and the code of its source. */
    private static final class Message {
        final int code;
        final Object object;

        Message(int code, Object object) {
            this.code = code;
            this.object = object;
        }
    }

    private static class SingletonHolder {
        private static final RxBus INSTANCE = new RxBus();
    }

    public static RxBus get() {
        return SingletonHolder.INSTANCE;
    }

    public void send(int code, Object object) {
        bus.onNext(new Message(code, object));
    }
}
