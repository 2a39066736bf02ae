/* Stand-in for com.facebook.GraphResponse (Facebook SDK, not on the class path here): only the type that
   the me request's callback takes. */
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
