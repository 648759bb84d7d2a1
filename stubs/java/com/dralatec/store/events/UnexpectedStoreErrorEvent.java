// Stand-in for the store library's UnexpectedStoreErrorEvent: posted on the bus when the store
// fails, with a message.
package com.dralatec.store.events;

public class UnexpectedStoreErrorEvent {
    private final String mMessage;

    public UnexpectedStoreErrorEvent(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
