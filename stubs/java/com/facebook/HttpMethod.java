// Stand-in for the Facebook SDK's HttpMethod: only names the kind of stand-in Request; nothing is
// sent over HTTP.
package com.facebook;

public enum HttpMethod {
    GET,
    POST
}
