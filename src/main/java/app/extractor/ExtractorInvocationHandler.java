package app.extractor;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

/**
 * Answers the calls of ExtractorFactory's ConfigSource proxy: each call goes to the first of the
 * handlers, in list order, that has a public method of the same name and parameters, else one that
 * takes the same parameters and gives the same result (the site APIs name them their own way:
 * resolveWith is MainServerApi.requestWithUrl, resolveFrom its load).
 */
public final class ExtractorInvocationHandler implements InvocationHandler {
    public List handlers;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        for (Object handler : handlers) {
            Method target;
            try {
                target = handler.getClass().getMethod(method.getName(), method.getParameterTypes());
            } catch (NoSuchMethodException e) {
                target = sameForm(handler, method);
                if (target == null) {
                    continue;
                }
            }
            try {
                return target.invoke(handler, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        throw new UnsupportedOperationException(method.getName());
    }

    /** The handler's own public method that takes and gives what the proxy's method does. */
    private static Method sameForm(Object handler, Method method) {
        for (Method candidate : handler.getClass().getDeclaredMethods()) {
            if (Modifier.isPublic(candidate.getModifiers()) && Arrays.equals(candidate.getParameterTypes(), method.getParameterTypes())
                    && method.getReturnType().isAssignableFrom(candidate.getReturnType())) {
                return candidate;
            }
        }
        return null;
    }
}
