// Stand-in for the Facebook SDK's FacebookException: a plain unchecked exception carrying a
// message; no server error codes.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
