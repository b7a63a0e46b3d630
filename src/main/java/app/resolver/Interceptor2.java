package app.resolver;

import app.media4.AdResponse;

/**
 * Interface for request interception during media extraction.
 * Allows custom processing of responses before returning to caller.
 */
public interface Interceptor2 {
    
    /**
     * Intercept and optionally modify the response.
     * @param chain The chain that produces the original response
     * @return Modified or original response
     */
    AdResponse intercept(HttpResponse chain);
}
