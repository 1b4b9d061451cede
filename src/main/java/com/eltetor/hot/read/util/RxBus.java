/*
 * Process-wide event bus: post pushes any object into one shared subject, and toObservable gives
 * each subscriber only the events of a requested type.
 */
package com.eltetor.hot.read.util;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    private static class SingletonHolder {
        /**
         * The holder class loads on the first getInstance call, which creates the single instance
         * lazily.
         */
        private static final RxBus instance = new RxBus();
    }

    public static RxBus getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * PublishSubject delivers only events posted after subscribing, and SerializedSubject
     * serializes onNext calls coming from several threads.
     */
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    /**
     * 返回指定类型事件的Observable
     */
    public <T> Observable<T> toObservable(Class<T> tClass) {
        return subject.ofType(tClass);
    }

    /**
     * 发送事件
     */
    public void post(Object o) {
        subject.onNext(o);
    }

    private RxBus() {

    }
}
