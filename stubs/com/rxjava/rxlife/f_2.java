/**
 * Stand-in for RxLife's lifecycle-bound observable (not served by any registry): subscribes on the caller's
 * (main) thread and disposes once the owner reaches ON_DESTROY, so nothing is delivered after that.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

public final class f_2<T> {

    private final Observable<T> source;
    private final LifecycleOwner owner;

    f_2(Observable<T> source, LifecycleOwner owner) {
        this.source = source;
        this.owner = owner;
    }

    public void a(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        c(new LambdaObserver<T>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    public void c(Observer<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        source.subscribe(new Observer<T>() {
            LifecycleEventObserver watcher;

            @Override
            public void onSubscribe(Disposable d) {
                watcher = (src, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        d.dispose();
                        lifecycle.removeObserver(watcher);
                    }
                };
                // The stub registers the lifecycle watcher on whichever thread subscribes, and
                // androidx's LifecycleRegistry rejects addObserver calls made off the main thread;
                // RxLife itself moves this registration onto the main thread.
                lifecycle.addObserver(watcher);
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                lifecycle.removeObserver(watcher);
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                lifecycle.removeObserver(watcher);
                observer.onComplete();
            }
        });
    }
}
