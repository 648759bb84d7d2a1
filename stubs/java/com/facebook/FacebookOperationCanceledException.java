// Stand-in for the Facebook SDK's FacebookOperationCanceledException: reported when the stand-in
// login screen or a stand-in dialog is cancelled.
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}
