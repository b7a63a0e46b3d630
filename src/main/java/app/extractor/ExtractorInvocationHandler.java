package app.extractor;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Answers the calls of ExtractorFactory's ConfigSource proxy: each call goes to the first of the
 * handlers, in list order, that has a public method of the same name and parameters.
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
                continue;
            }
            try {
                return target.invoke(handler, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        throw new UnsupportedOperationException(method.getName());
    }
}
