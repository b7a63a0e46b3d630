/*
 * Unchecked exception carrying just a message; throwers need not declare it.
 */
package app.exceptions;

public final class AppRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 8517344746016032542L;

    public AppRuntimeException(String message) {
        super(message);
    }

}
